package app.usecase

import app.model.Result2 as Result
import app.model.RallyStampAcquireStatus
import app.model.StampSpot
import app.repository.FindAllRallyStampsTask
import app.repository.FindRallyDetailCoroutine
import app.repository.LoadAcquiredRallyStampsStatusContinuation
import app.repository.MerchantRepository
import app.repository.ParticipateRalliesCoroutine
import app.repository.RallyFindAllCoroutine
import app.repository.StampRallyRepository
import app.repository.StampSpotsCoroutine
import jp.elrirel.wallet.model.Rally

/**
 * 参加しているスタンプラリー、公開中のスタンプラリー、ラリーごとの詳細やスタンプスポット、
 * スタンプ獲得状況を画面に渡す窓口です。
 *
 * @param rallyApi ラリーとスタンプスポット、スタンプ獲得状況の通信を行う処理
 */
class RallyUseCase(
    private val rallyApi: StampRallyRepository,
    val merchantStore: MerchantRepository,
) {
    /** The rally repository, under the name the view model reads it by. */
    val rallyStore: StampRallyRepository get() = rallyApi

    /** The rally repository, under the name the stamp code reader's view model reads it by. */
    val api: StampRallyRepository get() = rallyApi

    /**
     * 参加中のスタンプラリー一覧を返す。
     *
     * limit と offset は指定せず、ステータス「ALL」で取得する。
     *
     * @return 参加中のスタンプラリー一覧、または失敗の結果
     */
    suspend fun findAllParticipateRallies(): Result<List<Rally>> {
        // Null limit and offset with status "ALL" request every participating rally. The log text
        // interpolates the same literals, so it reads "limit: null offset: null". This call uses
        // the wallet-number variant, unlike the public listing below.
        val rallies = rallyApi.execWithResultArgWalletNo("参加中スタンプラリー一覧取得 limit: ${null} offset: ${null} status: ${"ALL"}",
            ParticipateRalliesCoroutine(rallyApi, null, null, "ALL")
        )

        return when (rallies) {
            is Result.Success -> {
                Result.Success(rallies.value)
            }

            is Result.Failure -> {
                // The failure is returned as is, because its type already matches
                // Result<List<Rally>>.
                rallies
            }
        }
    }

    /**
     * Lists public rallies with no limit or offset. This call does not use the wallet-number
     * variant.
     */
    suspend fun findAllPublicRallies(): Result<List<Rally>> {
        return rallyApi.execWithResult("公開スタンプラリー一覧取得", RallyFindAllCoroutine(rallyApi, null, null))
    }

    /**
     * The rally ID appears in the log description so that a failed request can be traced.
     */
    suspend fun findRallyById(rallyId: Long): Result<Rally> {
        return rallyApi.execWithResult("スタンプラリーID: $rallyId の詳細取得", FindRallyDetailCoroutine(rallyApi, rallyId))
    }

    /**
     * Stamp spots are looked up by rally ID only, without the wallet-number variant.
     */
    suspend fun findRallySpotPoints(id: Long): Result<List<StampSpot>> {
        return rallyApi.execWithResult("スタンプラリーID: $id のスタンプスポット一覧取得", StampSpotsCoroutine(rallyApi, id))
    }

    suspend fun findRallySpotStatus(id: Long): Result<List<RallyStampAcquireStatus>> {
        // Acquire status depends on the user, so this call uses the wallet-number variant.
        return rallyApi.execWithResultArgWalletNo("スタンプラリーID: $id のスタンプ獲得状況取得", LoadAcquiredRallyStampsStatusContinuation(rallyApi, id))
    }

    /**
     * A rally with its stamps; once the user has joined it (or exchanged its reward), each stamp
     * also carries whether and when the user acquired it.
     */
    suspend fun findRallyDetail(rallyId: Long): Result<Rally> {
        val rally = when (val result = findRallyById(rallyId)) {
            is Result.Success -> result.value
            is Result.Failure -> return result
        }
        val stamps = when (val result = findAllRallyStamps(rallyId)) {
            is Result.Success -> result.value
            is Result.Failure -> return Result.Failure(result.error)
        }
        if (rally.isParticipate || rally.isExchanged) {
            when (val result = findRallySpotStatus(rallyId)) {
                is Result.Success -> result.value.forEach { status ->
                    stamps.find { it.id == status.stampId }?.apply {
                        isAcquired = status.isAcquired
                        acquiredAt = status.acquiredAt
                    }
                }
                is Result.Failure -> return Result.Failure(result.error)
            }
        }
        rally.stamps = stamps
        return Result.Success(rally)
    }

    /** The stamps of a rally, in seq order. */
    suspend fun findAllRallyStamps(id: Long): Result<List<jp.elrirel.wallet.model.RallyStamp>> =
        rallyApi.execWithResult("スタンプ一覧取得", FindAllRallyStampsTask(rallyApi, id))
}
