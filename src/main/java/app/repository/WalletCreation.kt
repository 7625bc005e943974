/*
 * Post-creation helpers: save the new identity's tokens and build its wallet model.
 */
package app.repository

import app.mapper.toWalletModel
import jp.elrirel.wallet.data.remote.models.CreateIdentityResponse
import jp.elrirel.wallet.data.remote.models.Wallet
import retrofit2.Response
import app.model.Wallet as WalletModel

/** The JWT of the new identity comes in the Authorization response header. */
internal fun WalletRepository.storeToken(response: Response<CreateIdentityResponse>) {
    // A missing header is passed on as null.
    loadingState.saveAuthorization(response.headers()["Authorization"])
    // setReauthToken is called only when a body with a reauth token came back.
    response.body()?.reauthToken?.let { loadingState.setReauthToken(it) }
}

/** The created identity's wallet, owner and balances. */
internal fun CreateIdentityResponse.toWallet(pushToken: String?): WalletModel =
    Wallet(identity, expireAt, balances).toWalletModel(pushToken)
