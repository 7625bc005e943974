package app.repository

import app.model.Result2

/**
 * Wraps the remote review setting; this path never returns a failure result.
 */
suspend fun AppSettingRepository.findAppReviewSettingCoroutine(): Result2<Boolean> {
    return Result2.Success(loadAppReviewSetting())
}

class FindAppReviewSettingCoroutine(private val repository: AppSettingRepository) : suspend () -> Result2<Boolean> {
    override suspend fun invoke() = repository.findAppReviewSettingCoroutine()
    suspend fun exec() = invoke()
}
