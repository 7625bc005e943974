/*
 * Turns each text change of the code field into a CardReloadState by checking only whether the
 * text is empty.
 */
package app.reload.card

import app.function.UnaryFunction
import app.platform.CardReloadState
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent

/**
 * The card reload's code input as a reload state: no code entered is a failure (the reload button
 * goes away), any code lets the reload be tried.
 */
class CardCodeStateMapper : UnaryFunction<TextViewTextChangeEvent, CardReloadState> {
    /**
     * No trimming is done, so a single space already gives SUCCESS.
     */
    override fun apply(param: TextViewTextChangeEvent): CardReloadState =
        if (param.text().isEmpty()) CardReloadState.FAILURE else CardReloadState.SUCCESS
}
