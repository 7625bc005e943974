/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): the SDK server can't be reached, so every request fails as an unreachable server would.
 */
package jp.quavalor.popinfo.sdk.api;

import java.io.IOException;

/** The failure every request of the stand-in ends in. */
final class ServerUnreachable {
    private ServerUnreachable() {
    }

    static IOException of(String request) {
        return new IOException("popinfo server unreachable: " + request);
    }
}
