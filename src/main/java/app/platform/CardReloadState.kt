/*
 * There are only two outcomes, so a when over them needs no else branch.
 */
package app.platform

/**
 * The outcome of a card reload as the reload screen reads it: a failure leaves the code to be
 * entered again, a success is reported to the user.
 */
enum class CardReloadState {
    SUCCESS,
    FAILURE,
}
