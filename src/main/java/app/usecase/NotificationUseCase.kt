/*
 * Holds one repository privately and declares no methods of its own.
 */
package app.usecase

import app.repository.MynapointRepository

class NotificationUseCase(
    private val notifier: MynapointRepository,
)
