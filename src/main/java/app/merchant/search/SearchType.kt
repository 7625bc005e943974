/*
 * Merchant search modes; extra is one mutable slot per constant, shared app-wide.
 */
package app.merchant.search

enum class SearchType {
    KEYWORD,
    NEAR_BY,
    AREA_GROUP,
    AREA_LOCATION,
    CATEGORY,
    FAVORITE,
    TAG,
    NONE;

    var extra: Any? = null
}
