/*
 * Runs one of several unrelated jobs, chosen by kind. Kinds 0 to 12 each select a job, and any
 * other value runs a SyncWorker. Each job casts payload to the type it expects, so a kind paired
 * with the wrong payload throws ClassCastException when run.
 */
package app.task;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

import b7.Exceptions;
import c9.OnlineStateTracker;
import d9.Ordering;
import d9.TaskQueue;
import f9.AppIds;
import f9.ServiceBinding;
import i9.Dispatcher;
import n9.PersistedQueue;
import q7.AppInstance;
import r9.SyncWorker;
import s6.CachePurger;
import v8.Removable;
import x8.OnlineState;
import y8.SocketConnection;

/**
 * Runnable that performs one of several small jobs, selected by its kind.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public TaskRunnable(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Wraps a plain runnable as kind 2, which runs it after setting the current thread's priority.
     */
    public TaskRunnable(Runnable runnable) {
        this.kind = 2;
        this.payload = runnable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ClientContext) this.payload).onConnected();
                return;
            case 1:
                SignInCallback callback = ((SignInSession) this.payload).callback;
                // Reports a ConnectionResult with code 4 to the session's callback, which must be
                // a ClientSignInCallback.
                t3.ConnectionResult connectionResult = new t3.ConnectionResult(4);
                ((ClientSignInCallback) callback).onConnectionResult(connectionResult);
                return;
            case 2:
                // Priority 0 is Android's default thread priority, set before the wrapped runnable
                // runs.
                android.os.Process.setThreadPriority(0);
                ((Runnable) this.payload).run();
                return;
            case 3:
                // For each directory that can be listed, it purges the directory first. If the
                // newest version found differs from the current one, it marks that version's
                // folder stale. It then purges each entry that is still present.
                CachePurger purger = (CachePurger) this.payload;
                ArrayList<File> dirs = purger.cacheDirectories();
                int dirsLen = dirs.size();
                for (int i = 0; i < dirsLen; i++) {
                    File dir = dirs.get(i);
                    // listFiles returns null for a missing or unreadable directory, so such
                    // directories are skipped.
                    if (dir.listFiles() != null) {
                        CachePurger.purge(dir);
                        long lastTime = CachePurger.latestVersion(dir, false);
                        if (purger.versionSource.version() != lastTime) {
                            // For example, a newest version of 12 creates dir/12/stale.tmp. A
                            // failed write is only logged.
                            File markerFile = new File(new File(dir, String.valueOf(lastTime)), "stale.tmp");
                            try {
                                markerFile.createNewFile();
                            } catch (IOException e) {
                                String strMsg = "Could not write staleness marker.";
                                CachePurger.logger.warn(strMsg);
                            }
                        }
                        File[] cacheDirContents = dir.listFiles();
                        for (File content : cacheDirContents) {
                            CachePurger.purge(content);
                        }
                    }
                }
                return;
            case 4:
                ((Removable) this.payload).remove();
                return;
            case 5:
                SocketConnection websocket = (SocketConnection) this.payload;
                websocket.thread.start();
                return;
            case 6:
                OnlineStateTracker connection = (OnlineStateTracker) this.payload;
                // Clears the timer, checks the state is still UNKNOWN, logs a 10-second timeout
                // and then switches to OFFLINE.
                connection.timer = null;
                Exceptions.check(connection.state == OnlineState.UNKNOWN, "Timer should be canceled if we transitioned to a different state.");
                String strFormat = String.format(Locale.ENGLISH, "Backend didn't respond within %d seconds\n", new Object[]{Integer.valueOf(10)});
                connection.logFailure(strFormat);
                connection.setState(OnlineState.OFFLINE);
                return;
            case 7:
                TaskQueue.DelayedTask delayedTask = (TaskQueue.DelayedTask) this.payload;
                TaskQueue owner = delayedTask.owner;
                // The delayed task runs only if it is still pending, and finish is called before
                // it runs.
                owner.checkThread();
                if (delayedTask.pending != null) {
                    delayedTask.finish();
                    delayedTask.task.run();
                    return;
                }
                return;
            case 8:
                RuntimeException runtime = (RuntimeException) this.payload;
                Comparator comparator = Ordering.comparator;
                throw runtime;
            case 9:
                ServiceBinding.IntentTask item = (ServiceBinding.IntentTask) this.payload;
                String action = item.intent.getAction();
                // The capacity is the action's length plus 61, the combined length of the two
                // fixed strings. For example, action "X" gives 62, and a null action counts as
                // "null".
                int actionLen = String.valueOf(action).length();
                StringBuilder sb = new StringBuilder(actionLen + 61);
                sb.append("Service took too long to process intent: ");
                sb.append(action);
                sb.append(" App may get closed.");
                Log.w("FirebaseInstanceId", sb.toString());
                // Completes with null after the warning, which releases anything waiting on that
                // completion.
                item.completion.complete(null);
                return;
            case 10:
                Dispatcher request = (Dispatcher) this.payload;
                Object lock = Dispatcher.lock;
                request.dispatch(false);
                return;
            case 11:
                // Resolves the app id and reads the stored string under a key built from the
                // suffix, that id and "*". That string is parsed and checked with i. When i
                // accepts it and g is false, h(0L) is called under the instance lock.
                FirebaseInstanceId firebaseInstanceId = ((FirebaseMessaging.a_2) this.payload).this$0.b;
                FirebaseInstanceId.c(firebaseInstanceId.b);
                String appInstanceId = AppIds.resolve(firebaseInstanceId.b);
                com.google.firebase.iid.a_2 store = FirebaseInstanceId.i;
                AppInstance app = firebaseInstanceId.b;
                app.ensureActive();
                // The app named "[DEFAULT]" gets an empty suffix, and any other app uses its
                // uniqueKey().
                String suffix = "[DEFAULT]".equals(app.name) ? "" : firebaseInstanceId.b.uniqueKey();
                com.google.firebase.iid.a_2.a_3 token;
                synchronized (store) {
                    String prefix = com.google.firebase.iid.a_2.b(suffix, appInstanceId, "*");
                    String string = store.a.getString(prefix, null);
                    token = com.google.firebase.iid.a_2.a_3.b(string);
                }
                if (firebaseInstanceId.i(token)) {
                    synchronized (firebaseInstanceId) {
                        if (!firebaseInstanceId.g)
                            firebaseInstanceId.h(0L);
                    }
                    return;
                }
                return;
            case 12:
                PersistedQueue queue = (PersistedQueue) this.payload;
                // Rewrites the whole queue under the items lock, writing each item followed by the
                // separator, and commit writes synchronously. For example, items "a" and "b" with
                // separator "," are stored as "a,b,".
                synchronized (queue.items) {
                    SharedPreferences.Editor edit = queue.preferences.edit();
                    String key = queue.key;
                    StringBuilder builder = new StringBuilder();
                    Iterator it = queue.items.iterator();
                    while (it.hasNext()) {
                        String value = (String) it.next();
                        builder.append(value).append(queue.separator);
                    }
                    edit.putString(key, builder.toString()).commit();
                }
                return;
            default:
                SyncWorker realtimeConnection = (SyncWorker) this.payload;
                HashMap<Integer, HashSet<Integer>> groups = SyncWorker.groups;
                // release runs in finally, so it happens whether process returns or throws.
                try {
                    realtimeConnection.process();
                    return;
                } finally {
                    realtimeConnection.release();
                }
        }
    }
}
