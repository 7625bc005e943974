/*
 * AppComponent's retained builder creates it, and it keeps the app component and saved-state
 * holder. It hands activity and view-model builders to the rest of the chain. Each instance
 * creates its lifecycle lazily, so every caller on one retained component sees the same object.
 */
package app.di

import android.app.Activity
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/**
 * Activity-retained component: lives as long as one activity across configuration changes; builds
 * the activity component for each activity instance and the view model component for its view
 * models.
 */
class AppRetainedComponent(
    val app: AppComponent,
    val savedStateHandleHolder: SavedStateHandleHolder?,
) : HiltBaseViewHolder() {
    private val lifecycle: ActivityRetainedLifecycle by lazy {
        ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
            .provideActivityRetainedLifecycle()
    }

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        private var activity: Activity? = null

        override fun activity(activity: Activity): ActivityComponentBuilder {
            this.activity = activity
            return this
        }

        // activity() must be called first, or activity!! throws. The result is the withEntryPoints
        // proxy, with this activity as the default injection target.
        override fun build(): ActivityComponent =
            withEntryPoints(AppActivityComponent(this@AppRetainedComponent, activity!!), activity!!, app) as ActivityComponent
    }

    /**
     * Each call returns a new builder bound to this retained component.
     */
    fun viewModelComponentBuilder(): ViewModelComponentBuilder = AppViewModelComponent.Builder(this)
}
