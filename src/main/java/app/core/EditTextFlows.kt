package app.core

import android.view.View
import android.widget.TextView
import app.flow.TextChangeFlow
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent
import java.text.DecimalFormat

/**
 * Streams of a view's input (each starts with the current value), and the distance text.
 */
object EditTextFlows {

    /**
     * The view's text, now and after each change (a String: the steps that read it cast it so).
     * A text equal to the last one is not passed on again: the handlers that write the formatted
     * amount back into the field (transfer amount, ticket count) would otherwise feed themselves.
     */
    @JvmStatic
    fun textChanges(view: TextView): TextChangeFlow<CharSequence> =
        TextChangeFlow(RxTextView.textChanges(view).map<CharSequence> { it.toString() }.distinctUntilChanged())

    /** The view's text change events (its callers' handlers cast each item to the event). */
    @JvmStatic
    fun editTextToCharacterSequenceFlow(view: TextView): TextChangeFlow<TextViewTextChangeEvent> =
        textChangeEvents(view)

    /** The view's text change events, now and after each change. */
    @JvmStatic
    fun textChangeEvents(view: TextView): TextChangeFlow<TextViewTextChangeEvent> =
        TextChangeFlow(RxTextView.textChangeEvents(view))

    /** Whether the view has focus, now and after each change. */
    @JvmStatic
    fun focusChanges(view: View): TextChangeFlow<Boolean> =
        TextChangeFlow(RxView.focusChanges(view))

    /** The view's text read as a number; text that is not a number (such as an empty field) is 0. */
    @JvmStatic
    fun longChanges(view: TextView): TextChangeFlow<Long> =
        TextChangeFlow(RxTextView.textChanges(view).map { it.toString().toLongOrNull() ?: 0L })

    /** A distance with at most one decimal place, e.g. 1.5 or 120. */
    @JvmStatic
    fun formatDistance(distance: Float): String = DecimalFormat("#,##0.#").format(distance)
}
