/*
 * Lifecycle observer that owns an activity result launcher for the PIN screens and routes each
 * result to one of two callbacks. onCreate registers the launcher with the ActivityResultRegistry
 * under a fixed key, and register or prepareLauncher then store the actions and return that
 * launcher. The observer must be added to a lifecycle so that onCreate runs before register, since
 * reading launcher earlier throws.
 */
package jp.elrirel.wallet.presentation.common

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.result.ActivityResultChecker

class PincodeResultObserver(val registry: ActivityResultRegistry) : DefaultLifecycleObserver {
    /**
     * Replaced on every register call, so only the latest pair of actions runs when a result
     * arrives.
     */
    lateinit var doAfterPincodeComplete: (() -> Unit)
    var doAfterPincodeCancel: (() -> Unit)? = null

    lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Same as register, with onDenied passed as the cancel action.
     */
    fun prepareLauncher(
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ): ActivityResultLauncher<Intent> = register(onGranted, onDenied)

    fun register(
        passedAction: () -> Unit,
        backAction: (() -> Unit)?
    ): ActivityResultLauncher<Intent> {
        this.doAfterPincodeComplete = passedAction
        this.doAfterPincodeCancel = backAction
        return launcher
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Registering with owner ties the callback to that lifecycle, and doing it in onCreate
        // meets the registry's rule that this happens before the owner is started.
        launcher = registry.register(
            "key",
            owner,
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The PIN screens finish with RESULT_OK once passed; any other result runs the
            // optional back action. The actions must be set through register before a result comes in.
            if (ActivityResultChecker.isSuccess(it)) {
                doAfterPincodeComplete.invoke()
            } else {
                doAfterPincodeCancel?.invoke()
            }
        }
    }

    /**
     * The remaining lifecycle callbacks do nothing.
     */
    override fun onStart(owner: LifecycleOwner) = Unit
    override fun onStop(owner: LifecycleOwner) = Unit
    override fun onDestroy(owner: LifecycleOwner) = Unit
    override fun onResume(owner: LifecycleOwner) = Unit
    override fun onPause(owner: LifecycleOwner) = Unit
}
