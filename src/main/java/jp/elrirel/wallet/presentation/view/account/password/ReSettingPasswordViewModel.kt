/*
 * Chooses, when the screen is created, between leaving, showing the form, or loading the user.
 * With no Popinfo ID, result becomes false and the method returns. With no stored authorization
 * token, result becomes true. With a token, the user is fetched in a coroutine. On success, the
 * user is stored in user2 and an ApiErrorHandler is posted to user. On failure, success receives
 * true.
 */
package jp.elrirel.wallet.presentation.view.account.password

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.quavalor.popinfo.sdk.Popinfo
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch
import app.util.Logger2
import app.model.ApiErrorHandler
import app.model.Result2 as Result
import app.model.User
import app.usecase.PointUsageUseCase

class ReSettingPasswordViewModel(
   val session: PointUsageUseCase
) : BaseViewModel() {

    private val _result = MutableLiveData<Boolean>()
    val result : LiveData<Boolean> = _result

    private val _success = MutableLiveData<Boolean>()
    val success: LiveData<Boolean> = _success

    private val _user = MutableLiveData<ApiErrorHandler>()
    val user: LiveData<ApiErrorHandler> = _user

    /**
     * Holds the fetched user; it stays null unless a fetch has succeeded.
     */
    var user2: User? = null

    // The names the re-setting steps post their results under.
    val mutableResult: MutableLiveData<Boolean> get() = _result
    val mutableSuccess: MutableLiveData<Boolean> get() = _success
    val mutableUser: MutableLiveData<ApiErrorHandler> get() = _user
    /**
     * mutableUser and mutableError write to the same stream, so both reach observers of user.
     */
    val mutableError: MutableLiveData<ApiErrorHandler> get() = _user

    override fun onCreate(owner: LifecycleOwner) {
        Logger2.log("ViewModelです。")

        /**
         * @brief popinfoIDを取得する。
         */
        val popinfoId = Popinfo.getPopinfoId(session.pointSettingStore.context)
        if (popinfoId == null) {
            Logger2.log("PopinfoIDがnullなので最初に戻ります")
            _result.value = false;
            // Returning here skips the token check, so result receives only false on this path.
            return
        }

        // The token may be null.
        val token = session.pointService.preferences.getAuthorization()
        /**
         * @brief すでにトークンが存在していたら、ユーザー情報を取得する。
         */
        if (token.orEmpty().isNotEmpty()) {
            Logger2.log("トークンが存在するのでユーザーを取得します")
            launch {

                session.settings.find().let { fetched ->
                    when(fetched) {
                        is Result.Success -> {
                           user2 = fetched.value

                            // Built with two empty strings and null; posting it tells the observer
                            // of user that the fetch succeeded.
                            _user.postValue(ApiErrorHandler("", "", null))

                        }
                        is Result.Failure -> {
                            // A failed fetch is reported on success as true, not on user.
                            _success.postValue(true)

                        }
                    }
                }
            }
        } else {
            Logger2.log("トークンが存在しないのでそのまま画面表示します")
            // Set synchronously in the callback, so the form can show without a posting delay.
            _result.value = true
        }

    }
}
