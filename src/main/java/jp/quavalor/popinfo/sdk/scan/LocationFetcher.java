/*
 * Obtains one fresh device location through the fused location provider and reports it, or its
 * absence, to a LocationCallback. start first asks for the last known fix and posts a fresh one to
 * a private handler thread. Otherwise it either requests live updates on that thread's looper with
 * a timeout, or, when the locating flag is set, schedules a retry alarm. The live path ends with
 * stopUpdates on a fresh fix, a second stale fix or the timeout. A static partial wake lock shared
 * by all instances can be held across the request.
 */
package jp.quavalor.popinfo.sdk.scan;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;
import android.os.SystemClock;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import jp.quavalor.popinfo.sdk.common.PreferenceStore;
import jp.quavalor.popinfo.sdk.manager.AlarmScheduler;

public final class LocationFetcher {
    /**
     * Shared by every instance and created lazily under LOCK; it is not reference counted, so one
     * release frees it however often it was acquired.
     */
    private static PowerManager.WakeLock wakeLock;

    private static final Object LOCK = LocationFetcher.class;

    private LocationCallback listener;
    private Context context;
    private FusedLocationProviderClient client;
    private Runnable timeoutRunnable;
    /**
     * Defaults: a fix older than 120000 ms (two minutes) is stale, live updates give up after
     * 15000 ms, and updates are asked for every 5000 ms but accepted as often as every 3000 ms.
     */
    private int maxAgeMs = 120000;
    private int timeoutMs = 15000;
    private int intervalMs = 5000;
    private int fastestIntervalMs = 3000;
    private int retryCount = 0;
    private boolean enabled = true;
    private Handler handler;
    private boolean locating = false;
    private com.google.android.gms.location.LocationCallback locationCallback;

    public interface LocationCallback {
        void onNoLocation(LocationFetcher fetcher);
        void onLocation(LocationFetcher fetcher, Location location);
    }

    private LocationFetcher(Context context, FusedLocationProviderClient client, LocationCallback listener) {
        this.context = context;
        this.client = client;
        this.listener = listener;
    }

    public static LocationFetcher create(Context context, LocationCallback listener) {
        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);
        return new LocationFetcher(context, client, listener);
    }

    private void requestLastLocation() {
        client.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(Task<Location> task) {
                // A failed task, a null result or a stale fix all fall through to the live-update
                // or alarm branch below.
                if (task.isSuccessful() && task.getResult() != null) {
                    Location loc = task.getResult();
                    if (isFresh(loc)) {
                        // Delivers on a separate thread so the listener does not run on the task
                        // completion thread.
                        if (handler == null) {
                            HandlerThread handlerThread = new HandlerThread("popinfo");
                            handlerThread.start();
                            handler = new Handler(handlerThread.getLooper());
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onLocation(LocationFetcher.this, loc);
                            }
                        });
                        return;
                    }
                }
                if (!locating) {
                    startLocationUpdates();
                } else {
                    // Schedules the next attempt one configured location interval from now on the
                    // elapsed-time clock and releases the wake lock, since no request is left
                    // running.
                    long triggerTime = SystemClock.elapsedRealtime() + PreferenceStore.getLocationIntervalMillis(context);
                    AlarmScheduler.setLocationAlarm(context, triggerTime);
                    LocationFetcher.this.releaseWakeLock();
                }
            }
        });
    }

    private void startLocationUpdates() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setWaitForAccurateLocation(true);
        locationRequest.setInterval(intervalMs);

        long fastestIntervalMillis = fastestIntervalMs;
        locationRequest.setFastestInterval(fastestIntervalMillis);
        locationRequest.setPriority(100);

        retryCount = 0;
        locationCallback = new com.google.android.gms.location.LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                super.onLocationResult(result);
                Location location = result.getLastLocation();
                // Results arrive on the handler's looper, so the listener runs on that thread;
                // stopping first removes the pending timeout and the update subscription before
                // the listener is called.
                if (isFresh(location)) {
                        stopUpdates();
                        listener.onLocation(LocationFetcher.this, location);
                } else {
                    // The first stale result is tolerated and updates continue; a second stale one
                    // ends with onNoLocation. Stale then stale gives up, stale then fresh reports
                    // the fresh fix.
                    if (retryCount < 1) {
                        retryCount++;
                    } else {
                        stopUpdates();
                        listener.onNoLocation(LocationFetcher.this);
                    }
                }
            }
        };

        // The thread, handler and timeout runnable are created only once, so later calls reuse
        // the first thread's looper.
        if (handler == null) {
            HandlerThread handlerThread = new HandlerThread("popinfo");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        if (timeoutRunnable == null) {
            timeoutRunnable = new Runnable() {
                @Override
                public void run() {
                    stopUpdates();
                    listener.onNoLocation(LocationFetcher.this);
                }
            };
        }
        // The timeout is posted before subscribing, and whichever of the timeout or a decisive
        // result comes first cancels the other through stopUpdates.
        handler.postDelayed(timeoutRunnable, timeoutMs);
        client.requestLocationUpdates(locationRequest, locationCallback, handler.getLooper());
    }

    private boolean isFresh(Location location) {
        // A maxAgeMs of zero or less makes every location stale. With the default 120000, a fix
        // 130 s old gives 130000 >= 120000 and is stale, and a fix stamped six minutes ahead gives
        // -360000 <= -300000 and is rejected too.
        if (maxAgeMs > 0) {
            long currentTime = System.currentTimeMillis();
            if (location != null) {
                if (currentTime - location.getTime() >= maxAgeMs || currentTime - location.getTime() <= -300000/*5min*/) {
                    return false;
                }
            } else return false;
            return true;
        }
        return false;
    }

    public void acquireWakeLock() {
        synchronized (LOCK) {
            if (wakeLock == null) {
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "PLocationRequest");
                wakeLock.setReferenceCounted(false);
            }
        }
        // The acquire carries a timeout of timeoutMs plus 30000 ms, 45000 ms by default, so the
        // lock lapses on its own if never released.
        wakeLock.acquire(timeoutMs + 30000);
    }

    public void setMaxAgeMs(int maxAgeMs) {
        this.maxAgeMs = maxAgeMs;
    }

    public void setEnabled(boolean enabled) {
        this.enabled =enabled;
    }

    public void stopUpdates() {
        if (this.locationCallback != null) {
            client.removeLocationUpdates(locationCallback);
        }
        if (handler != null && timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
    }

    public void setLocating(boolean b) {
        locating = b;
    }

    /**
     * Returns false without doing anything when there is no context or the fetcher is disabled;
     * true only means the asynchronous request began, and the outcome comes through the listener.
     */
    public boolean start() {
        if (context == null) {
            return false;
        }
        if (!enabled) {
            return false;
        }
        requestLastLocation();
        return true;
    }

    public void shutdown() {
        if (handler != null) {
            handler.getLooper().quitSafely();
        }
    }

    public void releaseWakeLock() {
        synchronized (LOCK) {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
