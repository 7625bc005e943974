/*
 * Holds a device's popinfoId, which may be null, and a PIN-reset flag.
 */
package app.model

data class Device(
        val popinfoId: String?,
        val isResetPinCode: Boolean
)
