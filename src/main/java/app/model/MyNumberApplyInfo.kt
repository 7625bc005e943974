package app.model

/**
 * Pairs a service and its security code with the application status.
 */
data class MyNumberApplyInfo(
        val serviceId: String,
        val securityCode: String,
        val status: MyNumberApplyStatus
)
