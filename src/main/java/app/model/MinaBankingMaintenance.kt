/*
 * Maintenance flag together with an optional message to display.
 */
package app.model

data class MinaBankingMaintenance(
    val isMaintenance: Boolean,
    val message: String?
)
