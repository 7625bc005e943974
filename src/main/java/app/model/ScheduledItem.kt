package app.model

import java.io.Serializable

/**
 * Serializable, so subclasses and their fields must stay serializable too.
 */
sealed class ScheduledItem(
        open val id: Long,
        open val name: String,
        open val isEnabled: Boolean,
        open var amountHoldLimit: Long
) : Serializable {
    open val transferable: Boolean
        get() = isEnabled
    abstract val expirationInfo: List<ExpirationInfo>?
    open val items: List<ExpirationInfo>?
        get() = expirationInfo
    abstract val heldAmount: Long
    abstract val endTime: Long
    abstract val count: Int

    /** The item's [id], under the name the reload screen's coin rows compare the selection with. */
    val value: Long
        get() = id

    /** [heldAmount] under the name the gift and reload screens call. */
    fun milage(): Long = heldAmount

    /** The unit label's string resource ([count]) under the name the screens call. */
    fun unitTypeResId(): Int = count
}
