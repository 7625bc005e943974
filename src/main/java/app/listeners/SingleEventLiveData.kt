/*
 * A MutableLiveData whose observers are wrapped in SingleShotObserver, which shares the pending
 * flag.
 */
package app.listeners

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventLiveData<T> : MutableLiveData<T>() {

  @JvmField
  internal val pending = AtomicBoolean(false)

  override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
    // Each value set is delivered to only one observer call
    super.observe(owner, SingleShotObserver(this, observer))
  }

  override fun setValue(value: T?) {
    // Set before dispatch, since super.setValue notifies active observers synchronously.
    pending.set(true)
    super.setValue(value)
  }
}
