package app.di

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsLogTree : Timber.Tree() {

    /**
     * Only INFO and above are passed on to log; VERBOSE and DEBUG never reach it.
     */
    @Deprecated("Timber's priority-only form")
    override fun isLoggable(priority: Int): Boolean {
        return priority >= Log.INFO
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Only ERROR is reported; INFO and WARN are accepted by isLoggable but dropped here.
        if (priority == Log.ERROR) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log(message)

            // A throwable is recorded as a non-fatal; a message without one is only logged.
            if (t != null) {
                crashlytics.recordException(t)
            }
        }
    }
}
