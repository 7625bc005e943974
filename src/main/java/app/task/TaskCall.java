/*
 * Runs a RegisterMethod against the client and completes a CompletionSource with the result or an
 * exception. The config's kind decides how failure statuses become exceptions. register tracks the
 * source in PendingResults, and features and availability come from the method.
 */
package app.task;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.firebase.FirebaseApiNotAvailableException;
import com.google.firebase.FirebaseException;

import app.core.StatusExceptions;
import k5.CompletionSource;
import s6.ParcelWriter;
import t3.Feature;
import util.StatusMapper;

/**
 * Call that runs a task-based API method and completes its task.
 */
public final class TaskCall<ResultT> extends TaskCallBase {
    public final RegisterMethod<Object, ResultT> apiMethod;
    public final CompletionSource<ResultT> completer;
    public final TaskCallConfig config;

    public TaskCall(int id, RegisterMethod<Object, ResultT> registerMethod,
                         CompletionSource<ResultT> completer, TaskCallConfig config) {
        super(id);
        this.completer = completer;
        this.apiMethod = registerMethod;
        this.config = config;
        // Rejects id 2 when the method asks to auto-resolve missing features, so no call with that
        // combination is ever constructed.
        if (id == 2 && registerMethod.autoResolve) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass" +
                    " methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final void failWithStatus(Status status) {
        Exception exception;
        // The config is cast to StatusMapper, so any other TaskCallConfig throws
        // ClassCastException here. Kind 3 defers to StatusExceptions, and every other kind builds
        // a Firebase exception directly.
        switch (((StatusMapper) config).kind) {
            case 3:
                exception = StatusExceptions.fromStatus(status);
                break;
            default:
                String errorMessage;
                // Code 8 becomes FirebaseException and any other code becomes
                // FirebaseApiNotAvailableException. A null message falls back to ParcelWriter's
                // string for the code. For example, code 8 with message "x" gives
                // FirebaseException("x").
                if (status.b == 8) {
                    errorMessage = status.c;
                    if (errorMessage == null) {
                        errorMessage = ParcelWriter.statusCodeString(status.b);
                    }
                    exception = new FirebaseException(errorMessage);
                } else {
                    errorMessage = status.c;
                    if (errorMessage == null) {
                        errorMessage = ParcelWriter.statusCodeString(status.b);
                    }
                    exception = new FirebaseApiNotAvailableException(errorMessage);
                }
                break;
        }
        this.completer.setException(exception);
    }

    @Override
    public final void failWithException(RuntimeException exception) {
        this.completer.setException(exception);
    }

    @Override
    public final boolean isAvailable(ClientContext<?> clientContext) {
        return apiMethod.autoResolve;
    }

    @Override
    public final Feature[] getFeatures(ClientContext<?> clientContext) {
        return apiMethod.features;
    }

    @Override
    public final void execute(ClientContext<?> clientContext) throws DeadObjectException {
        try {
            this.apiMethod.runRegistration(clientContext.client, this.completer);
        } catch (DeadObjectException exception) {
            throw exception;
        } catch (RemoteException exception) {
            failWithStatus(ApiCallBase.toStatus(exception));
        } catch (RuntimeException exception) {
            this.completer.setException(exception);
        }
    }

    @Override
    public final void register(PendingResults pendingResults, boolean useBackgroundThreadForStatus) {
        CompletionSource<ResultT> completer = this.completer;
        // failPending checks this flag whenever it is not told the failure came from a service
        // exception. The listener added to the task wraps the same source.
        pendingResults.pendingTasks.put(completer, useBackgroundThreadForStatus);
        completer.task.addOnCompleteListener(new PendingTaskCallback(pendingResults,completer));
    }

}
