/*
 * Republishes the fragment's current balance value as a copy whose appSetting has
 * visibleManualAreaOnTop set to false, after calling subscribeNotice(false).
 */
package app.home

import jp.elrirel.wallet.presentation.view.home.HomeFragment
import kotlin.jvm.internal.Lambda

class ReloadLatestLambda(private val fragment: HomeFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Nothing is called or written when balance has no value or its appSetting is null.
        fragment.mainViewModel.balance.value?.let { setting ->
            setting.appSetting?.let { appSetting ->
                val newSetting = setting.copy(
                    appSetting = appSetting.copy(
                        visibleManualAreaOnTop = false
                    )
                )
                fragment.mainViewModel.subscribeNotice(false)
                fragment.mainViewModel.mutableBalance.value = newSetting
            }
        }
    }
}
