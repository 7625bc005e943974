/*
 * Supplies the host activity's view-model store, so view models resolved through it live as long
 * as the activity.
 */
package app.auth.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplier(val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
