/*
 * A mapping step that turns each text value of an input stream into a Long through
 * AmountFormatter.parse. The stored kind tells callers which input it serves.
 */
package paymentbalance;

import app.format.AmountFormatter;
import app.function.UnaryFunction;

/**
 * Reads an input's text as a number, the step between a text-change stream and the handler that
 * takes the amount or count: kind 6 the transfer amount, kind 1 a ticket use count. Separators are
 * dropped ("1,500" is 1500); empty or non-numeric text is 0.
 */
public final class FlowSkipper implements UnaryFunction<Object, Long> {
    public final int kind;

    public FlowSkipper(int kind) {
        this.kind = kind;
    }

    @Override
    public Long apply(Object text) {
        // String.valueOf lets any CharSequence or other object be parsed by its text.
        return AmountFormatter.parse(String.valueOf(text));
    }
}
