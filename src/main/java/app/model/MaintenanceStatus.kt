/*
 * Holds a maintenance flag and an optional message; toString labels the text RegionIBMaintenance,
 * not the class name.
 */
package app.model

data class MaintenanceStatus(
    val isMaintenance: Boolean,
    val message: String?
) {
    override fun toString(): String = "RegionIBMaintenance(isMaintenance=$isMaintenance, message=$message)"
}
