/*
 * Runs one of seventeen small jobs, chosen by kind in run(), and uses payload and extra as that
 * job's two untyped arguments, which each case casts to the types it expects. Kinds 0 to 16 each
 * have their own case. Any other value, negatives included, falls to the default case, which
 * stamps a start time and runs a Runnable. The jobs finish a messenger binding, release cached
 * tokens, apply consent and conditional properties on a measurement engine, complete task results
 * and listeners, drain an extraction queue, and log or close a response stream. A wrong pairing of
 * kind and arguments shows up only as a ClassCastException once run() executes.
 */
package app.messaging;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import remote.ManagedStream;
import remote.StreamPhase;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import app.core.AccountHolder;
import app.core.AppInfo;
import app.core.ConsentSettings;
import app.core.EngineHolder;
import app.core.EventRecord;
import app.core.EventRecorder;
import app.core.MeasurementEngine;
import app.core.MeasurementFlags;
import app.core.MeasurementRuntime;
import app.core.PendingUserProperty;
import app.core.RepositoryConnection;
import app.core.TransferRepository;
import app.core.WorkerComponent;

import java.util.BitSet;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import tasks.SettableTask;

import rpc.BaseActivityHost;
import rpc.CloseStatus;

import app.auth.TokenCache;
import app.auth.TokenEntry;

import extraction.AcquireStampCoroutine;
import extraction.CleanupTask;
import extraction.ExtractionCoordinator;
import extraction.ExtractionException;
import extraction.ExtractorLoop;
import extraction.MergeTask;
import extraction.ProgressReporter;
import extraction.SessionStore;
import extraction.SliceTask;
import extraction.TransferTask;
import extraction.VerifyTask;

import app.task.RepositoryCall;

import binder.FlagSnapshot;
import binder.PaymentBindingBase;
import binder.ReloadAmountRequest;

import checks.Checks;

import util.Exceptions;

// Runs one of several small jobs, selected by kind, with two arguments.
public final class MultiTaskRunnable implements Runnable
{
    /**
     * Selects the case in run(); any value outside 0 to 16 falls to the default case.
     */
    public final int kind;
    /**
     * First argument of the selected job, whose type depends on kind: for example a
     * MessengerConnection for kind 0 or a SettableTask for kind 9.
     */
    public final Object payload;
    /**
     * Second argument of the job; for kind 0 it is the IBinder to wrap and may be null, which that
     * job treats as a failed connection.
     */
    public final Object extra;

