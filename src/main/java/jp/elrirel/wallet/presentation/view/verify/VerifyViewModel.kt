package jp.elrirel.wallet.presentation.view.verify

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.ApiErrorHandler
import app.model.DetailModel
import app.model.User
import app.model.Verify
import app.model.Wallet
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
class VerifyViewModel @Inject constructor(val useCase: HomeDependencies) : BaseViewModel() {
    /** The screen the verification was started for; read after the verification completes. */
    var transactionType: TransactionType? = null

    val verifyInfo = MutableLiveData<Verify>()
    val failure = MutableLiveData<ApiErrorHandler>()
    val walletLiveData = MutableLiveData<Wallet>()
    val userLiveData = MutableLiveData<User>()
    val inputData = MutableLiveData<DetailModel>()
    val result = MutableLiveData<Boolean>()

    fun loadUserRepository(transactionType: TransactionType?) {
        this.transactionType = transactionType
    }

    override fun onCreate(owner: LifecycleOwner) {
        viewModelScope.launch { findWalletAndUser() }
    }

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

    fun buildMailBody(context: Context, model: DetailModel): String =
        context.getString(
            R.string.bank_apply_mail_body,
            userLiveData.value?.id?.toString() ?: "",
            buildDetailText(context, model)
        )
}
