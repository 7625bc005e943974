/*
 * Holds the outcome of an operation: Failure carries an ApiErrorHandler, and Empty is a single
 * shared instance.
 */
package app.model

sealed class Result {

    class Failure(val value: ApiErrorHandler) : Result()

    object Empty : Result()
}
