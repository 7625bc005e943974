/*
 * Reads the cached payment sound URL, logs it, downloads the file through settings and returns it
 * as an untyped success.
 */
package app.repository

import app.model.Result2
import app.util.Logger2

class PaymentSoundLoader(
    private val repository: ActPayUtilityBillsRepository,
) {
    suspend fun load(): Result2<*> {
        val url = repository.cache.loadPaymentSoundUrl()

        Logger2.log("取得した決済音のURL: $url")

        val file = repository.settings.downloadFile(url)
        return Result2.Success(file)
    }
}
