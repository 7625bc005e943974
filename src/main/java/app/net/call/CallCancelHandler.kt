/*
 * Cancels the held OkHttp call when invoked with any cause, swallowing any exception that cancel
 * throws.
 */
package app.net.call

import okhttp3.Call

class CallCancelHandler : (Throwable?) -> Unit {
    val call: Call

    constructor(call: Call) {
        this.call = call
    }

    override fun invoke(cause: Throwable?) {
        try {
            call.cancel()
        } catch (ex: Throwable) {
            //IGNORE CANCEL FAILURE
        }
    }
}
