/*
 * Decides, when the screen is created, how the password-setting flow should go. If Popinfo has no
 * ID yet, NOT_CREATED_ID is set at once. Otherwise the user is fetched in a coroutine.
 * ALREADY_LOGGED_IN is posted when the user has an email, and PROCEED is posted when the user has
 * none or when the fetch fails. Each private MutableLiveData is exposed read-only, and getter
 * aliases give other steps write access under different names.
 */
package jp.elrirel.wallet.presentation.view.account.password

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.quavalor.popinfo.sdk.Popinfo
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch
import app.model.ApiErrorHandler
import app.model.Result2 as Result
import app.usecase.PointUsageUseCase

class PasswordSettingViewModel(
    val session: PointUsageUseCase
) : BaseViewModel() {

    /**
     * The three outcomes the activity's result handler reacts to.
     */
    enum class LoginCheckResult { PROCEED, NOT_CREATED_ID, ALREADY_LOGGED_IN }

    private val _result = MutableLiveData<LoginCheckResult>()
    val result: LiveData<LoginCheckResult> = _result

    private val _success = MutableLiveData<Boolean>()
    val success: LiveData<Boolean> = _success

    private val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = _error


    /**
     * Despite its name, this stream carries ApiErrorHandler values.
     */
    private val _user = MutableLiveData<ApiErrorHandler>()
    val user: LiveData<ApiErrorHandler> = _user

    // The names the password-setting steps post their results under.
    val mutableSuccess: MutableLiveData<Boolean> get() = _success
    /**
     * mutableError writes to _user, so its values reach observers of user. Likewise, loginResult
     * writes to _error and is seen through error.
     */
    val mutableError: MutableLiveData<ApiErrorHandler> get() = _user
    val loginResult: MutableLiveData<Boolean> get() = _error


    /**
     * Lifecycle callback that runs once the observing activity reaches CREATED.
     */
    override fun onCreate(owner: LifecycleOwner) {



        /**@brief popinfoIDがnullのときはID未作成として通知する */
        val popinfoId = Popinfo.getPopinfoId(session.pointSettingStore.context)
        if (popinfoId == null) {
            // Set with .value because this branch runs synchronously in the lifecycle callback, so
            // observers get the value without a posting delay.
            _result.value = LoginCheckResult.NOT_CREATED_ID
        } else {
            // An unqualified launch needs BaseViewModel to be a CoroutineScope, so the fetch runs
            // in that scope.
            launch {
/** @brief ユーザーを取得する */
                when (val result  = session.settings.find()) {
/** @brief 成功した場合 */
                    is Result.Success -> {
                        result.value.let { user ->
/** @brief メールアドレスがすでに登録ずみのときはそのままログインする */
                            if (user.hasEmail) {
                               // postValue can be called from any thread. If two posts happen
                               // before dispatch, only the last one is delivered.
                               _result.postValue(LoginCheckResult.ALREADY_LOGGED_IN)
/** @brief メールアドレス未登録のときは次に進む */
                            } else {
                               _result.postValue(LoginCheckResult.PROCEED)
                            }
                        }
                    }
/** @brief ユーザーの取得に失敗しても次に進む */
                    is Result.Failure -> {
                        // A failed fetch is treated the same as a user without an email.
                        _result.postValue(LoginCheckResult.PROCEED)
                    }
                }
            }
        }
    }



}
