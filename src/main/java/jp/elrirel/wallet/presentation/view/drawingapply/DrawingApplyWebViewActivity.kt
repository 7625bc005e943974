/*
 * Shows, in a toolbar screen, a web page whose URL comes from DrawingApplyViewModel. onCreate sets
 * up the layout and back button, subscribes to the url and error streams, and then adds the model
 * as a lifecycle observer, which starts the fetch. When a URL arrives, configWebView hides the web
 * view behind a progress area, installs PageLoadClient and loads the page. PageLoadClient swaps
 * the two views back when loading ends.
 */
package jp.elrirel.wallet.presentation.view.drawingapply

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.WebPageBindingBase as WebViewScreenBinding
import app.drawing.ui.GeneratedActivity
import jp.elrirel.toyamakankou.R

@AndroidEntryPoint
class DrawingApplyWebViewActivity : GeneratedActivity() {

    lateinit var binding: WebViewScreenBinding

    private val viewModel: DrawingApplyViewModel by viewModels()

    /**
     * The class is inner so it can reach the activity's binding. Both callbacks make the same
     * swap, so a failed load also removes the progress area and reveals the web view.
     */
    inner class PageLoadClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            this@DrawingApplyWebViewActivity.binding.progressbarArea.visibility = View.GONE
            this@DrawingApplyWebViewActivity.binding.webview.visibility = View.VISIBLE
        }

        // This callback also fires for failed sub-resource requests, not only the main page, so
        // any such failure ends the progress display early.
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            this@DrawingApplyWebViewActivity.binding.progressbarArea.visibility = View.GONE
            this@DrawingApplyWebViewActivity.binding.webview.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Leaving asks first whether to stop the application (ViewClickListener2 25).
        binding.backButton.setOnClickListener(app.listeners.ViewClickListener2(25, this))
        binding.titleText.text = getString(R.string.web_view_drawing_apply_title)
        // Every URL value, including one replayed after recreation, reconfigures the web view and
        // reloads it.
        viewModel.url.observe(this, ::configWebView)
        viewModel.error.observe(this, app.listeners.TaggedCallback(14, this))
        // Registering the model here triggers its onCreate, which starts the URL request.
        lifecycle.addObserver(viewModel)
    }

    private fun configWebView(url: String) {
        // The progress area stays visible until PageLoadClient reports that the page finished or
        // failed.
        binding.progressbarArea.visibility = View.VISIBLE
        binding.webview.visibility = View.GONE
        binding.webview.webViewClient = PageLoadClient()
        binding.webview.webChromeClient = WebChromeClient()
        binding.webview.settings.setJavaScriptEnabled(true)
        binding.webview.loadUrl(url)
    }

    companion object {
        val REQUEST_CODE = 0
    }
}
