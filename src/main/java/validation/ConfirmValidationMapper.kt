/*
 * Maps a field's text to a ValidationResult. Empty text gives ERROR_EMPTY and any other text gives
 * OK, so a single space passes.
 */
package validation

import app.function.UnaryFunction
import app.model.ValidationResult

/**
 * Checks a confirmation field's text; kind 7 is the PIN confirmation of the PIN setting screen.
 * Only emptiness is checked here; whether it matches the first field is checked after combining.
 */
class ConfirmValidationMapper(val kind: Int) : UnaryFunction<CharSequence, ValidationResult> {
    override fun apply(text: CharSequence): ValidationResult =
        if (text.isEmpty()) ValidationResult.ERROR_EMPTY else ValidationResult.OK
}
