/*
 * Counts payment histories per counterpart wallet number over roughly the past six months. The
 * result maps each wallet number to its count, in first-seen order.
 */
package app.repository

import app.model.Result2
import jp.elrirel.wallet.data.remote.models.History
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import java.util.LinkedHashMap

suspend fun CouponRepository.findMostRecentUsage(accountHolder: AccountHolder): Result2<Map<String, Int>> {
    // Query window: from about six months back up to the end of today
    val now = org.threeten.bp.ZonedDateTime.now()
    val offset = ZoneId.systemDefault().rules.getOffset(Instant.now())
    // The seventh argument is nano-of-second, so the window ends at 23:59:59 plus 999 nanoseconds
    // today, at the offset in force now.
    val to = org.threeten.bp.ZonedDateTime.of(now.year, now.monthValue, now.dayOfMonth, 23, 59, 59, 999, offset)
    val sixMonthsBefore = to.minusMonths(6L).minusDays(1L)
    // The start is the end minus six months and one day, plus one nanosecond.
    val from = sixMonthsBefore.plusNanos(1L)
    // Every page of histories is requested, then filtered.
    val transaction = walletsApi.getAllHistories(accountHolder.value, from, to)
    logDebug("取得した直近6ヶ月の取引履歴数: ${transaction.size}")
    return Result2.Success(transaction
            .filter { it.type == History.HistoryType.PAYMENT }
            .fold(LinkedHashMap<String, Int>(), { map, history ->
                val woId = history.dealedWithWalletNo
                // A wallet number's count starts at 1 when it is first seen.
                map.apply { put(woId, (get(woId) ?: 0) + 1) }
            }))
}
