/*
 * Sealed, so a when over it is exhaustive with Success and Failure alone.
 */
package app.model

/**
 * Outcome of using held tickets: Success once the server has taken the use, Failure with the
 * error otherwise.
 */
sealed class UseTicketResult {
    object Success : UseTicketResult()

    class Failure(val error: ApiErrorHandler) : UseTicketResult()
}
