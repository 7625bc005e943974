/*
 * Handler bound to whatever Looper the caller passes, with no behaviour beyond the base Handler.
 */
package app.auth;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler extends Handler {
    public MainHandler(Looper looper) {
        super(looper);
    }
}
