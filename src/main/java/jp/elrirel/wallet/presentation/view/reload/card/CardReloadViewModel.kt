/*
 * Holds the four LiveData streams of the card reload screen: card list, processing, result and
 * error. Each stream pairs a mutable source with a read-only view that CardReloadActivity
 * observes.
 */
package jp.elrirel.wallet.presentation.view.reload.card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.elrirel.wallet.presentation.view.BaseViewModel
import app.model.ApiErrorHandler
import app.model.ScheduledItem
import app.usecase.ReloadUseCase

/**
 * カードチャージ画面のビューモデル。
 */
class CardReloadViewModel(val repository: ReloadUseCase) : BaseViewModel() {

    val mutableCardList = MutableLiveData<List<ScheduledItem>>()
    val cardList: LiveData<List<ScheduledItem>> = mutableCardList

    /**
     * Processing carries a Boolean, and the activity hands it to CardReloadResultObserver.
     */
    val mutableProcessing = MutableLiveData<Boolean>()
    val processing: LiveData<Boolean> = mutableProcessing

    val mutableResult = MutableLiveData<ApiErrorHandler>()
    val result: LiveData<ApiErrorHandler> = mutableResult

    val mutableError = MutableLiveData<ApiErrorHandler>()
    val error: LiveData<ApiErrorHandler> = mutableError

}
