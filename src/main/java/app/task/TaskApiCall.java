/*
 * Base for calls completed through a CompletionSource. Subclasses implement executeApi, and
 * execute turns its outcome into a completion. Statuses are wrapped in ApiException, remote
 * failures are converted with toStatus, and runtime exceptions are set on the source as they are.
 */
package app.task;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import k5.CompletionSource;

/**
 * Base for calls whose outcome is reported through a completion source.
 */

public abstract class TaskApiCall<T> extends TaskCallBase {

    public final CompletionSource<T> completer;

    public TaskApiCall(int methodKey, CompletionSource<T> completer) {
        super(methodKey);
        this.completer = completer;
    }

    @Override
    public final void failWithStatus(Status status) {
        completer.setException(new ApiException(status));
    }

    @Override
    public final void failWithException(RuntimeException exception) {
        completer.setException(exception);
    }

    @Override
    public final void execute(ClientContext<?> clientContext) throws DeadObjectException {
        try {
            executeApi(clientContext);
        } catch (DeadObjectException exception) {
            failWithStatus(ApiCallBase.toStatus(exception));
            throw exception;
        } catch (RemoteException exception) {
            failWithStatus(ApiCallBase.toStatus(exception));
        } catch (RuntimeException exception) {
            completer.setException(exception);
        }
    }

    public abstract void executeApi(ClientContext<?> clientContext) throws RemoteException;
}
