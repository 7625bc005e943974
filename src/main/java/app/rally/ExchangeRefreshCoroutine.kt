/*
 * Refreshes rally state after an exchange. Three repository lookups run concurrently and are
 * awaited in turn, and any failure ends the refresh with no view model value changed. Otherwise
 * the selected rally takes its stamps from the awaitRallies list, and the three rally lists are
 * replaced.
 */
package app.rally

import app.model.Result2
import jp.elrirel.wallet.presentation.view.rally.RallyViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun RallyViewModel.refreshAfterExchange(rallyId: Long) = coroutineScope {
    val rallyDetailDef = async { repository.findRallyById(rallyId) }
    val ralliesDef = async { repository.findAllPublicRallies() }
    val participateRalliesDef = async { repository.findAllParticipateRallies() }

    // itemの取得
    val rallyDetailRes = rallyDetailDef.await()
    // Returning early still waits for the other two lookups, because coroutineScope completes only
    // after all its children do.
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
    // Becomes null if that list has no entry with rallyId.
    rally.stamps = item?.stamps
    mapMarkers.value = null
    selectedRally.value = rally
    this@refreshAfterExchange.rallies.value = rallies_
    participatingRallies.value = filterParticipatingRallies(rallies)
    expiredRallies.value = filterExpiredRallies(rallies)
}
