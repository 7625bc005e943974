package jp.elrirel.wallet.presentation.common

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Registration in onCreate ties the launcher to the owner's lifecycle, so this observer has to be
 * added before the owner reaches the started state.
 */
class PincodeResultObserver(val registry: ActivityResultRegistry) : DefaultLifecycleObserver {
    lateinit var onGranted: (() -> Unit)
    lateinit var onDenied: (() -> Unit)

    lateinit var launcher: ActivityResultLauncher<Intent>

    fun prepareLauncher(
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ): ActivityResultLauncher<Intent> {
        this.onGranted = onGranted
        this.onDenied = onDenied
        // This returns the launcher made in onCreate. Calling it before onCreate has run throws,
        // because launcher is still uninitialised.
        return launcher
    }

    override fun onCreate(owner: LifecycleOwner) {
        launcher = registry.register(
            "key",
            owner,
            ActivityResultContracts.StartActivityForResult()
        ) {
            // A result with no data or no "command" extra falls to else, so neither callback runs.
            // Both callbacks must be set through prepareLauncher before a result comes in.
            when (it.data?.getSerializableExtra("command")) {
                PincodeCommand.ACCEPT -> onGranted.invoke()
                PincodeCommand.DECLINE -> onDenied.invoke()
                else -> Unit
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) = Unit
    override fun onStop(owner: LifecycleOwner) = Unit
    override fun onDestroy(owner: LifecycleOwner) = Unit
    override fun onResume(owner: LifecycleOwner) = Unit
    override fun onPause(owner: LifecycleOwner) = Unit
}
