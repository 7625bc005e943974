/*
 * Handles wallet access: fetching a wallet by number, resolving a mapped wallet number from a
 * token through walletNoApi, and storing a wallet and its user as the session. Each fetch maps the
 * API wallet to the app model with the Popinfo ID from userProvider.
 */
package app.repository

import app.secure.AppConfig
import app.model.Result2
import app.model.Wallet as Wallet2
import app.wallet.integration.Firestore
import app.wallet.integration.PushNotificationSetting
import app.api.IdentityApi
import app.api.WalletApi
import app.mapper.toWalletModel
import app.model.User
import app.repository.SessionRepository.Companion.saveSession

class WalletRepository(
        val loadingState: AppConfig,
        val walletsApi: WalletApi,
        val identitiesApi: IdentityApi,
        val userProvider: PushNotificationSetting,
        private val walletNoApi: Firestore,
) : BaseRepository(loadingState) {

    /**
     * This fetch clears the loading flag after mapping; findOtherWallet does not.
     */
    suspend fun findWallet(): Result2<Wallet2> = execWithResultArgWalletNo("Wallet取得") { userNo ->
        walletsApi.getWallet(
                userNo.value
        ).toWalletModel(userProvider.getPopinfoId()).also { loadingState.setLoading(false) }.let { Result2.Success(it) }
    }

    /** Keeps the new wallet's number and its owner as the session. */
    fun Wallet2.saveInfoToGuardPrefs(user: User) {
        // The wallet number is written to the config first, then the user's session is saved into
        // the same config.
        loadingState.setWalletNo(no)
        user.saveSession(loadingState)
    }

    suspend fun findMappingWalletNo(firebaseStrToken: String): Result2<String?> {
        // A null mapping still comes back as Success(null).
        return walletNoApi.findMappingWallet(firebaseStrToken).let { Result2.Success(it) }
    }

    /**
     * The wallet number supplied to the block is ignored, and the walletNo argument is fetched
     * instead.
     */
    suspend fun findOtherWallet(walletNo: String): Result2<Wallet2> = execWithResultArgWalletNo("自分以外のWallet取得") {
        walletsApi.getWallet(
                walletNo
        ).toWalletModel(userProvider.getPopinfoId()).let { Result2.Success(it) }
    }

    /** A dealer's wallet, under the name the history screen uses. */
    suspend fun findWallet(walletNo: String): Result2<Wallet2> = findOtherWallet(walletNo)
}
