/*
 * Reads the service version info and builds an AppVersion from the first Android entry in its
 * client requirements, while currentVersion comes from the top-level version.
 */
package app.repository

import app.model.AppVersion
import app.model.Result2
import jp.elrirel.wallet.data.remote.models.ClientRequirements

suspend  fun findVersion(
    repository: AppSettingRepository,
): Result2<AppVersion> = repository.servicesApi.getVersion().let { version ->
    val android = version.clientRequirements?.firstOrNull {
        it.clientType == ClientRequirements.ClientType.ANDROID
    }?.let {
        AppVersion(
            currentVersion = version.version,
            minimumVersion = it.requiredVersion,
            latestVersion = it.latestVersion,
            updatedVersion = it.appVersion,
            isForceUpdate = it.forceUpdate == 1,
            informativeMessage = it.message,
        )
    }

    // The fallback has every field null and isForceUpdate false, so this path always returns
    // Success.
    return@let Result2.Success(android ?: AppVersion(
        currentVersion = null,
        minimumVersion = null,
        latestVersion = null,
        updatedVersion = null,
        isForceUpdate = false,
        informativeMessage = null,
    ))
}
