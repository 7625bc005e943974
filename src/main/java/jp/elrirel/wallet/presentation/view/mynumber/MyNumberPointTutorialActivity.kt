/*
 * Shows the tutorial page in a WebView with JavaScript on and caching off. A progress bar stays up
 * until the page either finishes or reports an error, and then the web view is revealed. The back
 * button, the underlined special-contract link and the action button are each given their own
 * click listener.
 */
package jp.elrirel.wallet.presentation.view.mynumber

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.ui.mynumber.TutorialBaseActivity as BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.WebViewBinding5 as ActivityMyNumberPointTutorialBinding
import jp.elrirel.toyamakankou.R
import app.util.underline

@AndroidEntryPoint
class MyNumberPointTutorialActivity : BaseActivity() {

    lateinit var binding: ActivityMyNumberPointTutorialBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_number_point_tutorial)

        binding.webView.apply {
            webViewClient = TutorialWebViewClient()

            settings.apply {
                javaScriptEnabled = true
                // LOAD_NO_CACHE bypasses the cache, so every open loads the page fresh from the
                // network.
                cacheMode = WebSettings.LOAD_NO_CACHE
            }

            loadUrl("https://content.example/myna-point/myna-point_tutorial.html")
        }

        binding.backButton.setOnClickListener(app.listeners.ViewClickListener(29, this))

        binding.specialContractLink.apply {
            underline()
            setOnClickListener(app.listeners2.ViewClickHandler(25, this@MyNumberPointTutorialActivity))
        }

        // Apply: the info screen opens in its place (ScreenClickListener case 4).
        binding.actionButton.setOnClickListener(app.merchant.search.ScreenClickListener(4, this))
    }


    /**
     * Both callbacks end in showContent, so a failed load also hides the progress bar and shows
     * whatever the web view rendered.
     */
    inner class TutorialWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            showContent()
        }

        /**
         * This overload also fires for failed subresources such as images, so an error there
         * reveals the page before it finishes.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)

            showContent()
        }

        /**
         * Calling it again changes nothing, so repeated calls from redirects or several errors do
         * no harm.
         */
        private fun showContent() {
            binding.progressbar.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE
        }
    }

    companion object {
        const val UNUSED_INDEX = 0
    }
}
