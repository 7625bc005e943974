/*
 * Turns a text value into a Boolean that is true when the CharSequence has at least one character.
 * For example, "" gives false and "a" gives true.
 */
package app.payment;

import app.function.UnaryFunction;

/**
 * Maps an input's text changes for the screens' input pipelines; the kind picks the rule.
 * Kind 3 (the payment comment): true while there is any text, which shows the send button.
 */
public final class TaggedFilter implements UnaryFunction {
    public final int kind;

    public TaggedFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Any input that is not a CharSequence fails this cast with ClassCastException.
        CharSequence text = (CharSequence) obj;
        return text.length() > 0;
    }
}
