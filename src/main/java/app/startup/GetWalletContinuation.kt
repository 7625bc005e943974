/*
 * Loads the wallet, its holding limits and the user in parallel inside one coroutineScope, then
 * publishes a completed wallet on the view model. The results are awaited in a fixed order: user,
 * then limits, then wallet. The first failure found in that order goes to errors, and the function
 * returns without setting wallet. The continuation class runs this as a suspend block and ignores
 * scope and completion.
 */
package app.startup

import jp.elrirel.wallet.presentation.view.start.InitializeViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.model.Result2
import app.repository.AmountHoldLimitsLoader as AmountHoldLimitsContinuation
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * `InitializeViewModel.getWallet` で実行される処理。
 * 並列で
 * - Wallet情報の取得
 * - 保有上限の取得
 * - ユーザー情報の取得
 * を行い、いずれかが失敗したら [InitializeViewModel.errors] にエラーを流して中断、
 * 全て取得できたら Wallet にユーザー情報と保有上限を反映して
 * [InitializeViewModel.wallet] に流す。
 */
suspend fun InitializeViewModel.getWallet(): Unit = coroutineScope {
    // 非同期でWalletを取得する。
    val walletAsync = async {
        useCase.settings.findWallet()
    }

    // 非同期で保有上限を取得する。
    val limitsAsync = async {
        useCase.settings.execWithResultArgWalletNo(
            "Wallet取得の保有上限取得", AmountHoldLimitsContinuation(useCase.settings)
        )
    }

    // 非同期でユーザー情報を取得する。
    val userAsync = async {
        useCase.userSettings.find()
    }

    // ユーザー情報を取得して保持する。
    val user = when (val it = userAsync.await()) {
        is Result2.Success -> {
            // ユーザー情報を保持して次の処理へ。
            it.value
        }
        is Result2.Failure -> {
            // エラーを通知する。
            errors.value = it.error
            // Returning early does not cancel the other async jobs, because coroutineScope still
            // waits for them to finish. Their results are then discarded.
            return@coroutineScope
        }
    }

    // 上限情報を取得して保持する。
    val limits = when (val it = limitsAsync.await()) {
        is Result2.Success -> {
            // 上限情報を保持して次の処理へ。
            it.value
        }
        is Result2.Failure -> {
            // エラーを通知する。
            errors.value = it.error
            return@coroutineScope
        }
    }

    // Walletを取得して保持する。
    when (val result = walletAsync.await()) {
        is Result2.Success -> {
            // Walletにユーザー情報と保有上限を反映して通知する。
            val completed = result.value.copy(identity = user)
            // Limits are applied to the copy that carries the user as identity before it is
            // published, so observers never receive a wallet without them.
            completed.applyLimits(limits)
            wallet.value = completed
        }

        is Result2.Failure -> {
            errors.value = result.error
        }
    }
}

/**
 * [getWallet] as the block InitializeActivity's handlers launch on the view model.
 */
class GetWalletContinuation(
    private val viewModel: InitializeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getWallet()
}
