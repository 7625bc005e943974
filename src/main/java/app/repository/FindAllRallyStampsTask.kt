/*
 * Fetches a rally's stamps and maps each response into a RallyStamp with a typed acquire kind. The
 * stamps are sorted by seq, ascending. A failed HTTP response is thrown as an HttpException
 * instead of being returned as a Result2.
 */
package app.repository

import app.model.Result2
import jp.elrirel.wallet.model.RallyStamp
import retrofit2.HttpException
import jp.elrirel.wallet.data.remote.models.RallyStamp as RallyStampResponse

/**
 * スタンプラリーのスタンプ一覧取得タスク
 * @property repository スタンプラリーリポジトリ
 * @property rallyId スタンプラリーID
 */
class FindAllRallyStampsTask(
    private val repository: StampRallyRepository,
    private val rallyId: Long,
) : suspend () -> Result2<List<RallyStamp>> {
    /** seq昇順でソートする為の比較クラス  */
    class RallyStampSeqComparator : Comparator<RallyStamp> {
        /**
         * This is ascending because the arguments are not swapped; a null seq sorts first.
         */
        override fun compare(lhs: RallyStamp, rhs: RallyStamp) =
            compareValues(lhs.seq, rhs.seq)
    }

    override suspend fun invoke(): Result2<List<RallyStamp>> {
        val response = repository.stampRallyApi.getRallyStamps(rallyId)
        // Only a successful status reaches the mapping; any other status falls through to the
        // throw below.
        if (response.isSuccessful) {
            return Result2.Success(
                (response.body() as List<RallyStampResponse>).map {
                    RallyStamp(
                        it.stampId,
                        it.seq,
                        it.name,
                        when (it.acquireType) {
                            1L -> RallyStamp.Companion.AcquireType.CHECK_IN
                            2L -> RallyStamp.Companion.AcquireType.PAYMENT
                            else -> RallyStamp.Companion.AcquireType.OTHER
                        },
                        it.explanation,
                        it.amount,
                        it.description,
                        it.caution,
                        it.imageUrl,
                        it.useQrcode,
                        it.useGps,
                        it.useKeyword,
                        it.code,
                    )
                }.sortedWith(
                    RallyStampSeqComparator()
                )
            )
        }
        // The exception carries the failed response, so the caller sees its status code.
        throw HttpException(response)
    }
}
