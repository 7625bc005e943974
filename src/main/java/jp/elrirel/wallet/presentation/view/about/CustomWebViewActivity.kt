/*
 * Shows a page in a WebView with a title bar and back and forward arrows. onCreate reads the
 * title, URL and optional post body from the intent, then either posts the body or loads the URL.
 * PageStateClient keeps navigation inside the WebView, turns each arrow on or off once a page is
 * committed according to the history in that direction, and swaps the progress bar for the page
 * when loading finishes. disableButton is the shared dim-and-disable step used by both.
 */
package jp.elrirel.wallet.presentation.view.about

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractWebToolbarBinding
import jp.elrirel.toyamakankou.R
import app.ui.about.CustomWebViewActivityBase
import app.ui.about.CustomWebViewClickListener

class CustomWebViewActivity : CustomWebViewActivityBase() {

    lateinit var binding: AbstractWebToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView<AbstractWebToolbarBinding>(this, R.layout.activity_webview_with_footer)

        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.show()
        }

        binding.titleLabel.text = intent.getStringExtra("EXTRA_TAG_TITLE_NO") ?: ""

        // A missing URL extra becomes an empty string, which is still passed on to load or post.
        val webUrl = intent.getStringExtra("EXTRA_TAG_URL") ?: ""
        val postParam = intent.getStringExtra("EXTRA_TAG_POST_PARAM")


        val webViewClient = PageStateClient()
        with(binding.webView) {
            this.webViewClient = webViewClient
            settings.javaScriptEnabled = true
            //キャッシュの利用（取得）
            settings.cacheMode = WebSettings.LOAD_NO_CACHE

            // With a post parameter the page is requested by POST with the string's UTF-8 bytes
            // (Kotlin's default for toByteArray) as the body; without one it is a plain load of
            // the URL.
            if (postParam != null) {
                val postData = postParam.toByteArray()
                postUrl(webUrl, postData)
            } else {
                loadUrl(webUrl)
            }
        }


        binding.button2.setOnClickListener(CustomWebViewClickListener(this, 0))

        //戻るボタン
        disableButton(binding.btnBack)
        // Both arrows start disabled until the first commit; the click handlers still check
        // history, so a tap never moves past either end.
        binding.btnBack.setOnClickListener {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            }
        }

        //進むボタン
        disableButton(binding.btnNext)
        binding.btnNext.setOnClickListener {
            if (binding.webView.canGoForward()) {
                binding.webView.goForward()
            }
        }
        binding.button4.setOnClickListener(CustomWebViewClickListener(this, 1))

    }

    inner class PageStateClient : WebViewClient() {

        /**
         * Returning false lets the WebView load every link itself instead of handing it to another
         * app; the String overload does the same for older platform versions.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return false
        }

        override fun shouldOverrideUrlLoading(view: WebView?, urlString: String?): Boolean {
            return false
        }

        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)

            // History is rechecked at each commit, so an arrow disabled earlier becomes usable
            // once a later page adds history in its direction.
            if (binding.webView.canGoBack()) {
                with(binding.btnBack) {
                    isEnabled = true
                    alpha = 1.0f
                }
            } else {
                disableButton(binding.btnBack)
            }
            if (binding.webView.canGoForward()) {
                with(binding.btnNext) {
                    isEnabled = true
                    alpha = 1.0f
                }
            } else {
                disableButton(binding.btnNext)
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            //プログレスダイアログを閉じる
            binding.progressBar.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE
        }
    }

    companion object {

        const val FLAG_NONE = 0

        fun disableButton(button: ImageButton) {
            button.isEnabled = false
            button.alpha = 0.3f
        }

    }


}
