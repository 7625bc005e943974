/*
 * Shows a notice the user must agree to before going on. The notice state arrives as a
 * serializable intent extra. If it has a URL, that URL loads into a WebView whose client hides the
 * progress bar once the page finishes or fails. The agree checkbox and the agree button get
 * listeners built with this activity, and the button's listener also receives the notice state.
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
import app.databinding.WebAgreementBinding
import jp.elrirel.toyamakankou.R
import app.model.ForceNoticeState as ForceNotice
import app.startup.ForceNoticeActivityBase
import app.format.AmountFormatter

@AndroidEntryPoint
class ForceNoticeActivity : ForceNoticeActivityBase() {

    val viewModel: ForceNoticeViewModel by viewModels()
    lateinit var binding: WebAgreementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_force_notice)
        // Throws if the extra is missing or of another type, since the cast is to a non-null type.
        val state = intent.getSerializableExtra("EXTRA_TAG") as ForceNotice
        // With no URL, no client is set and nothing loads, so the progress bar stays in view.
        state.url?.let {
            binding.webView.webViewClient = NoticeWebViewClient()
            binding.webView.loadUrl(it)
        }

        binding.agreeCheckBox.setOnCheckedChangeListener(app.listeners2.ToggleCheckedListener(3, this))

        binding.agreeButton.let {
            AmountFormatter.setUp(it)
            // The agreed notice's id is stored so that it is not forced again (ActionClickListener 18).
            it.setOnClickListener(app.click.ActionClickListener(18, this, state))
        }
    }

    /**
     * Inner so that it can reach the activity's binding.
     */
    inner class NoticeWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            showWebView()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            showWebView()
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
