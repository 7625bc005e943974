package app.rally

/**
 * Wraps the request so it can be run as a plain no-arg callback.
 */
class CancelSessionLambda(request: StampCodeQRReaderRequest) : Function0<Unit> {
    val callback: gk.b_2 = request

    override fun invoke() {
        // Invokes the request's own a() handler.
        callback.a()
    }
}
