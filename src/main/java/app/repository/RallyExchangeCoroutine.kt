/*
 * Exchanges a stamp rally's coins for the given wallet and maps each remote RallyCoin to the app's
 * reward model via toCoin.
 */
package app.repository

import app.mapper.toCoin
import app.model.Result2
import jp.elrirel.wallet.data.remote.models.RallyCoin
import retrofit2.HttpException
import app.model.RallyReward as Coin

suspend fun StampRallyRepository.rallyExchangeCoroutine(
    id: Long,
    walletNo: WalletNo
): Result2<List<Coin>> {
    val response = stampRallyApi.exchangeRallyCoins(walletNo.value, id)

    // A non-2xx response is thrown as HttpException, so callers never receive a failed Result2
    // from here.
    if (!response.isSuccessful) {
        throw HttpException(response)
    }
    @Suppress("UNCHECKED_CAST")
    val remoteCoins = response.body() as List<RallyCoin>
    val data = remoteCoins.map { remoteCoin ->
        remoteCoin.toCoin()
    }

    return Result2.Success(data)
}
