/*
 * Resumes the QR fragment's scanner view and resets its scanned flag to false.
 */
package qr.transfer

internal class StopOperationTimerAction(private val fragment: TransferQrFragment) : Function0<Unit> {
  override fun invoke() {
    fragment.binding.scannerView.resume()
    fragment.qrScanned = false
  }
}
