package app.di

import a8.FirebaseCrashlytics
import android.content.pm.ApplicationInfo
import android.util.Log
import e8.h_2
import e8.s_2
import e8.t_2
import mk.a_2
import q7.FirebaseApp
import java.util.Collections
import java.util.Date

class CrashlyticsLogTree : a_2.b_2() {

    /**
     * Only INFO and above are passed on to e; VERBOSE and DEBUG never reach it.
     */
    override fun d(priority: Int): Boolean {
        return priority >= Log.INFO
    }

    override fun e(priority: Int, message: String, t: Throwable?) {
        // Only ERROR is reported; INFO and WARN are accepted by d but dropped here.
        if (priority == Log.ERROR) {
            val fe = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
                ?: throw NullPointerException("FirebaseCrashlytics component is not present.")

            // Stores the message as a custom key; a rejected key is only ignored in non-debuggable builds.
            val controller = fe.a.f
            val keySet = try {
                controller.d.b(message)
                true
            } catch (e: IllegalArgumentException) {
                val context = controller.a
                // A rejected key is rethrown in debuggable builds and only logged otherwise.
                if (context != null && (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    throw e
                }
                Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null)
                false
            }
            // Custom keys are written out only after the key was accepted.
            if (keySet) {
                val customKeys = Collections.unmodifiableMap(controller.d.a)
                controller.e.a(t_2(controller, customKeys))
            }

            // A throwable is recorded as a non-fatal with the current thread and time; a message
            // without one sets only the key.
            if (t != null) {
                val exceptionController = fe.a.f
                val currentThread = Thread.currentThread()
                val date = Date()
                val worker = exceptionController.e
                val action = s_2(exceptionController, date, t, currentThread)
                worker.a(h_2(action))
            }
        }
    }
}
