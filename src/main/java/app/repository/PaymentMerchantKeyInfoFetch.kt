/*
 * Looks up a payment QR code by wallet number and key code through transactionsApi. It returns the
 * merchant, converted with toMerchantModel, together with the key code from the response.
 * PaymentMerchantKeyInfoFetch holds the key code, so only the WalletNo is passed at call time.
 */
package app.repository

import app.model.MerchantKeyInfo
import app.model.Result2
import app.mapper.toMerchantModel
import kotlin.coroutines.Continuation

suspend fun PaymentRepository.requestMerchantKeyInfo(walletNo: WalletNo, keyCode: String): Result2<MerchantKeyInfo> {
    val merchantWithKey = transactionsApi.getPaymentQrCode(walletNo.value, keyCode)
    return Result2.Success(
        MerchantKeyInfo(
            merchant = merchantWithKey.merchant.toMerchantModel(),
            keyCode = merchantWithKey.keyCode,
        ),
    )
}

class PaymentMerchantKeyInfoFetch(
    private val repository: PaymentRepository,
    private val keyCode: String,
    completion: Continuation<*>?
) : suspend (WalletNo) -> Result2<MerchantKeyInfo> {
    override suspend fun invoke(walletNo: WalletNo) = repository.requestMerchantKeyInfo(walletNo, keyCode)
}
