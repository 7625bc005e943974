/*
 * Forwards to Hilt's internal Preconditions.checkState, which fails with the message when the
 * expression is false.
 */
package checks;

import dagger.hilt.internal.Preconditions;

/**
 * Hilt's state precondition under the name the fragment bases call.
 */
public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
