/*
 * Confirms a utility bill payment for a wallet by sending the scanned barcode's data. It then
 * builds a UtilityBills model from the confirmation's title, payee, agent, merchant and amount.
 */
package app.repository

import app.mapper.toMerchantModel
import app.model.Result2
import app.model.PaymentCode
import app.model.UtilityBills
import jp.elrirel.wallet.data.remote.models.Body11

class FindUtilityBillAction internal constructor(
    private val barcode: PaymentCode.RawCode,
    private val repository: ActPayUtilityBillsRepository
) : suspend (WalletNo) -> Result2<UtilityBills> {
    override suspend fun invoke(wallet: WalletNo): Result2<UtilityBills> {
        val utilityBillConfirm = repository.utilityBillsApi.confirmUtilityBillsPayment(
                walletNo = wallet.value,
                body = Body11(barcode = barcode.dataString)
        )
        // The !! on merchant throws when the confirmation has none, so the action fails instead of
        // building a bill. The barcode object is kept as is, while input amount, transaction id
        // and pay date start as null.
        val utilityBill = UtilityBills(
                kindName = utilityBillConfirm.title,
                payToName = utilityBillConfirm.dealWith,
                actCompanyName = utilityBillConfirm.agentName,
                merchant = utilityBillConfirm.identity.merchant!!.toMerchantModel(),
                amount = utilityBillConfirm.amount,
                barcode = barcode,
                inputAmount = null,
                transactionId = null,
                payDate = null
        )
        return Result2.Success(utilityBill)
    }
}
