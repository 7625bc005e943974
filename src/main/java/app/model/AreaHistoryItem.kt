package app.model

import app.merchant.search.SearchType

/**
 * An area the user searched by: an area group or a single area location (type), kept in the area
 * search history.
 */
data class AreaHistoryItem(
    @JvmField val id: Long,
    val name: String,
    @JvmField val type: SearchType,
)
