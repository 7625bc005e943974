package app.model

import java.io.Serializable

/**
 * Serializable, so subclasses and their fields must stay serializable too.
 */
abstract class ScheduledItem(
        open val id: Long,
        open val name: String,
        open val enabled: Boolean,
        open var remaining: Long
) : Serializable {
    abstract fun getStartTime(): Long
    abstract fun getEndTime(): Long
    abstract fun getItems(): List<ExpirationInfo>
    abstract fun getCount(): Int
}
