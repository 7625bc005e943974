package jp.elrirel.wallet.presentation.view.reload.bank

import androidx.lifecycle.m
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import app.model.ApiErrorHandler
import model.BankingReloadResult
import app.model.MaintenanceStatus
import app.model.ScheduledItem
import app.usecase.ReloadUseCase
import jp.elrirel.wallet.presentation.view.BaseViewModel
import app.util.Logger2

class BankingReloadViewModel(val repository: ReloadUseCase) : BaseViewModel() {
    var pointsBalance: Long = 0
    var pointsAmount: Long = 0
    val errorLiveData = MutableLiveData<ApiErrorHandler>()
    val error = errorLiveData

    val walletsLiveData = MutableLiveData<List<ScheduledItem>>()
    val wallets = walletsLiveData

    val balancesLiveData = MutableLiveData<List<ScheduledItem>>()
    val balances = balancesLiveData

    private val transactionLiveData = MutableLiveData<MaintenanceStatus>()
    val transaction = transactionLiveData

    private val reloadResultLiveData = MutableLiveData<BankingReloadResult>()
    val reloadResult = reloadResultLiveData

    val confirmedLiveData = MutableLiveData<Boolean>()
    val confirmed = confirmedLiveData

    val errorFlagLiveData = MutableLiveData<Boolean>()
    val errorFlag = errorFlagLiveData


    /**
     * The maintenance status is fetched in a coroutine, while the empty reload model is built and
     * published synchronously, so reloadResult can hold a value before transaction does.
     */
    override fun b(owner: m) {
        launch {
            transactionLiveData.i(repository.fetchMaintenanceStatus())
        }

        repository.buildMachineInfo().let {
            // Logs that the empty bank-account reload model was created, with its transaction
            // number.
            Logger2.log("預金口座チャージのモデル（空）を生成。取引ID = ${it.transactionNo}")
            reloadResultLiveData.i(it)
        }
    }
}
