/*
 * Gives names to the integer status codes of PaymentAmounts, so that checks such as status() ==
 * VALID read clearly. The second group repeats the same values under other names, so the two names
 * in each pair always compare equal.
 */
package jp.elrirel.wallet.presentation.view.payment

/**
 * The status codes app.model.PaymentAmounts.status gives for the amounts specified per balance,
 * by name.
 */
object PaymentStatus {
    /** The specified amounts add up to the amount to pay. */
    const val VALID = 1

    /** Less is specified than the amount to pay. */
    const val LACK_AMOUNT = 3

    /** The balances held do not cover the amount (or the lower limit). */
    const val LACK_BALANCE = 4

    /** More is specified than the amount to pay. */
    const val OVER_PAY_AMOUNT = 5

    /** A balance is given more than it holds. */
    const val OVER_BALANCE_AMOUNT = 6

    /** The amount is below the lower limit. */
    const val AMOUNT_UNDER_VALUE = 7

    /** The amount is above the (day) upper limit. */
    const val OVER_DAY_LIMIT = 8

    // The same codes under the names the amount input screen uses.
    const val READY = VALID
    /**
     * Equals 4, so a check against LACK_COIN also matches LACK_BALANCE.
     */
    const val LACK_COIN = LACK_BALANCE
    const val UNDER_LIMIT_AMOUNT = AMOUNT_UNDER_VALUE
    const val OVER_LIMIT_AMOUNT = OVER_DAY_LIMIT
}
