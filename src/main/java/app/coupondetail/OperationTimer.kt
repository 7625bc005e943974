/*
 * Wrapper over TimeOperationUseCase whose stop() only records an operation start there.
 */
package app.coupondetail

import app.usecase.TimeOperationUseCase

/**
 * Timing of the coupon detail screen: stopping it records the start of the operation that follows
 * (the purchase), from which that screen counts its time-out.
 */
class OperationTimer(private val timeOperation: TimeOperationUseCase) {
    fun stop() {
        timeOperation.recordOperationStart()
    }
}
