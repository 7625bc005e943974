/*
 * Models areas as a sealed hierarchy: a group orders its locations and tags how many it has, and
 * each location carries coordinates, its merchants and a merchant count.
 */
package app.model

sealed class Area2 {
    data class AreaGroup(
        val id: Long,
        val name: String,
        val order: Long,
        val locations: List<AreaLocation2>,
        val type: AreaLocationStatus
    ) : Area2() {
        override fun toString(): String =
            "AreaGroup(id=$id, name=$name, order=$order, locations=$locations, type=$type)"
    }

    /**
     * distanceFromStartPoint is the only mutable field and stays null until assigned; because it
     * is a constructor property, it also counts in equals and hashCode.
     */
    data class AreaLocation2(
        val id: Long,
        val name: String,
        val order: Long,
        val lat: Double,
        val lng: Double,
        val merchants: List<Merchant2>,
        val merchantCount: Long,
        var distanceFromStartPoint: Float? = null
    ) : Area2() {
        override fun toString(): String =
            "AreaLocation(id=$id, name=$name, order=$order, lat=$lat, lng=$lng, merchants=$merchants, " +
                "merchantCount=$merchantCount, distanceFromStartPoint=$distanceFromStartPoint)"
    }

    /** How many locations an area group has: one, several, or not given. */
    enum class AreaLocationStatus {
        ONLY_ONE,
        ONLY_PLURAL,
        UNDEFINED,
    }
}
