/*
 * Passes a back action from the QR scan fragment to its hosting activity's back handling.
 */
package qr.transfer

internal class BackPressedAction(private val qrFragment: TransferQrFragment) : Function0<Unit> {
  override fun invoke() {
    qrFragment.activity.onBackPressed()
  }
}
