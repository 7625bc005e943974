package api.client;

import logging.LogHandler;

import runtime.Intrinsics;

/**
 * Error listener that only checks its owner and the message are non-null; the message itself is
 * otherwise ignored.
 */
public final class LoggingErrorListener implements LogHandler.Listener {
    public final ApiClient owner;

    public LoggingErrorListener(ApiClient owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onError(String message) {
        Intrinsics.checkNotNullParameter("this$0", owner);
        Intrinsics.checkNotNullParameter("message", message);
    }
}
