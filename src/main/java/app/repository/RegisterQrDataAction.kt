/*
 * Sends a scanned QR code's data to register a seven-bank reload, then records the SevenATM
 * service as available in preferences.
 */
package app.repository

import app.model.PaymentCode
import app.model.Result
import app.model.ServiceType
import jp.elrirel.wallet.data.remote.models.RegisterSevenbankReloadQrRequest

class RegisterQrDataAction internal constructor(
    private val rawCode: PaymentCode.RawCode,
    private val repository: SevenBankRepository
) : suspend () -> Result {
    override suspend fun invoke(): Result {
        repository.sevenBankApi.registerSevenbankReloadQr(
                RegisterSevenbankReloadQrRequest(
                        qrCode = rawCode.dataString
                )
        )
        // This runs only after the registration call returns without throwing, so a failed request
        // leaves the service flag unchanged.
        repository.preferences.setServiceAvailable(ServiceType.SevenATM)
        return Result.Empty
    }
}
