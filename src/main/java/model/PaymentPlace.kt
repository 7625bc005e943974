package model

import app.model.PaymentCode

/**
 * Where a payment goes, as read from the scanned payment code.
 */
class PaymentPlace {

    /**
     * The payment settings the code carries: its options hold the fixed amount ("Amount") and the
     * amount conditions ("orMore", "orLess").
     */
    class Config(val code: PaymentCode.NormalCode) {

        /** The conditions on the amount, keyed by condition name; null when the code has no options. */
        val conditions: Map<String, String>? get() = code.options

        /** The fixed amount of the code, 0 when it sets none. */
        fun amount(): Long = code.amount

        /** Whether the code fixes the amount, so the user does not enter it. */
        fun isAmountFixed(): Boolean = amount() > 0L
    }
}
