/*
 * Shows a web page inside a WebView with a progress bar that is swapped out once loading ends,
 * whether the page finished or failed. The retry button and the view model's loading flag are
 * wired to shared dispatcher classes, each built with this activity and a numeric code. The view
 * model is also added as a lifecycle observer so it receives this activity's lifecycle events.
 */
package jp.elrirel.wallet.presentation.view.start

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.WebViewBinding2
import jp.elrirel.toyamakankou.R
import app.merchant.search.ScreenClickListener
import app.startup.SettlementBaseActivity
import app.startup.ScreenEventDispatcher as StateObserver

/**
 * 決済サービス提供元利用規約画面アクティビティ
 *
 */
@AndroidEntryPoint
class SettlementActivity : SettlementBaseActivity() {

    lateinit var binding: WebViewBinding2

    val viewModel: SettlementViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_settlement,
            )

        val webView = binding.webView
        val webviewClient: WebViewClient = PageLoadClient()
        webView.webViewClient = webviewClient

        webView.loadUrl("")

        binding.retryButton.setOnClickListener(ScreenClickListener(25, this))

        viewModel.loading.observe(this, StateObserver(0, this))
        lifecycle.addObserver(viewModel)
    }

    /**
     * Both callbacks hide the progress bar and reveal the WebView, so a load error still ends the
     * spinner instead of leaving the screen blocked.
     */
    inner class PageLoadClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.progressbar.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?,
        ) {
            super.onReceivedError(view, request, error)
            binding.progressbar.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE
        }
    }

    companion object {
        const val initialFlag = 0
    }
}
