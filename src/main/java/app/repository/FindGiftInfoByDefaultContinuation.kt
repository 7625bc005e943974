package app.repository

/**
 * Passes straight through to the repository with no handling of its own.
 */
class FindGiftInfoByDefaultContinuation(
    private val repository: GiftRepository,
) {
    suspend operator fun invoke() = repository.findInfoByDefault()
}
