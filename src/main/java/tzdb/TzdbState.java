/*
 * Holds one process-wide flag that starts out false.
 */
package tzdb;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TzdbState {

    public static final AtomicBoolean loaded = new AtomicBoolean();

}
