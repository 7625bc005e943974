/*
 * TaskScheduler subclass that adds only a ZERO constant and no behaviour of its own.
 */
package scheduling;

import app.rx2.TaskScheduler;

public final class NoopScheduler extends TaskScheduler {

    public static final int ZERO = 0;

}
