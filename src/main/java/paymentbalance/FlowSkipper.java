package paymentbalance;

import app.function.FocusPredicate;

/**
 * Lets a text-change stream through only after its first emissions: the first {@code count}
 * values (the text a dialog fills in itself) are dropped, every later one passes.
 */
public final class FlowSkipper implements FocusPredicate<Object> {
    private int remaining;

    public FlowSkipper(int count) {
        this.remaining = count;
    }

    @Override
    public boolean test(Object value) {
        if (remaining > 0) {
            remaining--;
            return false;
        }
        return true;
    }
}
