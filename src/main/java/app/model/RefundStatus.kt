/*
 * States a refund can be in: requested, accepted or canceled.
 */
package app.model

enum class RefundStatus {
    REQUESTED,
    ACCEPTED,
    CANCELED
}
