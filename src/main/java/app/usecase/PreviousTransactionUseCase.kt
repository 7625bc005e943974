/*
 * Looks up which transaction type ran last by matching an integer code stored in the user
 * preferences against the TransactionType codes.
 */
package app.usecase

import app.repository.WalletRepository
import app.repository.UserRepository
import jp.elrirel.wallet.presentation.common.TransactionType
import app.util.Logger2

/**
 * 直前に実行しいた業務種別を取得する
 */
class PreviousTransactionUseCase(
    private val walletRepository: WalletRepository,
    private val settings: UserRepository
) {

    fun getPreviousTransactionType(): TransactionType? {
        val config = settings.preferences
        // A missing key reads as 0. If no TransactionType has the stored code, the result is null.
        val code = config.preferences.getInt(config.key, 0)
        val type = TransactionType.values().firstOrNull { it.code == code }
        Logger2.log("直前に実行していた業務 code=$code type=$type")
        return type
    }

}
