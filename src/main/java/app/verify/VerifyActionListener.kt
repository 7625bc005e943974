/*
 * Click listener on the support e-mail screen that picks its action from a type number.
 */
package app.verify

import android.view.View
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.verify.VerifyApplySupportEmailFragment

/**
 * Type 0 copies the mail body of the support e-mail screen.
 */
class VerifyActionListener(private val type: Int, private val fragment: VerifyApplySupportEmailFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Only type 0 acts; any other type makes the click do nothing.
        when (type) {
            0 -> {
                fragment.copyText(fragment.binding.detailText.text.toString())
                fragment.showCopied(R.string.bank_apply_copy_to_body_title)
            }
        }
    }
}
