/*
 * Shows the terms of use for the start flow: it reads the transaction type passed by the caller,
 * optionally warns that the terms changed, and loads one of two terms pages into a WebView. The
 * agree button starts disabled. Scroll events and checkbox changes go to listener classes built
 * with this activity, and the agree click goes to a dispatcher with a numeric code. Analytics fire
 * only on the initial-setup entry.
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
import app.databinding.WebProgressBinding
import app.dialog.ErrorDialog
import app.listeners.BundleUtils
import app.wallet.integration.AnalyticsLogger
import javax.inject.Inject
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.common.TransactionType
import app.observers.ClickDispatcher
import app.startup.TermBaseActivity
import app.startup.TermsScrollListener
import app.listeners2.ActionCheckedListener

/**
 * 初回起動 利用規約画面アクティビティ
 *
 * @property analytics AnalyticsLogger
 */
@AndroidEntryPoint
class TermActivity : TermBaseActivity() {

    val viewModel: TermViewModel by viewModels()
    lateinit var binding: WebProgressBinding

    @Inject
    lateinit var analytics: AnalyticsLogger


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_term,
            )

        // The caller must pass EXTRA_TRAN_TYPE_TAG; if it is missing, the cast of null to the
        // non-null TransactionType throws and the screen fails to open.
        val transactionType =
            intent.getSerializableExtra("EXTRA_TRAN_TYPE_TAG") as TransactionType

        // Only a re-agreement entry shows the update message dialog, which appears on top of the
        // terms page loading underneath.
        if (transactionType == TransactionType.TERM_FROM_NEED_AGREE_AGAIN) {
            val builder = ErrorDialog.ErrorDialogBuilder(this)
            builder.setFormattedMessage(R.string.term_of_service_update_message)
            builder.show2()
        }

        val webView = binding.webView
        val webviewClient: WebViewClient = WebPageClient()

        with(webView) {
            setWebViewClient(webviewClient)
            // A true EXTRA_IS_VERIFIED_TAG selects the bank terms page; false or a missing extra
            // selects the pay terms page.
            loadUrl(
                if (intent.getBooleanExtra("EXTRA_IS_VERIFIED_TAG", false))
                    "https://terms.example/appli-agreement/terms_bank.html"
                else
                    "https://terms.example/appli-agreement/terms_pay.html"
            )
            setOnScrollCallBack(TermsScrollListener(this@TermActivity))
        }

        binding.agreeCheckBox.setOnCheckedChangeListener(ActionCheckedListener(2, this))

        with(binding.agreeButton) {
            // The button starts disabled no matter how the checkbox or scroll state begins.
            isEnabled = false
            setOnClickListener(ClickDispatcher(13, this@TermActivity))
        }

        // Firebase analytics イベント送信
        if (transactionType == TransactionType.TERM_FROM_INITIALIZE) analytics.log(
            "term_start",
            BundleUtils.createBundle(
                "Firebase analytics \u30a4\u30d9\u30f3\u30c8\u9001\u4fe1 term_start \u521d\u56de\u8d77\u52d5\u51e6\u7406_\u5229\u7528\u898f\u7d04\u753b\u9762\u8868\u793a",
                arrayOf<Any>(),
                "screen_name",
                "\u521d\u56de\u8d77\u52d5\u51e6\u7406_\u5229\u7528\u898f\u7d04\u753b\u9762\u8868\u793a"
            )
        )
    }

    /**
     * Both the finish and error paths call showWebView, so the progress bar is removed even when
     * the page fails to load.
     */
    inner class WebPageClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            this.showWebView()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?,
        ) {
            super.onReceivedError(view, request, error)
            this.showWebView()
        }

        fun showWebView() {
            binding.progressbar.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
