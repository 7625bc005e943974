/*
 * Pairs a gift with a message and whether to apply it.
 */
package app.model

data class ConfirmResult(val gift: Gift, val message: String, val toApply: Boolean)
