package app.listeners;

import androidx.fragment.app.Fragment;

public final class FragmentViewModelStores {

    /**
     * Returns the view model store of the fragment's host; message is used as the null-check
     * label.
     */
    public static androidx.lifecycle.g0_2 viewModelStoreOf(Fragment fragment, String message) {
        androidx.lifecycle.g0_2 store = fragment.e0().j();
        sg.i_2.d(message, store);
        return store;
    }
}
