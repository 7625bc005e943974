/*
 * Handles a scanned QR code on the ticket-use screen. Each result pauses the scanner and marks the
 * fragment as having read a code. A normal payment code shows the loading dialog and starts two
 * parallel loads for the merchant's account: its usable tickets and its wallet. Any other code
 * shows a format error, and all results are posted to the view model's LiveData.
 */
package app.ticket.hold

import app.model.Merchant2
import app.model.PaymentCode
import app.model.Result2
import app.model.Ticket
import app.model.Wallet as Wallet2
import app.repository.MerchantTicketCoroutine
import app.util.Logger2 as Logger
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.ticket.hold.HoldTicketViewModel
import jp.elrirel.wallet.presentation.view.ticket.hold.UseTicketQrFragment
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class UseTicketQrScanListener(private val fragment: UseTicketQrFragment) : BarcodeCallback {
    override fun barcodeResult(result: BarcodeResult?) {
        // The scanner is paused first, so further frames do not reach this callback while the code
        // is handled.
        fragment.binding.barcodeView.pause()
        fragment.isQrRead = true
        UseTicketQrFragment.updateScanState(fragment)
        when (val paymentCode = PaymentCode.parse(result.toString(), false)) {
            is PaymentCode.NormalCode -> {
                fragment.hostActivity.loadingDialogLazy.value.show()
                // 加盟店残券取得
                val model = fragment.viewModel
                // The merchant's account number keys both the ticket query and the wallet lookup.
                val merchantWalletNo = paymentCode.accountNo
                findUsableTicketAndMerchant(model, merchantWalletNo)
            }
            else -> {
                // 読み取り失敗：QRコードエラー
                fragment.showError(
                    R.string.qr_read_error_format
                )
            }
        }
    }

    override fun possibleResultPoints(resultPoints: List<ResultPoint>?) {
        // 未使用
    }
}

/**
 * Runs in the view model's coroutine scope. Both requests start at once, and their results are
 * awaited in order, tickets first, so a slow ticket call delays merchant handling but not the
 * merchant request.
 */
private fun findUsableTicketAndMerchant(model: HoldTicketViewModel, merchantWalletNo: String) {
    model.launch {
        val usableTicketDef = async {
            val ticketRepository = model.useCase.ticketRepository
            ticketRepository.execWithResultArgWalletNo(
                "\u6307\u5b9a\u3057\u305f\u5e97\u8217\u3067\u5229\u7528\u3067\u304d\u308b\u56de\u6570\u5238\u4e00\u89a7\u53d6\u5f97",
                MerchantTicketCoroutine(ticketRepository, merchantWalletNo, null)
            )
        }
        // 加盟店取得
        val merchantDef = async {
            model.useCase.walletRepository.findWallet(merchantWalletNo)
        }

        val ticketsResult = usableTicketDef.await()
        if (ticketsResult is Result2.Success) {
            @Suppress("UNCHECKED_CAST")
            val tickets = ticketsResult.value as Iterable<Ticket.HoldSummary>
            // The same ticket objects are posted back after being changed. With a
            // selectedAcquireId, the matching ticket gets selectedCount 1 and isFromDetail is
            // posted true. Without one, false is posted once per ticket. If no ticket matches, or
            // the list is empty, nothing is posted to isFromDetail.
            model.usableTickets.postValue(tickets.map { ticket ->
                // Marks the ticket chosen on the detail screen, if any
                val selectedAcquireId = model.selectedAcquireId
                if (selectedAcquireId == null) {
                    model.isFromDetail.postValue(false)
                } else {
                    Logger.log("\u8a73\u7d30\u753b\u9762\u304b\u3089\u306e\u9077\u79fb\u3067\u3059\u3002" + selectedAcquireId)
                    if (ticket.acquireId == selectedAcquireId) {
                        ticket.selectedCount = 1L
                        model.isFromDetail.postValue(true)
                    }
                }
                ticket
            })
        } else if (ticketsResult is Result2.Failure) {
            // Both failures post to the same error LiveData, so a merchant failure posted soon
            // after can replace this one before observers see it.
            model.error.postValue(ticketsResult.error)
        }

        val merchantResult = merchantDef.await()
        if (merchantResult is Result2.Success) {
            val identity = (merchantResult.value as Wallet2).identity
            // A wallet whose identity is not a Merchant2 posts nothing to merchant.
            if (identity is Merchant2) {
                @Suppress("UNCHECKED_CAST")
                model.merchant.postValue(identity)
            }
        } else if (merchantResult is Result2.Failure) {
            model.error.postValue(merchantResult.error)
        }
    }
}
