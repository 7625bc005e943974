/*
 * Loads the stored app setting when the lifecycle owner is created, then checks entered pincodes
 * against the pincode captured from it. Until that load succeeds, pincode stays null and
 * checkPincode does nothing. Results reach the screen only through LiveData: the remaining lock
 * time, a valid or invalid flag, or a lock signal after too many misses.
 */
package jp.elrirel.wallet.presentation.view.pincode

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.AppSetting
import app.model.LockTime
import app.model.Pincode
import app.model.Result
import app.model.Result2
import app.usecase.CardUseCase
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch
import java.util.Date

class PincodeViewModel(val cardUseCase: CardUseCase) : BaseViewModel() {

    var pincode: Pincode? = null

    private val _appSetting = MutableLiveData<AppSetting>()
    val appSetting: LiveData<AppSetting> get() = _appSetting

    val _pincodeReset = MutableLiveData<Boolean>()
    val pincodeReset: LiveData<Boolean> get() = _pincodeReset

    private val _pincodeLocked = MutableLiveData<Boolean>()
    val pincodeLocked: LiveData<Boolean> get() = _pincodeLocked

    private val _lockTime = MutableLiveData<LockTime>()
    val lockTime: LiveData<LockTime> get() = _lockTime

    private val _pincodeValid = MutableLiveData<Boolean>()
    val pincodeValid: LiveData<Boolean> get() = _pincodeValid

    /** The use case under the name PincodeSaveContinuation reads. */
    val repository: CardUseCase get() = cardUseCase

    /** Set to true by PincodeSaveContinuation once a setting save has returned. */
    val savedLiveData = MutableLiveData<Boolean>()

    override fun onCreate(owner: LifecycleOwner) {
        launch {
            // Only a successful result updates state; any other result leaves pincode null and
            // appSetting without a value.
            when (val result = cardUseCase.getOverallSetting()) {
                is Result2.Success -> {
                    val setting = result.value
                    pincode = setting.appSetting?.pincode
                    _appSetting.value = setting.appSetting!!
                }
                else -> Unit
            }
        }
    }

    fun checkPincode(
        code: String?, countMiss: Int, appSetting: AppSetting?
    ) {
        pincode?.let {
            // While a lock period is still running, the entered code is not compared at all; only
            // the remaining time is reported.
            val lockTime = it.remainingLockTime
            if (lockTime != null) {
                _lockTime.value = lockTime
            } else {
                when{
                    code == it.code -> {
                        cardUseCase.clearCountMiss()
                        // When a setting is passed, the success flag waits for the save and is
                        // emitted only if the save returns Result.Empty; any other save result
                        // emits nothing.
                        appSetting?.let { setting ->
                            launch {
                                if (cardUseCase.saveAppSetting(setting) is Result.Empty) {
                                    _pincodeValid.value = true
                                }
                            }
                        } ?: run {
                            _pincodeValid.value = true
                        }
                    }
                    (it.countMiss + 1) < countMiss -> {
                        cardUseCase.incrementCountMiss()
                        _pincodeValid.value = false
                    }
                    else -> {
                        // Too many misses: reset the counter and start the lock period.
                        cardUseCase.clearCountMiss()
                        cardUseCase.saveLockTime(Date().time)
                        _pincodeLocked.value = true
                    }
                }
            }
        }
    }
}
