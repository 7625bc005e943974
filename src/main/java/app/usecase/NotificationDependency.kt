/*
 * Wraps the campaign QR repository so it can be passed as one dependency.
 */
package app.usecase

import app.repository.CampaignQrRepository

class NotificationDependency(
    val notificationService: CampaignQrRepository
)
