package app.repository

/** One coin of a confirmed reload as the confirm screen lists it. */
data class DisplayReloadItem(
    val id: Long,
    val name: String,
    val amount: Long,
    val description: String?,
)
