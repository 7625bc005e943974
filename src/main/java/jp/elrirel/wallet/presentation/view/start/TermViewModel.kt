package jp.elrirel.wallet.presentation.view.start

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.usecase.AppStartUseCase

/**
 * 初回起動 利用規約画面モデル用のViewModelクラス
 * @property useCase AppStartUseCase
 */
@HiltViewModel
class TermViewModel @Inject constructor(
    val useCase: AppStartUseCase
) : ViewModel() {
}
