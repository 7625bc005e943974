/*
 * Watches an input field and, after each text change, asks the fragment to recompute its
 * next-button state.
 */
package app.healthcare

import android.text.Editable
import android.text.TextWatcher
import jp.elrirel.wallet.presentation.view.health.HealthCareInputBaseInfoFragment

class InputTextWatcher(
    private val fragment: HealthCareInputBaseInfoFragment,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val currentPosition = HealthCareInputBaseInfoFragment.Companion.DEFAULT_VALUE
        // This runs on every keystroke, so button state follows the current text.
        fragment.updateNextButton()
    }

    override fun afterTextChanged(s: Editable) {}
}
