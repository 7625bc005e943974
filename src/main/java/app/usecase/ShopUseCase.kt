package app.usecase

import app.model.Result2
import app.repository.AttentionLabelAction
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
}
