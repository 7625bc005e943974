/*
 * Declares the Retrofit calls for signing in and keeping a session alive: credential login, user
 * login, phone login, phone confirmation, requesting or republishing an auth code, and refreshing
 * a session. None of them is marked @Authenticated. login, loginUser, loginByPhone and
 * refreshSession return a Response, so their status and headers reach the caller even when the
 * request fails. The other three decode their body directly and throw on a non-2xx status.
 */
package app.api

import jp.elrirel.wallet.data.remote.models.Body1
import jp.elrirel.wallet.data.remote.models.Body2
import jp.elrirel.wallet.data.remote.models.Body3
import jp.elrirel.wallet.data.remote.models.Body4
import jp.elrirel.wallet.data.remote.models.Body5
import jp.elrirel.wallet.data.remote.models.Credential
import jp.elrirel.wallet.data.remote.models.InlineResponse2001
import jp.elrirel.wallet.data.remote.models.InlineResponse201
import jp.elrirel.wallet.data.remote.models.LoginResponse
import jp.elrirel.wallet.data.remote.models.LoginResponse1
import jp.elrirel.wallet.data.remote.models.SessonRefreshRequest
import jp.elrirel.wallet.data.remote.models.SessonRefreshResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * requestAuthCode and republishAuthCode both return InlineResponse201, and loginUser and
 * loginByPhone both return Response<LoginResponse1>, so one result handler can serve both calls in
 * each pair. Each call posts a JSON body of its own generated type: Body1 to Body5, Credential or
 * SessonRefreshRequest.
 */
interface SessionApi {
    /**
     * セッションのリフレッシュ セッションの有効期限の延長を行う
     * @param body 使用しているセッションの情報
     * @return [SessonRefreshResponse]
     */
    @Headers("Content-Type: application/json")
    @POST("sessions/refresh")
    suspend fun refreshSession(@Body body: SessonRefreshRequest): Response<SessonRefreshResponse>

    /**
     * 認証コードの再送要求
     */
    @Headers("Content-Type: application/json")
    @POST("sessions/auth_code/republish")
    suspend fun republishAuthCode(@Body body: Body3): InlineResponse201

    /**
     * 電話番号認証
     * @param body body
     * @return [InlineResponse2001]
     */
    @Headers("Content-Type: application/json")
    @POST("sessions/phone/confirm")
    suspend fun confirmPhone(@Body body: Body5): InlineResponse2001

    /**
     * ユーザログイン
     * @param body body
     * @return [LoginResponse1]
     */
    @Headers("Content-Type: application/json")
    @POST("sessions/user")
    suspend fun loginUser(@Body body: Body1): Response<LoginResponse1>

    /**
     * ログイン
     */
    @Headers("Content-Type:application/json")
    @POST("sessions")
    suspend fun login(@Body body: Credential): Response<LoginResponse>

    /**
     * 認証コードを取得
     * @param body body
     * @return [InlineResponse201]
     */
    @Headers("Content-Type: application/json")
    @POST("sessions/auth_code")
    suspend fun requestAuthCode(@Body body: Body2): InlineResponse201

    /**
     * 電話番号によるユーザログイン
     * @param body body
     * @return [LoginResponse1]
     */
    @Headers("Content-Type: application/json")
    @POST("sessions/phone")
    suspend fun loginByPhone(@Body body: Body4): Response<LoginResponse1>
}
