/*
 * Supplies the activity's default ViewModel factory as a function, reading the property each call.
 */
package jp.elrirel.wallet.presentation.view.qr

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryGetter(private val activity: ComponentActivity) :
    (() -> ViewModelProvider.Factory) by activity::defaultViewModelProviderFactory
