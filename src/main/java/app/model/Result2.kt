package app.model

/**
 * Success carries the value and Failure carries the error handler, so callers branch with a when
 * over both cases.
 */
sealed class Result2<T> {
    class Success<T>(val value : T): Result2<T>()
    class Failure<T>(val error : ApiErrorHandler): Result2<T>()

    /** The value of a Success, or null for a Failure. */
    fun dataOrNull(): T? = (this as? Success<T>)?.value
}
