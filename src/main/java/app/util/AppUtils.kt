/*
 * Gathers app-wide helpers: a combined permission and app-op check, biometric error messages,
 * per-database coroutine dispatchers, media URI detection and redirect following, plus the class's
 * config, queue and component hooks. The companion functions share no state with each other. The
 * dispatcher helpers store their results in the database's backing map so later calls reuse them.
 * followRedirects calls a caller-supplied connection function in a loop, building a new request
 * from each redirect. The class has no fields, so DEFAULT and ALTERNATE behave the same.
 */
package app.util

import actions.ConfirmHelpAction
import android.app.AppOpsManager
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Process
import android.provider.MediaStore
import androidx.core.content.PermissionChecker
import backend.TransportBackend
import bytes.DataBuffer
import com.google.firebase.iid.Registrar
import compat.AppOpsHelper
import components.ComponentLookup
import components.ComponentSource
import config.ConfigRegistry
import config.ConfigSupplier
import coroutines.CoroutineDispatcher
import coroutines.ExecutorDispatcher
import coroutines.WrappedExecutor
import db.Database
import flags.FlagStore
import functions.Transform
import jp.elrirel.toyamakankou.R
import queue.QueueFactory
import kotlin.math.max
import kotlin.math.min

class AppUtils : ConfigSupplier, ComponentSource, QueueFactory {
    companion object {
        @JvmField
        val DEFAULT: AppUtils = AppUtils()
        @JvmField
        val ALTERNATE: AppUtils = AppUtils()

        /**
         * Checks if a Permission has been granted and if the Op of that permission has been allowed.
         *
         * @param perm Name of the permission to check op for.
         *
         * @return an integer result code, either
         * [PermissionChecker.PERMISSION_GRANTED],
         * [PermissionChecker.PERMISSION_DENIED], or
         * [PermissionChecker.PERMISSION_DENIED_APP_OP].
         */
        @JvmStatic
        fun checkPermissionAndOp(context: Context, perm: String): Int {
            // Both ids belong to this process, so the check is about the app's own grant rather
            // than a caller's.
            val pid = Process.myPid()
            val uid = Process.myUid()

            var packageName : String? = context.packageName

            val mode = context.checkPermission(perm, pid, uid)

            // A plain permission denial returns at once; the app-op is consulted only when the
            // permission itself is held.
            if (mode == PermissionChecker.PERMISSION_DENIED) {
                return mode
            }

            // A permission with no matching app-op is decided by the permission check alone.
            val op = AppOpsManager.permissionToOp(perm) ?: return PermissionChecker.PERMISSION_GRANTED

            // Without a package name, the first package sharing the uid is used; a uid with no
            // packages counts as denied.
            if (packageName == null) {
                val packages = context.packageManager.getPackagesForUid(uid)
                if (packages != null && packages.isNotEmpty()) {
                    packageName = packages[0]
                } else {
                    return PermissionChecker.PERMISSION_DENIED
                }
            }

            val noteMode = if (Process.myUid() == uid && packageName == context.packageName) {
                // From Android Q the op is checked, not noted. The first check uses the Binder
                // calling uid with the package name. Only if that is allowed is it checked again
                // for this uid with the op package name, and whichever result is not allowed
                // stands.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val manager = AppOpsHelper.getManager(context)
                    var m = AppOpsHelper.checkOpNoThrow(
                        manager,
                        op,
                        Binder.getCallingUid(),
                        packageName
                    )
                    if (m == AppOpsManager.MODE_ALLOWED) {
                        m = AppOpsHelper.checkOpNoThrow(
                            manager,
                            op,
                            uid,
                            AppOpsHelper.getOpPackageName(context)
                        )
                    }
                    m
                } else {
                    // Before Q the op is noted as a proxy operation under the package name.
                    val manager = context.getSystemService(AppOpsManager::class.java)
                    manager!!.noteProxyOpNoThrow(op, packageName)
                }
            } else {
                val manager = context.getSystemService(AppOpsManager::class.java)
                manager!!.noteProxyOpNoThrow(op, packageName)
            }

            // Any mode other than MODE_ALLOWED, such as ignored or errored, is reported as an
            // app-op denial rather than a permission denial.
            return if (noteMode == AppOpsManager.MODE_ALLOWED) PermissionChecker.PERMISSION_GRANTED
            else PermissionChecker.PERMISSION_DENIED_APP_OP
        }

