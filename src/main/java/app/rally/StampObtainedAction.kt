/*
 * Action callable as a plain function that logs the stamp-code route, readies the stamp code
 * reader on the owner's activity, then launches the QR reader for this rally and stamp.
 */
package app.rally

import jp.elrirel.wallet.model.RallyStamp
import jp.elrirel.wallet.presentation.view.rally.StampCodeQRReaderActivity
import app.util.Logger2

class StampObtainedAction(
    val owner: RallyStampDetailFragment,
    val stamp: RallyStamp
) : () -> Unit {

    override fun invoke() {
        Logger2.log("【スタンプ獲得（スタンプコード）】")
        val rallyStampDetailFragment = owner
        // コード画面
        rallyStampDetailFragment.rallyActivity.prepareStampCodeReader()
        StampCodeQRReaderActivity.start(
            owner.rallyActivity,
            owner.rally.id,
            stamp.id,
            null,
            owner.activityResultLauncher
        )
    }

}
