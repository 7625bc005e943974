/*
 * Wraps a pending API method so the shared call machinery can run it against a connected client,
 * fail it with a Status or an exception, and register it for bulk failure later. Every failure
 * path hands a Status to the method's k. If k throws IllegalStateException, that exception is
 * logged and not propagated.
 */
package app.task;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import r3.ApiMethodCall;
import u3.ApiResult;

/**
 * Call that runs an API method and reports failures to it.
 */
public final class ApiCallRunner<A extends com.google.android.gms.common.api.internal.a_2<? extends ApiResult, Object>>
        extends ApiCallBase {
    /**
     * The constructor sets this with an unchecked cast to A, so a call of another type fails only
     * when its members are first used.
     */
    public final A apiMethod;

    public ApiCallRunner(int method, ApiMethodCall result) {
        super(method);
        this.apiMethod = (A) result;
    }

    @Override
    public final void failWithStatus(Status status) {
        try {
            apiMethod.k(status);
        } catch (IllegalStateException exception) {
            Log.w("ApiCallRunner", "Exception reporting failure", exception);
        }
    }

    @Override
    public final void failWithException(RuntimeException exception) {
        String name = exception.getClass().getSimpleName();
        String localizedString = exception.getLocalizedMessage();

        // Sizes the builder for "Name: message". String.valueOf turns a null message into "null",
        // so this line cannot throw. For example, IllegalStateException with message "boom" gives
        // 21 + 2 + 4 = 27.
        int errorTextLen = name.length() + 2 + String.valueOf(localizedString).length();
        String errorText = androidx.fragment.app.a_2.a(new StringBuilder(errorTextLen), name, ": ", localizedString);
        // Wraps the text in a Status with code 10, so it reaches the method through the same k
        // path as failWithStatus.
        Status errorStatus = new Status(10, errorText, 0);

        try {
            apiMethod.k(errorStatus);
        } catch (IllegalStateException exception2) {
            Log.w("ApiCallRunner", "Exception reporting failure", exception2);
        }
    }

    @Override
    public final void execute(ClientContext<?> clientContext) throws DeadObjectException {
        try {
            A apiMethodImpl = this.apiMethod;
            com.google.android.gms.common.api.a_2.e_2 client = clientContext.client;
            try {
                // Both remote failures are reported with status code 8, but only
                // DeadObjectException is rethrown to the caller of execute.
                apiMethodImpl.j(client);
            } catch (DeadObjectException exception) {
                apiMethodImpl.k(new Status(8, exception.getLocalizedMessage(), 0));
                throw exception;
            } catch (RemoteException exception) {
                apiMethodImpl.k(new Status(8, exception.getLocalizedMessage(), 0));
            }
        } catch (RuntimeException exception) {
            failWithException(exception);
        }
    }

    @Override
    public final void register(PendingResults pendingResults, boolean useBackgroundThreadForStatus) {
        A base = this.apiMethod;
        pendingResults.pendingResults.put(base, useBackgroundThreadForStatus);
        // The map entry and the callback passed to b are both built from the same method object.
        base.b(new PendingResultCallback(pendingResults, base));
    }
}
