/*
 * Opens a URL in a WebView under a titled toolbar. Launcher.start puts the title and URL into the
 * intent that onCreate reads back; LoadingWebViewClient swaps the progress area for the page once
 * loading finishes or an error is reported.
 */
package jp.elrirel.wallet.presentation.view.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.databinding.WebPageBindingBase
import jp.elrirel.toyamakankou.R
import app.listeners.ViewClickListener
import app.ui.about.WebViewActivityBase

class WebViewActivity : WebViewActivityBase() {

    object Launcher {
        @JvmStatic
        fun start(context: Context, title: String?, url: String) {
            val intent =
                Intent(context, WebViewActivity::class.java)
            intent.putExtra("EXTRA_TAG_TITLE", title)
            intent.putExtra("EXTRA_TAG_URL", url)
            context.startActivity(intent)
        }
    }

    lateinit var binding: WebPageBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<WebPageBindingBase>(this,
            R.layout.activity_webview)


        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.show()
        }

        binding.backButton.setOnClickListener(ViewClickListener(3, this))

        binding.titleText.text = intent.getStringExtra(
            "EXTRA_TAG_TITLE"
        )

        val webUrl = intent.getStringExtra("EXTRA_TAG_URL")
        // Without a URL extra nothing loads and the client that hides the progress area is never
        // attached.
        webUrl?.apply {
            with (binding.webview) {
                webViewClient = LoadingWebViewClient()
                loadUrl(this@apply)
            }
        }
    }

    inner class LoadingWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            //プログレスダイアログを閉じる
            binding.progressbarArea.visibility = View.GONE
            binding.webview.visibility = View.VISIBLE
        }

        /**
         * Errors also end the wait: the page view is shown as it is instead of leaving the
         * progress area up. This overload can fire for any failed resource on the page, not only
         * the main document.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            //プログレスダイアログを閉じる
            binding.progressbarArea.visibility = View.GONE
            binding.webview.visibility = View.VISIBLE
        }
    }

}
