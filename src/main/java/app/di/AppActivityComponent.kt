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
import app.startup.ForceNoticeComponent
import app.startup.SplashNavigation
import app.ui.about.CustomWebViewEntryPoint
import app.ui.about.RegisteredTrademarkEntryPoint

/**
 * Activity component: ActivityComponentManager builds one for each activity; it injects that
 * activity through the injector interfaces its Hilt base casts it to, and builds the fragment
 * components of the activity's fragments.
 */
class AppActivityComponent(
    val retained: AppRetainedComponent,
    val activity: Activity,
) : ActivityComponent,
    GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ForceNoticeComponent,
    SplashNavigation,
    CustomWebViewEntryPoint,
    RegisteredTrademarkEntryPoint {

    val app: AppComponent get() = retained.app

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

        override fun build(): FragmentComponent = AppFragmentComponent(this@AppActivityComponent, fragment!!)
    }

    // The no-argument injectors: this component was built for one activity (activity), so they
    // inject that one.

    override fun injectForceNoticeActivity() {
        // ForceNoticeActivity declares no @Inject member.
    }

    override fun navigateNext() {
        // SettlementInjector's injector: SettlementActivity declares no @Inject member.
    }

    override fun injectCustomWebViewActivity() {
        // CustomWebViewActivity declares no @Inject member.
    }

    override fun injectRegisteredTrademarkActivity() {
        // RegisteredTrademarkActivity declares no @Inject member.
    }
}
