/*
 * Wraps a DrawingApplyWebViewActivity as a no-argument function whose call finishes that activity.
 */
package app.drawing.ui

import jp.elrirel.wallet.presentation.view.drawingapply.DrawingApplyWebViewActivity

//finish()を呼ぶだけのアクションクラス
class FinishDrawingApplyAction(private val activity: DrawingApplyWebViewActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
