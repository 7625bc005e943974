package app.model

/**
 * The server's version requirements for this client: the minimum and latest build numbers, the
 * app version they name, and whether an update is forced, with the server's message.
 */
data class AppVersion(
    val currentVersion: String?,
    val minimumVersion: Int?,
    val latestVersion: Int?,
    val updatedVersion: String?,
    val isForceUpdate: Boolean,
    val informativeMessage: String?,
)
