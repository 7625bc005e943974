package app.repository

import app.mapper.toMerchantModel
import app.model.DataResult
import app.model.PaymentCode
import app.model.UtilityBills
import jp.elrirel.wallet.data.remote.models.Body11

class FindUtilityBillAction internal constructor(
    private val barcode: PaymentCode.RawCode,
    private val repository: ActPayUtilityBillsRepository
) {
    /**
     * Sends the scanned barcode for confirmation and builds the bill shown before payment.
     */
    suspend operator fun invoke(wallet: WalletNo): DataResult {
        val utilityBillConfirm = repository.utilityBillsApi.confirmUtilityBillsPayment(
                walletNo = wallet.value,
                request = Body11(barcode = barcode.dataString)
        )
        // Balance, id and payment date stay null because they only exist once payment is done.
        val utilityBill = UtilityBills(
                title = utilityBillConfirm.title,
                customerNo = utilityBillConfirm.dealWith,
                agentName = utilityBillConfirm.agentName,
                merchant = utilityBillConfirm.identity.merchant!!.toMerchantModel(),
                amount = utilityBillConfirm.amount,
                barcode = barcode,
                balance = null,
                id = null,
                dateOfPayment = null
        )
        return DataResult.Success(utilityBill)
    }
}
