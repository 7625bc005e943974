/*
 * Holds the state of the merchant detail screen as LiveData pairs: detail, error text, loading
 * flag, sale items, a dialog flag and an API error handler. Screens get only the read-only side.
 * The loader functions prepareMerchantDetail and updateFavoriteCoroutine write through the mutable
 * getters. The fetch is a suspend function that callers must run in a coroutine. The favorite
 * update starts its own coroutine in this view model's scope.
 */
package jp.elrirel.wallet.presentation.view.merchant.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.model.ApiErrorHandler
import app.model.ProductItem
import app.model.Merchant2

import app.usecase.MerchantUseCase
import app.merchant.ui.prepareMerchantDetail
import app.merchant.ui.updateFavoriteCoroutine
import kotlinx.coroutines.launch

import jp.elrirel.wallet.presentation.view.BaseViewModel

class MerchantDetailViewModel(private val merchantUseCase: MerchantUseCase) : BaseViewModel() {

    private val _detail = MutableLiveData<Merchant2>()
    val detail: LiveData<Merchant2> = _detail

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _merchants = MutableLiveData<List<ProductItem.Sale>>()
    val merchants: LiveData<List<ProductItem.Sale>> = _merchants

    private val _showDialog = MutableLiveData<Boolean>()
    val showDialog: LiveData<Boolean> = _showDialog

    private val _location = MutableLiveData<ApiErrorHandler>()
    val location: LiveData<ApiErrorHandler> = _location

    // The detail loaders in app.merchant.ui reach the use case and the backing fields under these
    // names.
    val useCase: MerchantUseCase get() = merchantUseCase
    /**
     * Each getter returns the same MutableLiveData instance that backs the public property, so a
     * value set through it reaches that property's observers.
     */
    val mutableDetail get() = _detail
    val mutableErrorMessage get() = _errorMessage
    val mutableLoading get() = _loading
    val mutableMerchants get() = _merchants
    val mutableShowDialog get() = _showDialog
    val mutableLocation get() = _location

    /** Registers or unregisters the merchant as a favorite. */
    fun updateFavorite(merchantId: Long, isFavorite: Boolean) {
        // Returns at once; the update runs in this view model's coroutine scope.
        launch { updateFavoriteCoroutine(this@MerchantDetailViewModel, merchantId, isFavorite) }
    }

    /** Loads the merchant, the map style and the merchant's coupons that the detail pages show. */
    suspend fun fetchMerchantDetail(merchantId: Long) {
        // Suspends until prepareMerchantDetail returns. Results are not returned here; they are
        // set on the LiveData above.
        prepareMerchantDetail(this, merchantId)
    }

}
