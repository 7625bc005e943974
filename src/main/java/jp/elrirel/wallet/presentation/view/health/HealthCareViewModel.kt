/*
 * Holds the state shared by the health care screens as pairs of LiveData and starts two background
 * loads. Each public property is the same object as its mutable twin, so a value set through
 * either reaches every observer of both. The MutableLiveData properties keep their last value for
 * observers that subscribe later. Each load method launches a coroutine that passes this view
 * model to a helper function.
 */
package jp.elrirel.wallet.presentation.view.health

import androidx.lifecycle.MutableLiveData
import app.listeners.SingleEventLiveData
import jp.elrirel.wallet.model.HealthCareBanner
import jp.elrirel.wallet.presentation.view.BaseViewModel
import app.model.ApiErrorHandler
import app.model.HealthCareChartData
import app.model.HealthCareData
import app.model.HealthCareHistory
import app.model.HealthCareUserInfo
import app.usecase.HealthScoreUseCase
import app.healthcare.AchievedHistoriesLoader
import app.healthcare.isRegisterHealthCareCoroutine
import kotlinx.coroutines.launch

/**
 * repository is public because the input fragment reads the stored nickname preference straight
 * from it.
 */
class HealthCareViewModel(
    val repository: HealthScoreUseCase
) : BaseViewModel() {
    /**
     * Null until something assigns it; nothing in this class does.
     */
    var items: List<HealthCareData>? = null

    val mutableBirthText = MutableLiveData<String>()
    /**
     * Same instance as mutableBirthText, so the fragment's seeding through one and its observer on
     * the other see the same value.
     */
    val birthText: MutableLiveData<String> = mutableBirthText

    val mutableEnabled = SingleEventLiveData<Boolean>()
    val enabled: SingleEventLiveData<Boolean> = mutableEnabled

    val mutableNavigation = SingleEventLiveData<HealthCareChartData>()
    val navigation: SingleEventLiveData<HealthCareChartData> = mutableNavigation

    val mutableSelectedItem = MutableLiveData<HealthCareData>()
    val selectedItem: MutableLiveData<HealthCareData> = mutableSelectedItem

    val mutableSelectedOption = SingleEventLiveData<HealthCareData>()
    val selectedOption: SingleEventLiveData<HealthCareData> = mutableSelectedOption

    val mutableBanners = MutableLiveData<List<HealthCareBanner>>()
    val banners: MutableLiveData<List<HealthCareBanner>> = mutableBanners

    val mutableAgeOptions = SingleEventLiveData<List<HealthCareHistory>>()
    val ageOptions: SingleEventLiveData<List<HealthCareHistory>> = mutableAgeOptions

    val mutableLoading = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = mutableLoading

    val mutableError = MutableLiveData<HealthCareUserInfo>()
    val error: MutableLiveData<HealthCareUserInfo> = mutableError

    val mutableConfirmed = SingleEventLiveData<Boolean>()
    val confirmed: SingleEventLiveData<Boolean> = mutableConfirmed

    val mutableResult = SingleEventLiveData<ApiErrorHandler>()
    val result: SingleEventLiveData<ApiErrorHandler> = mutableResult

    /** Loads the achievement history of the last thirty days into ageOptions (or result on failure). */
    fun loadAchievedHistories() {
        // Inside launch, this is the new coroutine's scope, which is handed to load together with
        // the view model.
        launch { AchievedHistoriesLoader(this@HealthCareViewModel).load(this) }
    }

    /** Checks whether the user has a health care id; the answer goes to enabled (or result on failure). */
    fun isRegisterHealthCare() {
        // The helper gets only the view model and runs inside the launched coroutine.
        launch { isRegisterHealthCareCoroutine(this@HealthCareViewModel) }
    }
}
