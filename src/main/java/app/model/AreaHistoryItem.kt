package app.model

import app.merchant.search.SearchType

/**
 * An area the user searched by: an area group or a single area location (type), kept in the area
 * search history.
 */
data class AreaHistoryItem(
    val id: Long,
    val name: String,
    val type: SearchType,
)
