package app.model

/**
 * Pairs a service and its security code with the application status.
 */
data class MyNumberApplyInfo(
        val serviceId: String,
        val securityCode: String,
        val status: UsableStatus
) {
    /** Whether the point application can be made: status 1 is IMPOSSIBLE, 3 COMPLETED, others PERMISSION_NEEDED. */
    enum class UsableStatus {
        IMPOSSIBLE,
        PERMISSION_NEEDED,
        COMPLETED,
    }
}
