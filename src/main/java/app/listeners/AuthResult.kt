/*
 * Lists the five outcomes a biometric prompt can end in, so callers can branch on success,
 * failure, cancellation, missing hardware or missing enrolment.
 */
package app.listeners

/** The outcome of a biometric prompt, as BiometricAuthCallback reports it. */
enum class AuthResult {
    Success,
    /** A rejected attempt, or an error without its own outcome. */
    Failed,
    /** The user closed the prompt or chose the PIN instead. */
    Cancel,
    /** The device has no usable biometric hardware. */
    UnsupportedHardware,
    /** The hardware is there but no biometrics are enrolled. */
    NoBiometricsOnHardware,
}
