/*
 * Requests the user's point-application record and maps its numeric status to a usable-status
 * value, always returning success.
 */
package app.repository

import app.model.MyNumberApplyInfo
import app.model.Result2

suspend fun MyNumberPointRepository.findMyNumberPointCoroutine(): Result2<MyNumberApplyInfo> {
    val response = mynapointApi.requestMynaPoint()
    return Result2.Success(
        MyNumberApplyInfo(
            serviceId = response.paymentUserId,
            securityCode = response.securityCode,
            status = when (response.status) {
                // Only codes 1 and 3 have their own states; 2, 0 or any other code falls to
                // PERMISSION_NEEDED.
                1L -> MyNumberApplyInfo.UsableStatus.IMPOSSIBLE
                3L -> MyNumberApplyInfo.UsableStatus.COMPLETED
                else -> MyNumberApplyInfo.UsableStatus.PERMISSION_NEEDED
            }
        )
    )
}