        @JvmStatic
        fun getBiometricErrorMessage(context: android.content.Context?, errorCode: Int): String {
            // With no context no string resource can be read, so no lookup is attempted.
            if (context == null) return ""
            return when (errorCode) {
                android.hardware.fingerprint.FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE -> context.getString(
                    R.string.fingerprint_error_hw_not_available
                )

                android.hardware.fingerprint.FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED -> context.getString(
                    R.string.fingerprint_error_user_canceled
                )

                // Temporary and permanent lockout share one message.
                android.hardware.fingerprint.FingerprintManager.FINGERPRINT_ERROR_LOCKOUT,
                android.hardware.fingerprint.FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT -> {
                    context.getString(R.string.fingerprint_error_lockout)
                }

                android.hardware.fingerprint.FingerprintManager.FINGERPRINT_ERROR_NO_FINGERPRINTS -> context.getString(
                    R.string.fingerprint_error_no_fingerprints
                )

                android.hardware.fingerprint.FingerprintManager.FINGERPRINT_ERROR_HW_NOT_PRESENT -> context.getString(
                    R.string.fingerprint_error_hw_not_present
                )

                else -> {
                    // Unmapped codes are logged and fall back to the generic error text.
                    android.util.Log.e("BiometricUtils", "Unknown error code: $errorCode")
                    context.getString(R.string.default_error_msg)
                }

            }
        }

        @JvmStatic
        fun queryDispatcher(q: Database): CoroutineDispatcher {
            val backendMap: MutableMap<String, Any?> = q.backingFieldMap
            // getOrPut stores the dispatcher under a fixed key, so each database builds it once
            // and later calls return the same object; a value of another type under that key fails
            // the cast.
            val dispatcher = backendMap.getOrPut("QueryDispatcher") {
                val executor = q.queryExecutor
                // An executor that is already a WrappedExecutor gives back the dispatcher it wraps.
                if (executor is WrappedExecutor) executor.dispatcher else ExecutorDispatcher(executor)
            } as CoroutineDispatcher
            return dispatcher
        }

        @JvmStatic
        fun transactionDispatcher(q: Database): CoroutineDispatcher {
            val backendMap: MutableMap<String, Any?> = q.backingFieldMap
            // Same caching as queryDispatcher but under its own key and built from the transaction
            // executor, so query and transaction work keep separate dispatchers.
            val dispatcher = backendMap.getOrPut("TransactionDispatcher") {
                val executor = q.transactionExecutor
                // An executor that is already a WrappedExecutor gives back the dispatcher it wraps.
                if ((executor as Any) is WrappedExecutor) (executor as WrappedExecutor).dispatcher else ExecutorDispatcher(executor)
            } as CoroutineDispatcher
            return dispatcher
        }

        @JvmStatic
        fun isMediaContentUri(uri: Uri?): Boolean {
            // True only for a non-null content-scheme URI whose authority is the MediaStore one; a
            // content URI from another provider gives false.
            return uri != null
                    && (ContentResolver.SCHEME_CONTENT == uri.scheme
                    && MediaStore.AUTHORITY == uri.authority)
        }

        @JvmStatic
        fun followRedirects(
            originalRequest: TransportBackend.Request,
            connectionFactory: Transform<TransportBackend.Request, TransportBackend.Response>
        ): TransportBackend.Response {
            var currentRequest: TransportBackend.Request? = originalRequest
            // The counter caps the loop at five calls: it drops before each check, so the fifth
            // response is returned even if it still redirects.
            var retries = 5
            while (true) {
                val response = connectionFactory.apply(currentRequest!!)!!
                val redirect = response.redirectUrl
                if (redirect != null) {
                    NavControllerProvider.debug(
                        redirect,
                        "CctTransportBackend",
                        "Following redirect to: %s"
                    )
                    // The follow-up request keeps the previous body and key and only swaps in the
                    // redirect target.
                    currentRequest =
                        TransportBackend.Request(redirect, currentRequest.body, currentRequest.key)
                } else {
                    // A response with no redirect ends the loop and is returned.
                    currentRequest = null
                }

                if (--retries < 1 || currentRequest == null) {
                    return response
                }
            }
        }
    }

    override fun getConfig(): Any? {
        // Reading the list loads the registry class before the flag is read.
        val list = ConfigRegistry.items
        return FlagStore.instance.source.get().value()
    }

    /**
     * The requested size is clamped to 4096..1048576, so 100 becomes 4096, 50000 stays, and
     * 2000000 becomes 1048576.
     */
    override fun createQueue(queueSize: Int): ConfirmHelpAction {
        return ConfirmHelpAction(
            DataBuffer(),
            min(1048576, max(4096, queueSize))
        )
    }

    override fun getComponents(container: ComponentLookup?): Any? {
        // The container is passed straight to Registrar and its result returned unchanged.
        return Registrar.`_lambda$getComponents$1$Registrar`(container)
    }
}
