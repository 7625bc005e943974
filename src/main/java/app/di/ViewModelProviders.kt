package app.di

import androidx.lifecycle.ViewModel
import javax.inject.Provider

/**
 * The view models that HiltViewModelFactory creates (the @HiltViewModel classes), each with its
 * constructor arguments from the app component.
 */
fun viewModelProviders(app: AppComponent): Map<Class<*>, Provider<ViewModel>> = mapOf()
