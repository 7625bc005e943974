/*
 * Fragment-level component that keeps its activity component and fragment and reaches the app
 * component through the activity component. Its view-model factory uses the same keys and the
 * activity's retained component, so fragment and activity view models are made from one shared
 * source.
 */
package app.di

import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.internal.GeneratedComponent

/**
 * Fragment component: FragmentComponentManager builds one for each fragment; it injects that
 * fragment through the injector interfaces its Hilt base casts it to.
 */
class AppFragmentComponent(
    val activityComponent: AppActivityComponent,
    val fragment: Fragment,
) : FragmentComponent,
    GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint {

    val app: AppComponent get() = activityComponent.app

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            AppViewModelComponent.keys(app),
            activityComponent.retained.viewModelComponentBuilder(),
        )
}
