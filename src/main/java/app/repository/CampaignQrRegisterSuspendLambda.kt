/*
 * Registers a scanned campaign QR code for an account and returns the campaign's current read
 * count and point-up value as a success.
 */
package app.repository

import app.model.CurrentCampaignQrInfo
import app.model.PaymentCode
import app.model.Result2
import jp.elrirel.wallet.data.remote.models.RegisterCampaignQrRequest

internal class CampaignQrRegisterSuspendLambda(
        private val request: PaymentCode.RawCode,
        private val repository: CampaignQrRepository,
) : suspend (AccountHolder) -> Result2<CurrentCampaignQrInfo> {

    override suspend operator fun invoke(accountNo: AccountHolder): Result2<CurrentCampaignQrInfo> {
        return repository.campaignsApi
                .registerCampaignQr(accountNo.value, RegisterCampaignQrRequest(qrCode = request.dataString))
                .let {
                    // Only these two response fields are copied, and every path ends in Success,
                    // so no failure result is built here.
                    CurrentCampaignQrInfo(currentReadCount = it.currentReadCount, currentPointUp = it.currentPointUp)
                }
                .let { Result2.Success(it) }
    }
}
