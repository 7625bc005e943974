/*
 * Gives the screen an AppStartUseCase and adds nothing to BaseViewModel.
 */
package jp.elrirel.wallet.presentation.view.start

import jp.elrirel.wallet.presentation.view.BaseViewModel
import app.usecase.AppStartUseCase

class ForceNoticeViewModel(
    val useCase: AppStartUseCase,
) : BaseViewModel()
