package app.rally

/**
 * Wraps the request so cancel() can be passed as a no-arg callback.
 */
class CancelRallyLambda(request: StampCodeQRReaderRequest) : Function0<Unit> {
    val callback: gk.b_2 = request

    override fun invoke() {
        // Delegates cancellation to the request itself.
        callback.cancel()
    }
}