    public MultiTaskRunnable(final int kind, final Object payload, final Object extra)
    {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Sets the same fields as the other constructor but takes extra first; run() reads only the
     * fields, so both constructors build identical jobs.
     */
    public MultiTaskRunnable(final Object extra, final Object payload, final int kind)
    {
        this.kind = kind;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Kind 12 installs the provider held in extra into the holder held in payload, then passes
     * that provider to the handler that was waiting for it. It throws if the holder no longer
     * holds EmptyProvider, so a second call fails before the pending handler is touched.
     */
    private void deliverProvider()
    {
        components.DeferredProviderHolder dynamicFragmentProxy = (components.DeferredProviderHolder) payload;
        inject.ValueProvider clientProvider = (inject.ValueProvider) extra;

        int marker = components.ComponentRegistry.initMarker;
        if (dynamicFragmentProxy.provider != components.EmptyProvider.INSTANCE)
        {
            throw new IllegalStateException("provide() can be called only once.");
        }

        inject.DeferredValue.Handler preComplete;
        // Clearing the pending handler and setting the provider inside one synchronized block
        // keeps both changes together for any code that locks the same holder.
        synchronized (dynamicFragmentProxy)
        {
            preComplete = dynamicFragmentProxy.pendingHandler;
            dynamicFragmentProxy.pendingHandler = null;
            dynamicFragmentProxy.provider = clientProvider;
        }

        // The handler is called after the lock is released, so its own work does not run while the
        // holder is locked.
        preComplete.onAvailable(clientProvider);
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
            case 0:
            {
                // Kind 0 finishes a messenger binding by wrapping the IBinder in extra.
                MessengerConnection  currentWorker = (MessengerConnection)payload;
                // The whole step holds the connection's lock, and TaskRunnable kind 0 checks state
                // under that same lock, so its binding timeout cannot interleave with this step.
                synchronized (currentWorker) {
                    if (extra != null) {
                        try {
                            currentWorker.messenger = new ReloadAmountRequest((IBinder) extra);
                        } catch (RemoteException e) {
                            // If wrapping the binder throws a RemoteException, the connection is
                            // disconnected with that message, and the method returns before state
                            // moves to 2.
                            currentWorker.disconnect(0, e.getMessage());
                            return;
                        }

                        // State becomes 2 only after the messenger exists; TaskRunnable's timeout
                        // disconnects only while state is 1, so this step also makes that timeout
                        // do nothing.
                        currentWorker.state = 2;
                        ((ScheduledExecutorService) currentWorker.client.executor).execute(new ConnectionTask(currentWorker, 0));
                    } else {
                        currentWorker.disconnect(0, "Null service connection");
                    }
                }

                break;
            }

            case 1:
            {
                // Kind 1 looks up the scope key in extra; it refreshes the cached entry only if
                // the entry is not persisted, then releases it, and a missing entry does nothing.
                TokenCache cache = (TokenCache)payload;
                String scopeKey = (String) extra;

                TokenEntry cached = (TokenEntry) cache.entries.get(scopeKey);
                if (cached != null)
                {
                    if (!cached.persisted)
                    {
                        cache.refresh(scopeKey);
                    }
                    cache.release(scopeKey);
                }
                break;
            }

            case 2:
            {
                // Kind 2 fires the DelayedTask in extra only when its scheduledTime is nonzero,
                // and it resets scheduledTime to 0 either way.
                WorkerComponent component = (WorkerComponent)payload;
                component.prepare();
                // On the main thread this same runnable is reposted to the component's scheduler,
                // so the DelayedTask is handled only by a later run that is not on the main
                // thread.
                if (threads.ThreadCheck.isMainThread())
                {
                    component.scheduler().post(this);
                }
                else if (((app.core.DelayedTask) extra).scheduledTime != 0L)
                {
                    ((app.core.DelayedTask) extra).scheduledTime = 0L;
                    ((app.core.DelayedTask) extra).fire();
                }
                else
                {
                    ((app.core.DelayedTask) extra).scheduledTime = 0L;
                }
                break;
            }

            case 3:
            {
                ((EngineHolder) extra).engine.ensureStarted();
                // Kind 3 applies the consent carried by the AppInfo in payload to the engine in
                // extra, and it makes sure the engine has started first.
                MeasurementEngine engine = ((EngineHolder) extra).engine;

                engine.getClass();

                AppInfo appInfo = (AppInfo) payload;
                FlagSnapshot.load();

                // The whole step is skipped unless the consent flag is enabled.
                if (engine.runtime.config.isFlagEnabled(null, MeasurementFlags.CONSENT_FLAG)) {
                    engine.runtime.scheduler().assertOnThread();
                    engine.prepareStorage();

                    Checks.checkNotEmpty(appInfo.appId);

                    // Parses this AppInfo's consent, and loads the consent stored for the app
                    // before the new value overwrites it.
                    ConsentSettings paramConsent = ConsentSettings.parse(appInfo.consent);
                    ConsentSettings globalConsent = engine.loadConsent(appInfo.appId);

                    engine.runtime.logger().verbose.logArgs(appInfo.appId, paramConsent, "Setting consent, package, consent");
                    engine.storeConsent(appInfo.appId, paramConsent);

                    // True when this call sets primary to FALSE and the stored value was not
                    // FALSE; for example, stored TRUE and new FALSE gives true, while stored FALSE
                    // and new FALSE gives false.
                    boolean globalGranted = paramConsent.primary == Boolean.FALSE && globalConsent.primary != Boolean.FALSE;
                    boolean obeyAdCredentialsGranted = paramConsent.secondary == Boolean.FALSE && globalConsent.secondary != Boolean.FALSE;

                    // The app is reprocessed only when either consent value has just turned FALSE;
                    // granting consent or leaving it unchanged does not trigger reprocessing.
                    if (globalGranted || obeyAdCredentialsGranted) {
                        engine.reprocessApp(appInfo);
                    }
                }
                break;
            }

            case 4:
            {
                // Kind 4 builds a conditional user property from the Bundle in payload and saves
                // it through the recorder in extra.
                EventRecorder recorder = (EventRecorder) extra;
                Bundle bundle = (Bundle) payload;

                recorder.checkWorkerThread();
                recorder.checkReady();
                // name, origin and value are required, and a missing one fails these checks before
                // anything is built.
                Checks.checkNotNull(bundle);

                String name = bundle.getString("name");
                String origin = bundle.getString("origin");

                Checks.checkNotEmpty(name);
                Checks.checkNotEmpty(origin);
                Checks.checkNotNull(bundle.get("value"));

                // When measurement is disabled, the property is only logged as skipped.
                if (!((MeasurementRuntime) recorder.host).isEnabled())
                {
                    ((MeasurementRuntime) recorder.host).logger().verbose.log("Conditional property not set since app measurement is disabled");
                    break;
                }

                // triggered_timestamp, like every getLong read here, is 0 when its key is absent
                // from the Bundle.
                AccountHolder property = new AccountHolder(bundle.getLong("triggered_timestamp"), bundle.get("value"), name, origin);
                EventRecord triggeredEventCallback;
                EventRecord timedOutEventCallback;
                EventRecord expiredEventCallback;
                // If creating any of the three callback events throws IllegalArgumentException,
                // the whole property is abandoned and nothing is saved.
                try {
                    triggeredEventCallback = ((MeasurementRuntime) recorder.host).utils()
                            .createEvent(bundle.getString("app_id"), bundle.getString("triggered_event_name"),
                            bundle.getBundle("triggered_event_params"), origin, 0L, true);
                    timedOutEventCallback = ((MeasurementRuntime) recorder.host).utils()
                            .createEvent(bundle.getString("app_id"), bundle.getString("timed_out_event_name"),
                            bundle.getBundle("timed_out_event_params"), origin, 0L, true);
                    expiredEventCallback = ((MeasurementRuntime) recorder.host).utils()
                            .createEvent(bundle.getString("app_id"), bundle.getString("expired_event_name"),
                            bundle.getBundle("expired_event_params"), origin, 0L, true);
                } catch (IllegalArgumentException e) {
                    return;
                }
                PendingUserProperty dpObj = new PendingUserProperty(bundle.getString("app_id"), origin, property, bundle.getLong("creation_timestamp"),
                        false, bundle.getString("trigger_event_name"), timedOutEventCallback, bundle.getLong("trigger_timeout"), triggeredEventCallback,
                        bundle.getLong("time_to_live"), expiredEventCallback);

                ((MeasurementRuntime) recorder.host).getRepository().saveConditionalProperty(dpObj);
                break;
            }

            case 5:
            {
                // Kind 5 builds app info from the repository reached through extra, then hands it,
                // together with the callback in payload, to a RepositoryCall of kind 2 that runs
                // on the worker.
                TransferRepository repository = ((AppMeasurementDynamiteService) extra).a.getRepository();

                PaymentBindingBase callback = (PaymentBindingBase) payload;
                repository.checkWorkerThread();
                repository.checkReady();

                AppInfo appInfo = repository.buildAppInfo(false);
                repository.runOnWorker(new RepositoryCall(2, repository, appInfo, callback));
                break;
            }

            case 6:
            {
                // Kind 6 writes the reference flag value for the current app into the
                // AtomicReference in payload, and holds that object's monitor so it can wake a
                // thread waiting on it.
                synchronized ((AtomicReference) payload)
                {
                    // notify() sits in the finally block, so a waiting thread is woken even when
                    // the flag lookup throws; in that case the reference keeps its old value.
                    try {
                        ((AtomicReference) payload).set(((MeasurementRuntime)((EventRecorder) extra).host).config.getFlagValue(((MeasurementRuntime)((EventRecorder) extra).host).identity().currentAppId(), MeasurementFlags.REFERENCE_FLAG));
                    } finally {
                        ((AtomicReference) payload).notify();
                    }

                }
                break;
            }

            case 7:
            {
                // Kind 7 passes the component name in payload, together with the repository, to
                // the repository's disconnect handling.
                RepositoryConnection connection = (RepositoryConnection) extra;
                TransferRepository repository = connection.repository;
                ComponentName componentName = (ComponentName) payload;
                TransferRepository.handleDisconnected(repository, componentName);
                break;
            }

            case 8:
            {
                // Kind 8 hands the task result to the listener in extra if one is still set;
                // checking and calling under the slot's lock means that clearing the listener
                // under the same lock stops later deliveries.
                tasks.ListenerSlot slot = (tasks.ListenerSlot) extra;
                synchronized (slot.lock)
                {
                    if (slot.listener != null)
                    {
                        ((tasks.ResultCallback) slot.listener).onResult(((tasks.TaskHandle) payload).resultValue());
                    }
                }
                break;
            }

            case 9:
            {
                // Kind 9 runs the Callable in extra and completes the SettableTask with either its
                // result or its failure.
                SettableTask task = (SettableTask) payload;
                Callable callable = (Callable) extra;
                try {
                    task.deliverResult(callable.call());
                } catch (Exception ex) {
                    // Checked and unchecked exceptions are delivered unchanged.
                    task.deliverException(ex);
                } catch (Throwable throwable) {
                    // Errors and other throwables that are not Exceptions are wrapped, so the task
                    // receives an Exception in this case too.
                    task.deliverException(new RuntimeException(throwable));
                }
                break;
            }

            case 10:
            {
                // Kind 10 first checks the Bundle against the session store; if the store accepts
                // it, this thread drains the extraction task queue.
                ExtractionCoordinator coordinator = (ExtractionCoordinator) payload;
                Bundle bundle = (Bundle) extra;
                SessionStore store = coordinator.sessionStore;
                store.getClass();
                // The Bundle is checked under the store's lock through a ProviderIdentifier of
                // kind 7, and only a true result starts the loop.
                Boolean aBoolean = (Boolean)store.callLocked(new support.ProviderIdentifier(7, store, bundle));
                if (aBoolean)
                {
                    ExtractorLoop loop = coordinator.extractorLoop;
                    loop.getClass();

                    diagnostics.TimedValue timedValue = ExtractorLoop.LOG;

                    timedValue.info("Run extractor loop");

                    // compareAndSet lets only one caller run the loop at a time; a caller that
                    // arrives while the loop is running logs a message and returns.
                    if (loop.looping.compareAndSet(false, true))
                    {
                        while (true) {
                            work.ExtractionTask task = null;
                            try {
                                // A failure while fetching the next task ends the loop the same
                                // way an empty queue does; first, the session is marked failed if
                                // the exception carries a session id of 0 or more.
                                task = (work.ExtractionTask)loop.taskQueue.next();
                            } catch (ExtractionException failure) {
                                ExtractorLoop.LOG.error("Error while getting next extraction task: %s", failure.getMessage());
                                if (failure.sessionId >= 0)
                                {
                                    ((ProgressReporter)loop.progress.get()).markFailed(failure.sessionId);
                                    loop.reportFailure(failure.sessionId, failure);
                                }
                                task = null;
                            }

                            // A null task means the queue has no more work.
                            if (task == null) {
                                break;
                            }

                            // Each task kind goes to its own handler.
                            try {
                                if (task instanceof TransferTask)
                                {
                                    loop.transferHandler.handle((TransferTask)task);
                                } else if (task instanceof SliceTask)
                                {
                                    loop.sliceHandler.handle((SliceTask)task);
                                } else if (task instanceof MergeTask)
                                {
                                    loop.mergeHandler.handle((MergeTask)task);
                                } else if (task instanceof VerifyTask)
                                {
                                    loop.verifyHandler.handle((VerifyTask)task);
                                } else if (task instanceof AcquireStampCoroutine)
                                {
                                    loop.stampHandler.handle((AcquireStampCoroutine)task);
                                } else if (task instanceof CleanupTask)
                                {
                                    loop.cleanupHandler.handle((CleanupTask)task);
                                } else {
                                    ExtractorLoop.LOG.error("Unknown task type: %s", task.getClass().getName());
                                }
                            } catch (Exception e) {
                                // A handler exception fails only the session of that task, and the
                                // loop continues with the next task.
                                ExtractorLoop.LOG.error("Error during extraction task: %s", e.getMessage());
                                ((ProgressReporter)loop.progress.get()).markFailed(((work.ExtractionTask)task).sessionId);
                                loop.reportFailure(((work.ExtractionTask)task).sessionId, e);
                            }
                        }
                        // The flag is cleared once the queue is drained, so a later run can start
                        // the loop again.
                        loop.looping.set(false);
                        break;
                    }
                    // Reached only when another run already holds the loop.
                    timedValue.debug("runLoop already looping; return");
                }
                break;
            }

            case 11:
            {
                // Kind 11 passes the task's stored exception to the failure listener, if one is
                // set. The exception is read under the task state's own lock, and onFailure then
                // runs with only the slot lock still held.
                callbacks.FailureListenerSlot slot = (callbacks.FailureListenerSlot) extra;
                synchronized (slot.lock) {
                    if (slot.listener != null)
                    {
                        callbacks.TaskState state = (callbacks.TaskState) payload;
                        Exception ex;
                        Object lock = state.lock;
                        synchronized (lock) {
                            ex = state.exception;
                        }
                        slot.listener.onFailure(ex);
                    }
                }
                break;
            }

            case 12:
            {
                deliverProvider();
                break;
            }

            case 13:
            {
                // Kind 13 delivers the event in extra to the receiver stored as the entry's key;
                // the entry's value is not used.
                Map.Entry entry = (Map.Entry) payload;
                events.PublishedEvent event = (events.PublishedEvent) extra;
                ((events.EventReceiver) entry.getKey()).onEvent(event);
                break;
            }

            case 14:
            {
                // Kind 14 logs the headers the response stream received, keeping only names that
                // are in the logged-header set.
                ManagedStream.ResponseObserver observer = (ManagedStream.ResponseObserver) payload;
                BaseActivityHost metadata = (BaseActivityHost) extra;

                Map map = new HashMap<>();

                Set<String> metadataKeys;
                // With no keys, the set is empty, the loop below does nothing, and nothing is
                // logged.
                if (metadata.keys_count != 0)
                {
                    HashSet<String> metadataKeyString = new HashSet<>(metadata.keys_count);
                    for (int i = 0; i < metadata.keys_count; i++)
                    {
                        // This String constructor maps each byte to one char whose high byte is
                        // zero, so key bytes turn into chars one for one.
                        metadataKeyString.add(new String(metadata.keyBytes(i), 0));
                    }
                    metadataKeys = Collections.unmodifiableSet(metadataKeyString);
                } else {
                    metadataKeys = Collections.emptySet();
                }

                for (String metadataKeyString : metadataKeys) {
                    // Names are lowercased with Locale.ENGLISH before the lookup, so mixed-case
                    // names match lowercase entries whatever the device locale is.
                    if (remote.StreamHeaders.LOGGED_HEADERS.contains(metadataKeyString.toLowerCase(Locale.ENGLISH))) {
                        BaseActivityHost.AsciiMarshaller marshaller = BaseActivityHost.ASCII_MARSHALLER;
                        BitSet validChars = BaseActivityHost.KeyFactory.VALID_CHARS;
                        // Each value is read back through a key with an ASCII marshaller, so each
                        // map value is a String.
                        map.put(metadataKeyString, (String) metadata.get(new BaseActivityHost.Key<>(metadataKeyString, marshaller)));
                    }
                }

                // Logged at level 1, with the stream's identity hash in hex to tell streams apart.
                if (!map.isEmpty()) {
                    logging.LogWriter.write(1, observer.outer.getClass().getSimpleName(), "(%x) Stream received headers: %s", System.identityHashCode(observer.outer), map);
                }

                break;
            }

            case 15:
            {
                // Kind 15 logs a server close of the stream, then closes the stream in the Error
                // phase and passes the status along.
                ManagedStream.ResponseObserver observer = (ManagedStream.ResponseObserver)payload;
                CloseStatus close = (CloseStatus)extra;

                // An OK status is logged at level 1, and any other status at level 2.
                if (close.isOk())
                {
                    logging.LogWriter.write(1, observer.outer.getClass().getSimpleName(), "(%x) Stream closed.", System.identityHashCode(observer.outer));
                } else {
                    logging.LogWriter.write(2, observer.outer.getClass().getSimpleName(), "(%x) Stream closed with status: %s.", System.identityHashCode(observer.outer), close);
                }

                ManagedStream outer = observer.outer;

                // Throws before closing if the stream was never started.
                Exceptions.assertState(outer.isStarted(), "Can't handle server close on non-started stream!");

                outer.close(StreamPhase.Error, close);
                break;
            }

            case 16:
            {
                // Kind 16 runs the Callable and sets the completion's result. On an Exception, it
                // sets that exception on the completion and also rethrows it wrapped, so the
                // failure surfaces on the running thread as well.
                tasks.TaskCompletion completion = (tasks.TaskCompletion) payload;
                Callable callable = (Callable) extra;

                try {
                    completion.setResult(callable.call());
                } catch (Exception e) {
                    completion.setException(e);
                    throw new RuntimeException(e);
                }
                break;
            }

            default:
            {
                // Default case, reached by every kind not listed above: records the current time
                // in milliseconds on the runner in payload, then runs the Runnable in extra on
                // this thread.
                timing.TimestampedRunner runner = (timing.TimestampedRunner) payload;
                Runnable action = (Runnable) extra;

                runner.lastStartMillis = new Date().getTime();

                action.run();
            }
        }
    }
}
