/*
 * Five static aliases forward to Hilt's DefaultViewModelFactories. The three activity variants all
 * call getActivityFactory and the two fragment variants call getFragmentFactory, passing both
 * arguments through unchanged. No state is held, so the call order does not matter.
 */
package jc;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt's view model factory for an activity or a fragment, wrapping the given default factory,
 * under the names the compiled callers use.
 */
public final class ViewModelFactories {
    /**
     * The private constructor keeps the class a holder of static methods only.
     */
    private ViewModelFactories() {
    }

    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegateFactory);
    }

    public static ViewModelProvider.Factory activityFactory(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegateFactory);
    }

    public static ViewModelProvider.Factory createActivity(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegateFactory);
    }

    /**
     * The fragment variants pass the fragment and delegate straight through, and the factory
     * returned is whatever Hilt builds.
     */
    public static ViewModelProvider.Factory createFragment(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
    }

    public static ViewModelProvider.Factory fragmentFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
    }
}
