/*
 * Reacts to the terms being scrolled to the bottom by logging it and highlighting the agree
 * checkbox through AmountFormatter.highlight.
 */
package app.startup

import jp.elrirel.wallet.presentation.view.start.TermActivity
import app.util.Logger2
import app.listeners.ActionListener
import app.format.AmountFormatter

/**
 * 規約が一番下までスクロールされたときのコールバック。
 *
 * ログを出力し、同意チェックボックスに [AmountFormatter.highlight] を適用する。
 */
class TermsScrollListener(
    val activity: TermActivity
) : ActionListener {
    override fun invoke() {
        Logger2.log("一番下までスクロール")
        AmountFormatter.highlight(activity.binding.checkAgree)
    }
}
