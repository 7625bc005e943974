package app.history

import app.model.ActionResult
import app.core.HouseholdAccountantMapper
import jp.elrirel.wallet.model.History
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryViewModel

private suspend fun TransactionHistoryViewModel.saveHouseholdAccountant(history: History) {
    when (val result = repository.householdAccountantRepository.saveHouseholdAccountant(HouseholdAccountantMapper.fromHistory(history))) {
        is ActionResult.Success -> {
            // Label info is saved only after the accountant entry succeeds, and only when a label
            // is attached.
            if (history.label != null) {
                repository.saveAttachedLabelInfo(history)
            }
            candidatesLoadingSource.value = true
        }
        is ActionResult.Failure -> {
            // The failure value goes to the labels error source, not a separate save error.
            labelsErrorSource.value = result.value
        }
    }
}
