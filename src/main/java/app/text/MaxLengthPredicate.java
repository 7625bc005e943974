/*
 * A UnaryFunction that answers only whether the comment text is non-blank.
 */
package app.text;

import app.function.UnaryFunction;

/**
 * Maps the text of the payment comment field to whether the comment can be sent (it is not
 * blank). kind is the form number the confirm screen passes, as for app.dialog.ValidationMapper.
 */
public final class MaxLengthPredicate implements UnaryFunction<CharSequence, Boolean> {
    public final int kind;

    public MaxLengthPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean apply(CharSequence text) {
        // trim drops surrounding whitespace, so "  " gives false and " a " gives true.
        return text.toString().trim().length() > 0;
    }
}
