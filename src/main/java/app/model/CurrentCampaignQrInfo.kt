/*
 * Holds the current campaign QR read count and point-up value together.
 */
package app.model

data class CurrentCampaignQrInfo(
        val currentReadCount: Long,
        val currentPointUp: Long
)
