/*
 * Shows, on the QR fragment, the error string for the resource ID it receives.
 */
package qr.transfer

internal class OperationTimeoutHandler(private val fragment: TransferQrFragment) : Function1<Int, Unit> {
  override fun invoke(resId: Int) {
    fragment.showErrorFromResource(resId)
  }
}
