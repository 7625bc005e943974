/*
 * Holds the state behind a notice dialog that shows a page in a WebView. Its inner WebViewClient
 * swaps the progress bar for the WebView once loading finishes or fails. It hands market, http and
 * https links to the activity as an ACTION_VIEW intent. Both activity and binding must be set
 * before the client's callbacks run.
 */
package app.dialog

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.databinding.WebViewCheckBinding
import app.usecase.ServiceDependency

/** お知らせダイアログ */
class NoticeDialogController(
    val callbacks: ServiceDependency,
) {
  /**
   * While activity is null, links are not handed off and the WebView loads them itself.
   */
  var activity: Activity? = null
  /**
   * binding must be assigned before any page event reaches the client. Otherwise, reading the
   * lateinit property throws.
   */
  lateinit var binding: WebViewCheckBinding

  inner class NoticeWebViewClient : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
      super.onPageFinished(view, url)
      binding.progressbar.visibility = View.GONE
      binding.dialogNoticeWebView.visibility = View.VISIBLE
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?) {
      super.onReceivedError(view, request, error)
      // An error reveals the WebView just as a finished load does, so the spinner never stays on
      // screen after a failure.
      binding.progressbar.visibility = View.GONE
      binding.dialogNoticeWebView.visibility = View.VISIBLE
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
      // A null request returns false, which lets the WebView handle the load.
      val uri = request?.url ?: return false
      var overrides = false
      // Returning true tells the WebView to skip the load because the intent took over. Any other
      // scheme, or a missing activity, returns false.
      when (uri.scheme) {
        "market", "http", "https" -> {
          activity?.let {
            it.startActivity(
                Intent(Intent.ACTION_VIEW, uri).apply {
                  this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            overrides = true
          }
        }
        else -> overrides = false
      }
      return overrides
    }
  }
}

// The dialog's views under the names this controller uses for them.
private val WebViewCheckBinding.progressbar get() = progressBar
private val WebViewCheckBinding.dialogNoticeWebView get() = webView
