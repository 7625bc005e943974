package app.usecase

import app.repository.AppSettingRepository
import app.repository.UserRepository

/**
 * Holds the card service and store. No operations are defined on it yet.
 */
class CardUseCase(
    private val cardService: AppSettingRepository,
    private val cardStore: UserRepository,
)
