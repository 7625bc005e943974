/*
 * Receives each amount parsed from the specify row's edit field.
 */
package paymentbalance

interface PaymentAmountListener {
    fun onAmountChanged(amount: Long)
}
