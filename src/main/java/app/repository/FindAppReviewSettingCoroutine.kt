package app.repository

import app.model.Result2

/**
 * Wraps the locally stored review setting; this path never returns a failure result.
 */
suspend fun AppSettingRepository.findAppReviewSettingCoroutine(): Result2<AppReviewSetting> {
    return Result2.Success(appReviewDataSource.get())
}

class FindAppReviewSettingCoroutine(private val repository: AppSettingRepository) : suspend () -> Result2<AppReviewSetting> {
    override suspend fun invoke() = repository.findAppReviewSettingCoroutine()
    suspend fun exec() = invoke()
}
