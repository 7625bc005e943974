/*
 * Gives the payment screens names for members of PaymentAmounts. Every function only reads or
 * writes one member, or calls one method of PaymentAmounts.
 */
package jp.elrirel.wallet.presentation.view.payment

import app.model.Balance2
import app.model.PaymentAmounts

// The payment amounts (PaymentViewModel.paymentInfo) under the names the payment screens read.

/** The balances the payment uses, one row per balance. */
fun PaymentAmounts.items(): List<Balance2> = points

/** The sum of the amounts chosen. */
fun PaymentAmounts.totalAmount(): Long = sumAmounts()

/** The rate in percent of the chosen sum to the amount to pay. */
fun PaymentAmounts.totalCount(): Int = percent

/** Whether the chosen amounts can pay. */
fun PaymentAmounts.canPay(): Boolean = isStatusOk()

/** Sets the amount to pay, which spreads it over the balances again. */
fun PaymentAmounts.updateAmount(amount: Long) {
    // Only inputPayAmount is assigned here; any change to the balances follows from PaymentAmounts
    // itself.
    inputPayAmount = amount
}

/** The status of the amounts (1 when they can pay). */
fun PaymentAmounts.status(): Int = status
