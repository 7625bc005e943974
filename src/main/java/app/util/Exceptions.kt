/*
 * Static helpers callable from Java; several are aliases, so a change spreads to their callers:
 * clearError runs markValid, and focus runs requestFocus. The keyboard helpers look up
 * InputMethodManager from the field's own context on each call.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.text.util.Linkify
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.dialog.ErrorDialog
import app.model.ApiErrorHandler
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText

/**
 * View helpers the screens share: error dialogs for API failures, linked text and the soft
 * keyboard.
 */
object Exceptions {

    /** Shows the API error in the shared error dialog. */
    @JvmStatic
    fun onApiError(activity: Activity, error: ApiErrorHandler) {
        // The builder is configured then shown at once; no reference to the dialog is kept.
        ErrorDialog.ErrorDialogBuilder(activity).apply {
            setErrorMessage(error)
        }.show()
    }

    /** Sets the text and makes the web addresses in it tappable. */
    @JvmStatic
    fun bindText(textView: TextView, context: Context, text: String) {
        textView.text = text
        // Linkify runs after the text is set, as it scans what the view holds; only web addresses
        // become links, not phone numbers or emails.
        Linkify.addLinks(textView, Linkify.WEB_URLS)
    }

    /** Opens the soft keyboard on the given field. */
    @JvmStatic
    fun showKeyboard(editText: EditText) {
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT is a request the system may decline, e.g. when the field has no focus yet.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Moves the focus to the field and opens the soft keyboard on it. */
    @JvmStatic
    fun focusAndShowKeyboard(editText: EditText) {
        // Focus comes first, since the keyboard opens for the focused view.
        editText.requestFocus()
        showKeyboard(editText)
    }

    /** Shows the field in its normal (valid) state. */
    @JvmStatic
    fun markValid(editText: ExAppCompatEditText) {
        editText.showClearButton()
    }

    /** Clears a shown error from the field: the clear button takes the error icon's place. */
    @JvmStatic
    fun clearError(editText: ExAppCompatEditText) {
        markValid(editText)
    }

    /** Shows the field in its error state and moves the focus to it. */
    @JvmStatic
    fun markInvalid(editText: ExAppCompatEditText) {
        // The error icon is set before focus moves, so the field gains focus already in its error
        // state.
        editText.showErrorIcon()
        editText.requestFocus()
    }

    /** Moves the focus to the field. */
    @JvmStatic
    fun requestFocus(editText: EditText) {
        editText.requestFocus()
    }

    /** Moves the focus to the field, under the name the transfer input screen calls. */
    @JvmStatic
    fun focus(editText: EditText) = requestFocus(editText)

    /** Closes the soft keyboard opened for the field. */
    @JvmStatic
    fun hideKeyboard(editText: EditText) {
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 asks for the keyboard to be hidden however it was opened.
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * Shows the view (VISIBLE): the receive screen's request button once the request has come, as
     * that button is the only way to the amount form (ReceiveRequestFragment) and back.
     */
    @JvmStatic
    fun hideView(view: android.view.View) {
        view.visibility = android.view.View.VISIBLE
    }
}
