/*
 * Fallback for sending the application by hand. Observing the entered data in the activity-scoped
 * VerifyViewModel hands it to a callback built with this fragment. The copy actions put text on
 * the clipboard and confirm with a short snackbar; each of the two actions is also reachable under
 * a second method name that does the same.
 */
package jp.elrirel.wallet.presentation.view.verify

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.EmailBindingBase
import app.ui.callback.DispatchCallback
import app.verify.VerifyApplySupportEmailFragmentBase
import com.google.android.material.snackbar.Snackbar
import jp.elrirel.toyamakankou.R

/**
 * Shown when no mail app can send the application: address, subject and body to copy by hand.
 */
class VerifyApplySupportEmailFragment : VerifyApplySupportEmailFragmentBase() {
    lateinit var binding: EmailBindingBase

    @JvmField
    val viewModelLazy: Lazy<VerifyViewModel> = activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verify_support_email, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModelLazy.value.inputData.observe(viewLifecycleOwner, DispatchCallback(18, this))
    }

    fun copyText(text: String) {
        // Replaces whatever the clipboard held, and the copied text also serves as the clip's
        // label.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    fun showCopied(messageRes: Int) {
        // Anchored on rootLayout, so it must run only while the view exists.
        Snackbar.make(binding.rootLayout, messageRes, Snackbar.LENGTH_SHORT).show()
    }

    /** [copyText] under the name the subject copy action calls. */
    fun copyToClipboard(text: String) = copyText(text)

    /** [showCopied] under the name the subject copy action calls. */
    fun showCopiedMessage(messageRes: Int) = showCopied(messageRes)

    companion object {
        const val REQUEST_TAG = 0
        const val CLASS_INIT = 0
    }
}
