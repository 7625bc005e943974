/*
 * Static entry points, callable from Java, that start work in a view model's scope or run async in
 * a given scope; the launch overloads differ only in accepting an extra context.
 */
package coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 画面の処理を ViewModel のスコープで開始する。
 */
object CoroutineLauncher {

    /**
     * Work started here is cancelled with viewModelScope when the view model is cleared.
     */
    @JvmStatic
    fun launch(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job =
        viewModel.viewModelScope.launch(block = block)

    /** [context] が null のときは ViewModel のスコープのまま。[flags] は既定値を使う引数の印で、動作には使わない。 */
    @JvmStatic
    fun launch(
        viewModel: ViewModel,
        context: CoroutineContext?,
        block: suspend CoroutineScope.() -> Unit,
        @Suppress("UNUSED_PARAMETER") flags: Int
    ): Job = viewModel.viewModelScope.launch(context ?: EmptyCoroutineContext, block = block)

    /**
     * The launchDefault overloads only forward to the matching launch.
     */
    @JvmStatic
    fun launchDefault(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job =
        launch(viewModel, block)

    @JvmStatic
    fun launchDefault(
        viewModel: ViewModel,
        context: CoroutineContext?,
        block: suspend CoroutineScope.() -> Unit,
        flags: Int
    ): Job = launch(viewModel, context, block, flags)

    /**
     * Starts the block at once in the given scope and returns its Deferred for awaiting.
     */
    @JvmStatic
    fun <T> async(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): Deferred<T> =
        scope.async(block = block)
}
