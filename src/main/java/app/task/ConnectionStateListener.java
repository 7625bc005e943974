/*
 * Forwards each connectivity change to the manager's handler as message 1 carrying the boxed flag,
 * so the change is handled on that handler's thread.
 */
package app.task;

import android.os.Handler;

public final class ConnectionStateListener implements ConnectionMonitor.Listener {
    public final ApiManager manager;

    public ConnectionStateListener(ApiManager lifecycle) {
        this.manager = lifecycle;
    }

    @Override
    public final void onConnectionChanged(boolean connected) {
        Handler handler = this.manager.handler;
        handler.sendMessage(handler.obtainMessage(1, connected));
    }
}
