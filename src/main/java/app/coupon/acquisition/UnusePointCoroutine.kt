/*
 * Turns point usage off in the user repository. On Result.Empty it sets isAvailableLiveData to
 * false; on Result.Failure it only logs, and the LiveData keeps its value.
 */
package app.coupon.acquisition

import app.util.Logger2
import app.model.Result
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionViewModel

class UnusePointCoroutine(
    private val acquisitionViewModel: CouponAcquisitionViewModel
) {
    suspend operator fun invoke() {
        when (val result = acquisitionViewModel.userRepository.updatePointUsageSetting(false)) {
            is Result.Empty -> {
                acquisitionViewModel.isAvailableLiveData.value = false
            }
            is Result.Failure -> {
                Logger2.log("ポイントの保存に失敗")
            }
        }
    }
}
