package w4;

import java.util.function.Supplier;

/**
 * A stand-in for the measurement library's internal flag holder (not served): it holds the
 * supplier of the flag set. No measurement service runs here, so each flag reads as unset (null).
 */
public final class FlagHolder {
    public static final FlagHolder instance = new FlagHolder();

    public final Supplier<Flags> supplier = Flags::new;

    /** The flag set the supplier gives. */
    public static final class Flags {
        public Object value() {
            return null;
        }
    }
}
