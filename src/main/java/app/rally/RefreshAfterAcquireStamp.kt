/*
 * Reloads a rally's data after a stamp is acquired. Three repository lookups run at the same time,
 * their results are awaited in a fixed order, and the combined state is pushed to the view model's
 * LiveData fields. If any lookup fails, the function returns before any field is set, so observers
 * get either the full refresh or no change.
 */
package app.rally

import androidx.lifecycle.MutableLiveData
import app.model.Result2 as Result
import app.model.StampSpot
import jp.elrirel.wallet.model.RallyStamp
import jp.elrirel.wallet.presentation.view.rally.RallyViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Refreshes rally/stamp state after acquiring a stamp.
 */
internal suspend fun refreshAfterAcquireStamp(viewModel: RallyViewModel, rallyId: Long, stampId: Long): Unit =
    coroutineScope {
        val rallyResult = async {
            viewModel.rallyRepository.findRallyById(rallyId)
        }
        val ralliesResult = async {
            viewModel.rallyRepository.findAllParticipateRallies()
        }
        val spotsResult = async {
            viewModel.rallyRepository.findRallySpotPoints(rallyId)
        }

        // If this lookup fails, the early return still makes coroutineScope wait for the other two
        // requests to finish.
        val rallyValue = when (val r = rallyResult.await()) {
            is Result.Success -> r.value
            is Result.Failure -> return@coroutineScope
        }

        val rallyList = when (val r = ralliesResult.await()) {
            is Result.Success -> viewModel.awaitRallies(r.value)
            is Result.Failure -> return@coroutineScope
        }

        // Stamps come from the matching entry in the participated list, not from findRallyById. If
        // the rally is not in that list, the stamps and the spot points stay null.
        val rallyListWithStamps = rallyList.find { it.id == rallyId }?.stamps
        rallyValue.stamps = rallyListWithStamps

        val participatingRallies = viewModel.filterParticipatingRallies(rallyList)
        val expiredRallies = viewModel.filterExpiredRallies(rallyList)

        val spotPoints = when (val r = spotsResult.await()) {
            is Result.Success -> if (rallyListWithStamps != null) {
                viewModel.applyStampLabels(r.value, rallyListWithStamps)
                r.value
            } else null
            is Result.Failure -> return@coroutineScope
        }

        // With stampId 7, only spots whose stampId is 7 are kept and attached to the copied stamp.
        val filteredSpotPoints = spotPoints?.filter { it.stampId == stampId }
        val updatedStamp = rallyListWithStamps?.find { it.id == stampId }?.copy(
            spots = filteredSpotPoints,
        )

        // setValue must be called on the main thread.
        viewModel.selectedRally.setValue(rallyValue)
        viewModel.participatingRallies.setValue(participatingRallies)
        viewModel.expiredRallies.setValue(expiredRallies)
        viewModel.stamps.setValue(rallyListWithStamps)
        (viewModel.stampItems as MutableLiveData<List<StampSpot>?>).setValue(spotPoints)
        (viewModel.rallyStamp as MutableLiveData<RallyStamp?>).setValue(updatedStamp)
    }
