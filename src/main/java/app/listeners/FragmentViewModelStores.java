/*
 * Gives a fragment its activity's ViewModelStore, so ViewModels kept there are shared with that
 * activity and its fragments.
 */
package app.listeners;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

public final class FragmentViewModelStores {

    public static ViewModelStore viewModelStoreOf(Fragment fragment, String message) {
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        sg.i_2.d(message, store);
        return store;
    }
}
