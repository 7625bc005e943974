package app.repository

import app.model.Result2

/**
 * Wraps the locally stored review setting; this path never returns a failure result.
 */
suspend fun AppSettingRepository.findAppReviewSettingCoroutine(): Result2<AppReviewSetting> {
    return Result2.Success(appReviewDataSource.get())
}
