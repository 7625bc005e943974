package app.usecase

import app.repository.SevenBankRepository

/**
 * Holds the shop API. No operations are defined on it yet.
 */
class ShopUseCase(

    private val shopApi: SevenBankRepository
)
