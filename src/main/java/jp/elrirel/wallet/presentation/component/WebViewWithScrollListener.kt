/*
 * WebView that calls a single ActionListener, set through setOnScrollCallBack, when scrolling
 * reaches the bottom of its content.
 */
package jp.elrirel.wallet.presentation.component

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import app.listeners.ActionListener

class WebViewWithScrollListener : WebView {

    var scrollListener: ActionListener? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        // 最下部までスクロールしたらコールバックを呼ぶ
        if (computeVerticalScrollRange() <= t + computeVerticalScrollExtent()) {
            // Fires on every scroll change that ends at the bottom. For example, a range of 2000,
            // an extent of 800 and t = 1200 give 2000 <= 2000, so it fires.
            scrollListener?.invoke()
        }

    }

    fun setOnScrollCallBack(callBack: ActionListener) {
        this.scrollListener = callBack
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
