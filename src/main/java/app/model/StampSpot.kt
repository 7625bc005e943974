/*
 * Serializable stamp spots share a stamp id, an acquired flag and a seq string, each declared in
 * the base constructor and overridden by every subclass. Each subclass fixes its StampType by
 * default and answers name() and label in its own way.
 */
package app.model

import java.io.Serializable

abstract class StampSpot (
        open val stampId: Long,
        open var isAcquired: Boolean,
        open var seq: String
) : Serializable {
    /**
     * Subclasses must return a non-null name, using an empty string where they have none.
     */
    abstract fun name(): String
    abstract val label: String?

    data class MerchantSpot(
            override val stampId: Long,
            val type: StampType = StampType.MERCHANT,
            override var isAcquired: Boolean = false,
            override var seq: String = "",
            val merchant: Merchant2
    ) : StampSpot(stampId, isAcquired, seq) {
        // A null merchant name becomes an empty string.
        override fun name(): String = merchant.name ?: ""
        // Passes the merchant's thumbnail URL through, so the label can still be null.
        override val label: String?
            get() = merchant.thumbnailImageUrl
    }

    data class LocationSpot(
            override val stampId: Long,
            val type: StampType = StampType.LOCATION,
            override var isAcquired: Boolean = false,
            override var seq: String = "",
            val address: String,
            val lat: Double,
            val lng: Double,
            val radius: Long
    ) : StampSpot(stampId, isAcquired, seq) {
        /**
         * The address serves as the display name, and there is no label.
         */
        override fun name(): String = address
        override val label: String?
            get() = null
    }

    /**
     * The plain variant has neither merchant nor address, so its name is empty and its label null.
     */
    data class Spot(
        override val stampId: Long,
        val type: StampType = StampType.OTHER,
        override var isAcquired: Boolean = false,
        override var seq: String = ""
    ) : StampSpot(stampId, isAcquired, seq) {
        override fun name(): String = ""
        override val label: String?
            get() = null
    }
}
