/*
 * Static, stateless helpers built on RxJava types. createScheduler takes a scheduler from a
 * Callable and turns a null result or any thrown exception into an unchecked one. reportError
 * normalises an error and hands it to the current thread's uncaught-exception handler.
 * requireRunnable rejects a null Runnable.
 */
package app.rx.plugins;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

import java.util.concurrent.Callable;

import io.reactivex.internal.util.ExceptionHelper;

import io.reactivex.Scheduler;

public final class ReactivePlugins {
    public static Scheduler createScheduler(Callable<Scheduler> defaultScheduler) {
        try {
            Scheduler scheduler = defaultScheduler.call();
            // The NullPointerException thrown here is also caught below, so every failure leaves
            // through ExceptionHelper.wrapOrThrow.
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable result can't be null");
            }
            return scheduler;
        } catch (Throwable exception) {
            throw ExceptionHelper.wrapOrThrow(exception);
        }
    }

    /**
     * A null argument becomes a NullPointerException. An exception of one of the listed types
     * passes through as is, and any other, say an IOException, arrives wrapped in
     * UndeliverableException.
     */
    public static void reportError(Throwable exception) {
        Throwable handlerException = exception;
        if (handlerException == null) {
            handlerException = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            // Exceptions outside the known bug types are wrapped as undeliverable.
            boolean allowed = handlerException instanceof OnErrorNotImplementedException
                    || handlerException instanceof MissingBackpressureException
                    || handlerException instanceof IllegalStateException
                    || handlerException instanceof NullPointerException
                    || handlerException instanceof IllegalArgumentException
                    || handlerException instanceof CompositeException;
            if (!allowed) {
                handlerException = new UndeliverableException(handlerException);
            }
        }

        // The trace is printed before the handler runs, so it shows even if the handler stops the
        // process.
        handlerException.printStackTrace();
        Thread currentThread = Thread.currentThread();
        Thread.UncaughtExceptionHandler h = currentThread.getUncaughtExceptionHandler();
        h.uncaughtException(currentThread, handlerException);
    }

    public static void requireRunnable(Runnable run) {
        if (run == null) {
            throw new NullPointerException("run is null");
        }
    }
}
