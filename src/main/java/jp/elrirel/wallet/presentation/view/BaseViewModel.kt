package jp.elrirel.wallet.presentation.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import app.model.ApiErrorHandler

/**
 * Base for screen view models: each one is its own coroutine scope and also observes a lifecycle,
 * so coroutines it launches run on the main dispatcher (they set LiveData values; their calls
 * suspend rather than block) until the model is cleared.
 */
abstract class BaseViewModel : ViewModel(), CoroutineScope, DefaultLifecycleObserver {

    val scope = Job()

    /** The last error a screen handed to [generalErrorCallback]. */
    val generalError = MutableLiveData<ApiErrorHandler>()

    /** Takes an API error the screen does not handle itself. */
    val generalErrorCallback = Observer<ApiErrorHandler> { generalError.value = it }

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
        get() = Dispatchers.Main + scope

    /**
     * Cancels the shared Job; after this, any launch on the model starts already cancelled.
     */
    override fun onCleared() {
        coroutineContext.cancel()
    }
}
