/*
 * Prepares data for reload screens: an account record built from values saved in the reload
 * repository's shared store, a machine QR payload built from the wallet, and a maintenance status.
 * buildMachineInfo only reads storage and asks for a transaction number. getMachineQrData fetches
 * the wallet first and changes the loading and service-type state only when that fetch succeeds.
 * fetchMaintenanceStatus turns any failure into null.
 */
package app.usecase

import app.model.SaruboboBankingAccountInfo as BankingAccountInfo
import app.model.Coin
import app.model.PaymentCode
import app.model.Result2 as Result
import app.model.ServiceType
import app.model.TicketCodeGenerator
import app.platform.BankAccountNo
import app.platform.LoginId
import app.platform.Password
import app.platform.UserNo
import app.preference.ConfigReader
import app.repository.ReloadRepository
import app.repository.WalletRepository
import app.model.MaintenanceStatus
import app.repository.loadMaintenanceTime

/**
 * チャージに関する処理をまとめる窓口です。
 *
 * @param reloadApi 保存済みの設定とサービス種別を扱う窓口
 * @param reloadStore 財布の情報を取り出す保管先
 */
class ReloadUseCase(
    val reloadApi: ReloadRepository,
    private val reloadStore: WalletRepository,
) {
    /**
     * 保存済みのログイン情報や利用者情報、口座情報、秘密の質問と答えを読み出し、
     * 新しく作った取引番号と合わせて1つの口座情報にまとめます。
     *
     * @return 組み立てた口座情報
     */
    fun buildMachineInfo(): BankingAccountInfo {
        // Each field reads its own key from the same store. Absent strings stay null, and the four
        // typed values are wrapped only when present, through let. generateTicketCode is called on
        // every call of this method, and nothing here caches its value.
        val machineInfo = BankingAccountInfo(
            loginId = ConfigReader.readString(reloadApi.sharedApi.store, reloadApi.sharedApi.loginIdKey)?.let(::LoginId),
            password = ConfigReader.readString(reloadApi.sharedApi.store, reloadApi.sharedApi.passwordKey)?.let(::Password),
            userNo = ConfigReader.readString(reloadApi.sharedApi.store, reloadApi.sharedApi.userNoKey)?.let(::UserNo),
            bankAccountNo = ConfigReader.readString(reloadApi.sharedApi.store, reloadApi.sharedApi.bankAccountNoKey)?.let(::BankAccountNo),
            secretQuestion1 = ConfigReader.readString(reloadApi.sharedApi.store, reloadApi.sharedApi.secretQuestion1Key),
            secretAnswer1 = ConfigReader.readString(reloadApi.sharedApi.store, reloadApi.sharedApi.secretAnswer1Key),
            secretQuestion2 = ConfigReader.readString(reloadApi.sharedApi.store, reloadApi.sharedApi.secretQuestion2Key),
            secretAnswer2 = ConfigReader.readString(reloadApi.sharedApi.store, reloadApi.sharedApi.secretAnswer2Key),
            transactionNo = TicketCodeGenerator.generateTicketCode(reloadApi.sharedApi)
        )
        return machineInfo
    }

    /**
     * 財布の情報を取り出し、サービス種別を機器に切り替えたうえで、機器用のQRコードの内容を組み立てます。
     *
     * 金額は財布に含まれるコインから合計して求めます。コインが無いときは0です。
     *
     * @return 組み立てた機器用QRコード、または財布を取り出せなかった失敗の結果
     */
    suspend fun getMachineQrData(): Result<PaymentCode.ReloadMachineQrCode> {
        // The wallet is fetched before any state changes, so a failed fetch leaves the loading
        // flag and the service type as they were.
        val walletResult = reloadStore.findWallet()

        return when (walletResult) {
            is Result.Success -> {
                // Turns the loading state on, and nothing in this method turns it off again.
                reloadStore.loadingState.setLoading(true)
                // Switches the shared service type to Machine as a side effect before the payload
                // is returned.
                reloadApi.sharedApi.setServiceType(ServiceType.Machine)

                val wallet = walletResult.value
                // The amount adds up the heldAmount of the Coin entries, and all other balance
                // types are skipped. If balances is null the amount is 0L. For example, Coins with
                // 100 and 250 give 350.
                val amount = wallet.balances
                    ?.filterIsInstance<Coin>()
                    ?.sumOf { it.heldAmount } ?: 0L

                // The payload carries the wallet number as accountNo and the summed coin holdings
                // as coinBalance.
                Result.Success(
                    PaymentCode.ReloadMachineQrCode(
                        accountNo = wallet.no,
                        coinBalance = amount,
                    )
                )
            }

            is Result.Failure -> {
                // Rewraps the wallet error so that it fits the QR code result type.
                Result.Failure(walletResult.error)
            }
        }
    }

    /**
     * 銀行口座チャージのメンテナンス情報を取得する。取得できなかったときは null
     */
    suspend fun fetchMaintenanceStatus(): MaintenanceStatus? =
        when (val result = reloadApi.execWithResult("メンテナンス情報取得") { reloadApi.loadMaintenanceTime() }) {
            is Result.Success -> result.value
            is Result.Failure -> null
        }
}
