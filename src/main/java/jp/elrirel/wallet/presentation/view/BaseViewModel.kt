package jp.elrirel.wallet.presentation.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 * Base for screen view models: each one is its own coroutine scope and also observes a lifecycle,
 * so coroutines it launches run on the IO dispatcher until the model is cleared.
 */
abstract class BaseViewModel : ViewModel(), CoroutineScope, DefaultLifecycleObserver {

    val scope = Job()

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    final override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    final override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {}

    final override fun onDestroy(owner: LifecycleOwner) {
    }

    /**
     * Built fresh on each read, but every context shares the one Job in scope, so cancelling any
     * of them cancels all launched children.
     */
    final override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + scope

    /**
     * Cancels the shared Job; after this, any launch on the model starts already cancelled.
     */
    override fun onCleared() {
        coroutineContext.cancel()
    }
}
