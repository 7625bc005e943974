/*
 * Supplies the activity's ViewModelStore as a function, reading it at each call.
 */
package jp.elrirel.wallet.presentation.view.qr

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreGetter(private val activity: ComponentActivity) :
    (() -> ViewModelStore) by activity::viewModelStore
