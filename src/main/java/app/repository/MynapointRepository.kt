/*
 * Holds the MynaPoint API. fetchApplyInfo runs findMyNumberPointCoroutine through
 * BaseRepository.execWithResult, passing the description along.
 */
package app.repository

import app.api.MynaPointApi
import app.secure.AppConfig
import app.model.MyNumberApplyInfo
import app.model.Result2

class MynapointRepository(
        val mynapointApi: MynaPointApi,
        appConfig: AppConfig
) : BaseRepository(appConfig) {

    /**
     * マイナポイントの申請情報を取得する
     */
    suspend fun fetchApplyInfo(description: String): Result2<MyNumberApplyInfo> =
        execWithResult(description) { findMyNumberPointCoroutine() }
}
