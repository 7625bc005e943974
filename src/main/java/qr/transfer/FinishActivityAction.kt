/*
 * Callback that finishes the activity hosting the given confirm fragment.
 */
package qr.transfer

class FinishActivityAction(private val fragment: TransferConfirmFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity.finish()
    }
}
