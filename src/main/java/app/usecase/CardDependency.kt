/*
 * Wraps the clubs repository so it can be passed as one dependency.
 */
package app.usecase

import app.repository.ClubsRepository

class CardDependency(
    val cardService: ClubsRepository
)
