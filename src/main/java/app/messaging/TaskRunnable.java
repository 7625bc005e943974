/*
 * Runs one of several single-argument jobs, chosen by kind in run(), and casts payload to the type
 * each case expects. The jobs time out a binding or an RPC, clear or reset state on other objects,
 * fire cancel and removal callbacks, create target tables in a database, and rethrow a background
 * failure. Kind 2 has no case of its own, so it and any other unlisted kind reach the default
 * case, which expects a Throwable.
 */
package app.messaging;

import android.util.Log;

import app.core.PendingHolder;
import app.core.RepositoryConnection;

import java.io.IOException;

import storage.SchemaUpgrader;

// Runs one of several small jobs, selected by kind.
public final class TaskRunnable implements Runnable
{
    public final int kind;
    public final Object payload;

    public TaskRunnable(int kind, Object payload)
    {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run()
    {
        switch (kind) {
            case 0:
            {
                MessengerConnection connection = (MessengerConnection) payload;

                synchronized(connection)
                {
                    // Disconnects only while the connection is still binding at state 1; once
                    // MultiTaskRunnable kind 0 has set state 2, this timeout does nothing.
                    if (connection.state == 1)
                    {
                        connection.disconnect(1, "Timed out while binding");
                    }
                }
                break;
            }

            case 1:
            {
                // The warning is logged only when trySetException reports true, meaning this
                // timeout is what completed the task.
                if (((tasks.TaskCompletion) payload).trySetException(new IOException("TIMEOUT")))
                {
                    Log. w("Rpc", "No response");
                }
                break;
            }

            case 3:
            {
                ((PendingHolder) payload).pending = null;
                break;
            }

            // Drops the repository's service reference before reconnecting, so the reconnect
            // starts without the old service.
            case 4:
            {
                ((RepositoryConnection) payload).repository.service = null;

                ((RepositoryConnection) payload).repository.reconnect();
                break;
            }

            case 5:
            {
                ((deferred.DeferredAction) payload).execute();
                break;
            }

            case 6:
            {
                // The listener is checked and called under the slot's lock, in the same way as
                // MultiTaskRunnable kind 8.
                synchronized(((tasks.ListenerSlot) payload).lock) {
                  if (((tasks.ListenerSlot) payload).listener != null)
                  {
                      ((tasks.CancelCallback) ((tasks.ListenerSlot) payload).listener).onCancel();
                  }
                }
                break;
            }

            case 7:
            {
                ((registry.Registration) payload).remove();
                break;
            }

            case 8:
            {
                // Creates the targets, target_globals and target_documents tables with their two
                // lookup indexes; these plain CREATE statements fail if the tables already exist.
                SchemaUpgrader upgrader = (SchemaUpgrader) payload;
                upgrader.db.execSQL("CREATE TABLE targets (target_id INTEGER PRIMARY KEY, canonical_id TEXT, snapshot_version_seconds INTEGER, snapshot_version_nanos INTEGER, resume_token BLOB, last_listen_sequence_number INTEGER,target_proto BLOB)");
                upgrader.db.execSQL("CREATE INDEX query_targets ON targets (canonical_id, target_id)");
                upgrader.db.execSQL("CREATE TABLE target_globals (highest_target_id INTEGER, highest_listen_sequence_number INTEGER, last_remote_snapshot_version_seconds INTEGER, last_remote_snapshot_version_nanos INTEGER)");
                upgrader.db.execSQL("CREATE TABLE target_documents (target_id INTEGER, path TEXT, PRIMARY KEY (target_id, path))");
                upgrader.db.execSQL("CREATE INDEX document_targets ON target_documents (path, target_id)");
                break;
            }

            default :
            {
                Throwable throwable = (Throwable) payload;

                // An OutOfMemoryError is replaced by a new one that carries a guidance message and
                // keeps the original as its cause; anything else is wrapped in a RuntimeException.
                // Either way, the throw escapes run() on the thread that runs this job.
                if (throwable instanceof OutOfMemoryError)
                {
                    OutOfMemoryError error = new OutOfMemoryError("Firestore (22.1.2) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                    error.initCause(throwable);
                    throw error;
                }
                else
                {
                    throw new RuntimeException("Internal error in Cloud Firestore (22.1.2).", throwable);
                }
            }
        }
    }
}
