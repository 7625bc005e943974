/*
 * Refreshes rally state after joining a rally. Three repository lookups run concurrently and are
 * awaited in turn, and any failure ends the refresh with no view model value changed. Otherwise
 * the selected rally takes its stamps from the awaitRallies list, and the three rally lists are
 * replaced.
 */
package app.rally

import app.model.Result2
import jp.elrirel.wallet.presentation.view.rally.RallyViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun RallyViewModel.refreshAfterParticipate(rallyId: Long) = coroutineScope {
    val rallyDetailDef = async { repository.findRallyById(rallyId) }
    val ralliesDef = async { repository.findAllPublicRallies() }
    val participateRalliesDef = async { repository.findAllParticipateRallies() }

    // itemの取得
    val rallyDetailRes = rallyDetailDef.await()
    // Returns from the scope only after the other two async lookups also finish.
    if (rallyDetailRes is Result2.Failure) {
        return@coroutineScope
    }
    val rally = (rallyDetailRes as Result2.Success).value
    val ralliesRes = ralliesDef.await()
    if (ralliesRes is Result2.Failure) {
        return@coroutineScope
    }
    val rallies_ = (ralliesRes as Result2.Success).value
    val participateRalliesRes = participateRalliesDef.await()
    if (participateRalliesRes is Result2.Failure) {
        return@coroutineScope
    }
    val participateRallies = (participateRalliesRes as Result2.Success).value

    // 各リスト更新
    val rallies = awaitRallies(participateRallies)
    val item = rallies.find { it.id == rallyId }
    // Null when no entry in that list has rallyId.
    rally.stamps = item?.stamps
    // Clears participateDone here, whereas the exchange refresh clears mapMarkers instead.
    participateDone.value = null
    selectedRally.value = rally
    this@refreshAfterParticipate.rallies.value = rallies_
    participatingRallies.value = filterParticipatingRallies(rallies)
    expiredRallies.value = filterExpiredRallies(rallies)
}
