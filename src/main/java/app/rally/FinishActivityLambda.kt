/*
 * Function object that finishes the held StampCodeQRReaderActivity when invoked.
 */
package app.rally

import jp.elrirel.wallet.presentation.view.rally.StampCodeQRReaderActivity

class FinishActivityLambda(val activity: StampCodeQRReaderActivity) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
