/*
 * Holds the verification state shared by the verify activity's screens. Loads publish into
 * LiveData: maintenance and failures as single events, and wallet and user through
 * findWalletAndUser, started when the observing lifecycle is created. The chosen transaction type
 * is kept in memory and in the preferences. The entered application sits in inputData for the form
 * and support mail screens, and buildDetailText and buildMailBody turn it into text.
 */
package jp.elrirel.wallet.presentation.view.verify

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.listeners.SingleEventLiveData
import app.model.ApiErrorHandler
import app.model.DetailModel
import app.model.MinaBankingMaintenance
import app.model.Result2
import app.model.User
import app.model.Verify
import app.model.Wallet
import app.repository.MaintenanceTimeLoader
import app.usecase.GatewayUseCase
import app.usecase.HomeDependencies
import app.verify.findWalletAndUser
import javax.inject.Inject
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.common.TransactionType
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Shared by the verify activity and its fragments: the identification URL, the wallet and user of
 * the applicant and the bank-account application entered on the input screen.
 */
class VerifyViewModel @Inject constructor(
    val useCase: HomeDependencies,
    val gatewayUseCase: GatewayUseCase
) : BaseViewModel() {
    /** The screen the verification was started for; read after the verification completes. */
    var transactionType: TransactionType? = null

    // Events: each value reaches one observer once, so the web step does not reopen a URL the
    // branch step already read.
    val verifyInfo = SingleEventLiveData<Verify>()
    val failure = SingleEventLiveData<ApiErrorHandler>()
    val bankingMaintenance = SingleEventLiveData<MinaBankingMaintenance>()
    val walletLiveData = MutableLiveData<Wallet>()
    val userLiveData = MutableLiveData<User>()
    @JvmField
    val inputData = MutableLiveData<DetailModel>()
    val result = MutableLiveData<Boolean>()

    /**
     * Keeps the type, also in the preferences: the verification finishes in the browser and the
     * complete screen reads it back from there as the previous transaction type.
     */
    fun loadUserRepository(transactionType: TransactionType?) {
        this.transactionType = transactionType
        // A null type only clears the in-memory value; the stored preference keeps whatever was
        // written before.
        if (transactionType != null) {
            val config = useCase.settings.preferences
            config.prefs.apply(transactionType.code, config.key)
        }
    }

    /** Reads whether bank reloads are under maintenance; the branch step checks it first. */
    fun loadMaintenance() {
        launch {
            val gateway = gatewayUseCase.gateway
            // Success and failure go to different events, so an observer of bankingMaintenance
            // never receives errors.
            when (val result = gateway.execWithResult("銀行口座チャージのメンテ時間取得", MaintenanceTimeLoader(gateway)::load)) {
                is Result2.Success -> bankingMaintenance.value = result.value
                is Result2.Failure -> failure.value = result.error
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Runs in viewModelScope, so the load is cancelled when the view model is cleared.
        viewModelScope.launch { findWalletAndUser() }
    }

    /**
     * The arguments fill the resource's placeholders in this order: last name, first name,
     * formatted birth date, store, account type, account number.
     */
    fun buildDetailText(context: Context, model: DetailModel): String =
        context.getString(
            R.string.bank_apply_detail_text,
            model.lastName,
            model.firstName,
            model.birthDate.format(VerifyActivity.DATE_FORMAT),
            model.bankStore,
            model.accountType,
            model.accountNumber
        )

    /**
     * No user id is filled in while userLiveData has no value; the detail text follows it.
     */
    fun buildMailBody(context: Context, model: DetailModel): String =
        context.getString(
            R.string.bank_apply_mail_body,
            userLiveData.value?.id?.toString() ?: "",
            buildDetailText(context, model)
        )
}
