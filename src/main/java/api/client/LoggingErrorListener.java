/*
 * Receives each log line from an OkHttp HttpLoggingInterceptor for an ApiClient. The only work
 * done is a non-null check on the owner and the message.
 */
package api.client;

import okhttp3.logging.HttpLoggingInterceptor;

import kotlin.jvm.internal.Intrinsics;

public final class LoggingErrorListener implements HttpLoggingInterceptor.Logger {
    public final ApiClient owner;

    public LoggingErrorListener(ApiClient owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void log(String message) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
