package app.usecase

import app.repository.NoticeRepository

/**
 * Wraps the notice repository as a service repository.
 */
class ServiceDependency(
    val serviceRepository: NoticeRepository
)
