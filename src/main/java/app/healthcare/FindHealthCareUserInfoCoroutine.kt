/*
 * Starts four repository lookups at once in the given scope: saved user attributes, latest weight,
 * latest height and the anonymous setting. It then awaits them in a fixed order. The first failure
 * it meets is posted to viewModel.result and ends the function. When all four succeed, their
 * values are merged into one HealthCareUserInfo.
 */
package app.healthcare

import app.model.HealthCareData
import app.model.HealthCareUserInfo
import app.model.Result2
import app.repository.AnonymousCheckLambda
import app.repository.FindLatestHeightContinuation
import app.repository.FindLatestWeightCoroutine
import app.repository.FindUserAttributeCont
import jp.elrirel.wallet.presentation.view.health.HealthCareViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun findHealthCareUserInfoCoroutine(viewModel: HealthCareViewModel, scope: CoroutineScope) {
    // 4つの取得処理を並行して実行する
    val findUserAttributeDeferred =
        scope.async { viewModel.repository.healthRepository.execWithResult("前回保存した属性（性別・誕生月）取得", FindUserAttributeCont(viewModel.repository.healthRepository, null)) }
    // The weight lookup passes a lambda that calls findLatestWeight, whereas the other three pass
    // repository objects directly.
    val findLatestWeightInfoDeferred =
        scope.async { viewModel.repository.healthRepository.execWithResult("前回保存した体重取得", { FindLatestWeightCoroutine(viewModel.repository.healthRepository).findLatestWeight() }) }
    val findLatestHeightInfoDeferred =
        scope.async { viewModel.repository.healthRepository.execWithResult("前回保存した身長取得", FindLatestHeightContinuation(viewModel.repository.healthRepository, null)) }
    val findAnonymousCheckDeferred =
        scope.async { viewModel.repository.healthRepository.execWithResult("前回保存した属性（匿名設定）取得", AnonymousCheckLambda(viewModel.repository.healthRepository)) }

    // Results are awaited in declaration order. If several lookups fail, only the earliest in this
    // order reaches viewModel.result, and the later deferreds are left unawaited.
    val userAttributeResult = findUserAttributeDeferred.await()
    if (userAttributeResult is Result2.Failure) {
        viewModel.result.value = userAttributeResult.error
        return
    }
    val userAttribute = (userAttributeResult as Result2.Success).value

    val weightInfoResult = findLatestWeightInfoDeferred.await()
    if (weightInfoResult is Result2.Failure) {
        viewModel.result.value = weightInfoResult.error
        return
    }
    val weightInfo = (weightInfoResult as Result2.Success).value

    val heightInfoResult = findLatestHeightInfoDeferred.await()
    if (heightInfoResult is Result2.Failure) {
        viewModel.result.value = heightInfoResult.error
        return
    }
    val heightInfo = (heightInfoResult as Result2.Success).value

    val anonymousCheckResult = findAnonymousCheckDeferred.await()
    if (anonymousCheckResult is Result2.Failure) {
        viewModel.result.value = anonymousCheckResult.error
        return
    }
    val anonymousCheck = (anonymousCheckResult as Result2.Success).value

    // The date, step count and weight come from the latest weight record, and only the height
    // comes from the height record.
    val healthCareData = HealthCareData(weightInfo.date, weightInfo.stepCount, heightInfo.height, weightInfo.weight)
    // The combined result is assigned to viewModel.error.value, so observers of that LiveData
    // receive it.
    viewModel.error.value = HealthCareUserInfo(userAttribute, healthCareData, anonymousCheck)
}
