/*
 * Hands a fragment its activity's default ViewModel factory, passing message and factory to
 * sg.i_2.d; requireActivity throws when no activity is attached.
 */
package app.listeners;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class FragmentViewModelFactories {

    public static ViewModelProvider.Factory viewModelFactoryOf(Fragment fragment, String message) {
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        sg.i_2.d(message, factory);
        return factory;
    }
}
