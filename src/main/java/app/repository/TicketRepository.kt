/*
 * Holds the book-ticket API and passes the config on to BaseRepository.
 */
package app.repository

import app.api.BookTicketApi
import app.secure.AppConfig

class TicketRepository(
    preferences: AppConfig,
    val ticketApi: BookTicketApi
) :
    BaseRepository(preferences)
