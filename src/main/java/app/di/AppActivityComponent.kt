/*
 * Hand-written activity-level component that ties one activity to its retained component and
 * reaches the app component through it. It supplies Hilt's view-model factory inputs, taken from
 * the retained component. It also builds fragment components, each wrapped in an entry-point proxy
 * bound to its fragment.
 */
package app.di

import android.app.Activity
import androidx.fragment.app.Fragment
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent

/**
 * Activity component: ActivityComponentManager builds one for each activity (with the entry points
 * that its Hilt base casts it to, see withEntryPoints) and it builds the fragment components of the
 * activity's fragments.
 */
class AppActivityComponent(
    val retained: AppRetainedComponent,
    val activity: Activity,
) : ActivityComponent,
    GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint {

    val app: AppComponent get() = retained.app

    /**
     * Builds a new factory on each call. The keys are every view model class the app component
     * provides, and the builder comes from the retained component, so view model components hang
     * off the retained component rather than this activity instance.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            AppViewModelComponent.keys(app),
            retained.viewModelComponentBuilder(),
        )

    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        private var fragment: Fragment? = null

        override fun fragment(fragment: Fragment): FragmentComponentBuilder {
            this.fragment = fragment
            return this
        }

        // fragment() must be called before build(), or fragment!! throws NullPointerException.
        // withEntryPoints wraps the component so that casts to screen entry-point interfaces
        // succeed, with this fragment as the default injection target.
        override fun build(): FragmentComponent =
            withEntryPoints(AppFragmentComponent(this@AppActivityComponent, fragment!!), fragment!!, app) as FragmentComponent
    }
}
