/*
 * Asks the reload API for its maintenance status and returns the flag and message as a
 * MaintenanceStatus.
 */
package app.repository

import app.model.MaintenanceStatus
import app.model.Result2

/**
 * メンテナンス情報をサーバーから読み込む
 */
suspend fun ReloadRepository.loadMaintenanceTime(): Result2<MaintenanceStatus> {
  val response = bankingReloadsApi.getReloadMaintenance()
  // Only a flag of exactly 1 means maintenance; 0 or any other number means none.
  val isMaintenance = response.isMaintenance == 1
  val message = response.message
  val status = MaintenanceStatus(isMaintenance = isMaintenance, message = message)
  return Result2.Success(status)
}
