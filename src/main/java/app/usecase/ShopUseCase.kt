package app.usecase

import app.model.PaymentCode
import app.model.Result
import app.model.Result2
import app.repository.AttentionLabelAction
import app.repository.RegisterQrDataAction
import app.repository.SevenBankRepository

/**
 * Holds the shop API and reads the attention label through it.
 */
class ShopUseCase(

    val shopApi: SevenBankRepository
) {
    /**
     * セブン銀行チャージ画面の注意文言を取得する
     */
    suspend fun fetchAttentionLabel(): Result2<String> =
        shopApi.execWithResult("注意文言の取得", AttentionLabelAction(shopApi))
            .also { shopApi.companyCode = shopApi.transferSource.findSevenBankCompanyCode() }

    /**
     * セブン銀行ATMのQRコードを登録する (Empty when registered, else the error)
     */
    suspend fun registerQrData(code: PaymentCode.RawCode): Result =
        shopApi.execWithComplete("セブン銀行QR連携", RegisterQrDataAction(code, shopApi))
}
