/*
 * Holds the APIs and local storage used by payments. recordPayment keeps a short local list of
 * recent payments. findPaymentSound reads a configured sound URL and downloads that file inside
 * execWithResult.
 */
package app.repository

import app.api.WalletApi
import app.api.WalletApi2
import app.secure.AppConfig
import app.data.entity.PaymentHistoryEntity
import app.model.Result2
import org.threeten.bp.ZonedDateTime as DateTime
import app.util.Logger2
import app.wallet.integration.FirebaseRemoteConfig as RemoteConfigLoader
import app.wallet.integration.StorageRegistrar
import dao.QuaternaryDaoHolder

class PaymentRepository(
    val httpClient: AppConfig,
    val transactionsApi: WalletApi2,
    val walletsApi: WalletApi,
    val historyApi: QuaternaryDaoHolder,
    private val soundUrlProvider: RemoteConfigLoader,
    private val soundDownloader: StorageRegistrar,
) : BaseRepository(httpClient) {

    /**
     * Reads every stored entry and appends the new one with a null id and the current time. It
     * keeps the last five and writes them back through replace. With five already stored, the
     * oldest is dropped.
     */
    suspend fun recordPayment(merchantWalletNo: String, amount: Long) {
        val history = historyApi.dao.getAll().toMutableList().apply {
            add(
                PaymentHistoryEntity(
                    id = null,
                    accountNo = merchantWalletNo,
                    paymentAt = DateTime.now().toInstant(),
                    amount = amount
                )
            )
        }
            .takeLast(5)

        historyApi.dao.replace(history)
    }

    suspend fun findPaymentSound() = execWithResult("決済音の取得") {
        val soundUrl = soundUrlProvider.loadPaymentSoundUrl()
        Logger2.log("取得した決済音のURL: $soundUrl")
        val body = soundDownloader.downloadFile(soundUrl)
        return@execWithResult Result2.Success(body)
    }
}
