/*
 * Exposes stamp rally calls. findStampQrCode passes execWithResultArgWalletNo a description naming
 * the rally and stamp ids, plus a StampAcquirer carrying the QR code and optional coordinates.
 */
package app.repository

import app.api.RallyApi
import app.secure.AppConfig

class StampRallyRepository(httpClient: AppConfig, val stampRallyApi: RallyApi) :
    BaseRepository(httpClient) {

    suspend fun findStampQrCode(
        stampRallyId: Long,
        stampId: Long,
        stampCode: String,
        latitude: Double?,
        longitude: Double?,
    ) =
        execWithResultArgWalletNo(
            "スタンプラリーID: $stampRallyId のスタンプID: $stampId を獲得（QRコード）",
            StampAcquirer(this, stampRallyId, stampId, stampCode, latitude, longitude)
        )
}
