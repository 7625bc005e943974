/*
 * Declared order fixes the ordinals: MERCHANT 0, LOCATION 1, OTHER 2.
 */
package app.model

/** What a rally stamp spot is: a merchant, a location, or another spot. */
enum class StampType {
    MERCHANT,
    LOCATION,
    OTHER,
}
