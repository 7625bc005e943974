/*
 * Holds what one view model's component needs: the retained component, plus the saved-state handle
 * and lifecycle that the Builder collects. Either of those stays null if its setter was not
 * called. Both the provider map and the key map come from viewModelProviders on the same app
 * component.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import javax.inject.Provider

/**
 * View-model component: built by HiltViewModelFactory for each view model it creates; its map
 * creates the view models of the screens with the repositories and use cases of the app component.
 */
class AppViewModelComponent(
    val retained: AppRetainedComponent,
    val savedStateHandle: SavedStateHandle?,
    val viewModelLifecycle: ViewModelLifecycle?,
) : HiltBaseViewModelHost(), ViewModelComponent {

    /**
     * Recomputed from the app component on every call; not cached here.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        viewModelProviders(retained.app)

    /**
     * The assisted map is always empty, so no view model here is created through assisted
     * injection.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    class Builder(private val retained: AppRetainedComponent) : ViewModelComponentBuilder {
        private var savedStateHandle: SavedStateHandle? = null
        private var viewModelLifecycle: ViewModelLifecycle? = null

        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
            savedStateHandle = handle
            return this
        }

        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
            viewModelLifecycle = lifecycle
            return this
        }

        override fun build(): ViewModelComponent = AppViewModelComponent(retained, savedStateHandle, viewModelLifecycle)
    }

    /**
     * keys maps each class of the provider map to true, so the classes the factory recognizes
     * match what getHiltViewModelMap can create for the same app component.
     */
    companion object {
        /** The view model classes that HiltViewModelFactory creates through this component. */
        fun keys(app: AppComponent): Map<Class<*>, Boolean> = viewModelProviders(app).mapValues { true }
    }
}
