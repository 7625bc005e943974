/*
 * Feeds an OkHttp callback into a cancellable coroutine continuation. A response resumes it with
 * that response, and an I/O failure resumes it with the exception.
 */
package app.net.call

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class CallContinuationBridge : Callback {
    val continuation: CancellableContinuation<Response>

    constructor(continuation: CancellableContinuation<Response>) {
        this.continuation = continuation
    }

    override fun onFailure(call: Call, e: IOException) {
        // A failure that arrives after the coroutine is cancelled is dropped.
        if (continuation.isCancelled) {
            return
        }
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response)
    }
}
