/*
 * Resumes the QR fragment's scanner view and clears its scanned flag.
 */
package qr.transfer

internal class ResetOperationTimerAction(private val fragment: TransferQrFragment) : Function0<Unit> {
  override fun invoke() {
    fragment.binding.scannerView.resume()
    fragment.qrScanned = false
  }
}
