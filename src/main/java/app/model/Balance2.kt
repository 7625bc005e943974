/*
 * Models two kinds of balance, Point and Coin2, under one sealed base whose getters each subclass
 * overrides to read its own constructor fields. Writes go through setAmount and
 * setLastInputAmount, which cap the stored amount at the hold amount, with Point also forcing it
 * to zero until isUse is on. The extension properties at the end let callers read and write the
 * plain names through these methods.
 */
package app.model

import org.threeten.bp.ZonedDateTime as t_2

/**
 * The private fields here are filled once from the subclass's constructor arguments, but both
 * subclasses override every getter, so reads return the subclass's own fields instead.
 */
sealed class Balance2(
    private val balanceId: Long,
    private val name: String,
    private var amount: Long,
    private val holdAmount: Long,
    private var lastInputAmount: Long,
    private val expireDate: t_2?
) {
    open fun getBalanceId(): Long = balanceId

    open fun getName(): String = name

    open fun getAmount(): Long = amount

    open fun getHoldAmount(): Long = holdAmount

    open fun getLastInputAmount(): Long = lastInputAmount

    open fun getExpireDate(): t_2? = expireDate

    abstract fun setAmount(amount: Long)

    abstract fun setLastInputAmount(lastInputAmount: Long)

    /**
     * The generated equals and hashCode cover all seven constructor fields, including the mutable
     * amount3, lastInputAmount3 and isUse, so setting any of them changes equality and hash.
     */
    data class Point(
        val balanceId3: Long,
        val name3: String,
        var amount3: Long,
        val holdAmount3: Long,
        var lastInputAmount3: Long,
        val expireDate3: t_2?,
        var isUse: Boolean
    ) : Balance2(balanceId3, name3, amount3, holdAmount3, lastInputAmount3, expireDate3) {
        override fun setAmount(amount: Long) {
            // With holdAmount3 500: when isUse is false, any input gives 0; when isUse is true,
            // 800 gives 500 and 300 gives 300.
            val v = when {
                !isUse -> 0L
                amount > holdAmount3 -> holdAmount3
                else -> amount
            }
            // Both fields end up with the same capped value, unlike setLastInputAmount, which
            // keeps the uncapped input.
            this.amount3 = v
            this.lastInputAmount3 = v
        }

        override fun setLastInputAmount(lastInputAmount: Long) {
            // A positive input turns isUse on, and nothing in this class turns it off, so later
            // setAmount calls are no longer forced to zero; a zero or negative input leaves isUse
            // unchanged.
            if (lastInputAmount > 0) isUse = true
            // With holdAmount3 500, an input of 800 stores 500 in amount3 and 800 in
            // lastInputAmount3.
            this.amount3 = if (lastInputAmount > holdAmount3) holdAmount3 else lastInputAmount
            this.lastInputAmount3 = lastInputAmount
        }

        override fun getBalanceId(): Long {
            return balanceId3
        }

        override fun getName(): String {
            return name3
        }

        override fun getAmount(): Long {
            return amount3
        }

        override fun getHoldAmount(): Long {
            return holdAmount3
        }

        override fun getLastInputAmount(): Long {
            return lastInputAmount3
        }

        override fun getExpireDate(): t_2? {
            return expireDate3
        }

        /** Copy under the names the callers use. */
        fun copy(amount: Long = amount3, holdAmount: Long = holdAmount3) = copy(amount3 = amount, holdAmount3 = holdAmount)

        companion object {
            /** Creates a Point under the names the callers use. */
            operator fun invoke(balanceId: Long, name: String, amount: Long, holdAmount: Long, lastInputAmount: Long, expireDate: t_2?, isUse: Boolean) =
                Point(balanceId, name, amount, holdAmount, lastInputAmount, expireDate, isUse)
        }

        // Replaces the generated text so that it shows the unsuffixed field names.
        override fun toString(): String =
            "Point(balanceId=$balanceId3, name=$name3, amount=$amount3, holdAmount=$holdAmount3, " +
                "lastInputAmount=$lastInputAmount3, expireDate=$expireDate3, isUse=$isUse)"
    }

    data class Coin2(
        val balanceId2: Long,
        val name2: String,
        var amount2: Long,
        val holdAmount2: Long,
        var lastInputAmount2: Long,
        val expireDate2: t_2?
    ) : Balance2(balanceId2, name2, amount2, holdAmount2, lastInputAmount2, expireDate2) {
        override fun setAmount(amount: Long) {
            // Uses the same cap as Point but has no isUse check, so 800 against holdAmount2 500
            // stores 500 in both fields.
            val v = if (amount > holdAmount2) holdAmount2 else amount
            this.amount2 = v
            this.lastInputAmount2 = v
        }

        override fun setLastInputAmount(lastInputAmount: Long) {
            // Caps only amount2; lastInputAmount2 keeps the raw input, for example 800 against a
            // hold of 500.
            this.amount2 = if (lastInputAmount > holdAmount2) holdAmount2 else lastInputAmount
            this.lastInputAmount2 = lastInputAmount
        }

        override fun getBalanceId(): Long {
            return balanceId2
        }

        override fun getName(): String {
            return name2
        }

        override fun getAmount(): Long {
            return amount2
        }

        override fun getHoldAmount(): Long {
            return holdAmount2
        }

        override fun getLastInputAmount(): Long {
            return lastInputAmount2
        }

        override fun getExpireDate(): t_2? {
            return expireDate2
        }

        /** Copy under the names the callers use. */
        fun copy(amount: Long = amount2, holdAmount: Long = holdAmount2) = copy(amount2 = amount, holdAmount2 = holdAmount)

        companion object {
            /** Creates a Coin2 under the names the callers use. */
            operator fun invoke(balanceId: Long, name: String, amount: Long, holdAmount: Long, lastInputAmount: Long, expireDate: t_2?) =
                Coin2(balanceId, name, amount, holdAmount, lastInputAmount, expireDate)
        }

        /**
         * Labels the text Coin, not Coin2.
         */
        override fun toString(): String =
            "Coin(balanceId=$balanceId2, name=$name2, amount=$amount2, holdAmount=$holdAmount2, " +
                "lastInputAmount=$lastInputAmount2, expireDate=$expireDate2)"
    }

}

// The values under the names the callers read and set; each goes through the subclass's own
// getter or setter, so a set amount is capped as the subclass decides.
val Balance2.balanceId: Long get() = getBalanceId()
val Balance2.name: String get() = getName()
/**
 * Setting this on a Point whose isUse is false stores 0, whatever the value.
 */
var Balance2.amount: Long
    get() = getAmount()
    set(value) = setAmount(value)
val Balance2.holdAmount: Long get() = getHoldAmount()
/**
 * Setting a positive value on a Point also switches its isUse on.
 */
var Balance2.lastInputAmount: Long
    get() = getLastInputAmount()
    set(value) = setLastInputAmount(value)
val Balance2.expireDate: t_2? get() = getExpireDate()
