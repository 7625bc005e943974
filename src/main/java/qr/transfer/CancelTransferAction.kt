/*
 * Wraps the stored b_2 callback as a no-argument function that calls its proceed method when
 * invoked.
 */
package qr.transfer

import app.rally.WeakActivityCallback
import permissions.dispatcher.PermissionRequest as b_2

internal class CancelTransferAction(callback: WeakActivityCallback) : Function0<Unit> {
  private val callback: b_2 = callback

  override fun invoke() {
    callback.proceed()
  }
}
