/*
 * Downloads the payment sound ahead of time through the data source and stores the bytes in
 * imageData. On failure, imageData is set to null, so no earlier sound is kept.
 */
package app.payment.utilitybills

import app.model.Result2
import app.repository.PaymentSoundLoader
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsViewModel

/**
 * 決済音を事前にダウンロード
 */
class PreparePaymentSoundJob(
    private val viewModel: ActPayUtilityBillsViewModel
)  {
    suspend fun run() {
        // 決済音を事前にDL
        when (val soundResult = viewModel.repository.dataSource
            .execWithResult("決済音の取得") { @Suppress("UNCHECKED_CAST") (PaymentSoundLoader(viewModel.repository.dataSource).load() as Result2<ByteArray?>) }) {
            is Result2.Success -> {
                // The success value is typed as nullable, so imageData can still be null after a
                // success.
                viewModel.imageData.value = soundResult.value
            }
            is Result2.Failure -> {
                // できなかったら空にしておく
                viewModel.imageData.value = null
            }
        }
    }
}
