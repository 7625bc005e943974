package app.listeners;

import androidx.fragment.app.Fragment;

public final class FragmentViewModelFactories {

    /**
     * Returns the default view model factory of the fragment's host, null-checked under message.
     */
    public static androidx.lifecycle.f0_2.b_2 viewModelFactoryOf(Fragment fragment, String message) {
        androidx.lifecycle.f0_2.b_2 factory = fragment.e0().e();
        sg.i_2.d(message, factory);
        return factory;
    }
}
