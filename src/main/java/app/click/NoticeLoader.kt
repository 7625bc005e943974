/*
 * Fetches the latest notice through the campaign use case's service repository and stores it in
 * the view model.
 */
package app.click

import app.model.Result2 as Result
import app.repository.FindLatestNoticeContinuation
import jp.elrirel.wallet.presentation.view.MainViewModel

class NoticeLoader(private val viewModel: MainViewModel) {
    
    suspend fun load() {
        val serviceRepository = viewModel.campaignUseCase.serviceRepository
        // A failed fetch sets the notice to null.
        when (val result = serviceRepository.execWithResult("お知らせ情報取得", FindLatestNoticeContinuation(serviceRepository))) {
            is Result.Success -> viewModel.mutableNotice.value = result.value
            is Result.Failure -> viewModel.mutableNotice.value = null
        }
    }
}
