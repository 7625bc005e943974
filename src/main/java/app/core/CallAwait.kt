/*
 * Turns one enqueue into a suspension point. The cancellation handler is registered before the
 * Call is enqueued, and each callback branch resumes the continuation once.
 */
package app.core

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * OkHttp の Call を非同期に実行し、レスポンスを待つ。キャンセルされたら Call もキャンセルする。
 */
suspend fun Call.await(): Response = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    enqueue(object : Callback {
        override fun onResponse(call: Call, response: Response) {
            // The caller receives the Response and with it the duty to close its body.
            continuation.resume(response)
        }

        override fun onFailure(call: Call, e: IOException) {
            // Network failures and calls cancelled through the handler both arrive here as an
            // IOException.
            continuation.resumeWithException(e)
        }
    })
}
