/*
 * Serializable merchant entry whose id, name, start and end may be null.
 */
package app.model

import org.threeten.bp.ZonedDateTime as t_2
import java.io.Serializable

data class UsableMerchant(
    val id: Long?,
    val name: String?,
    val startAt: t_2?,
    val endAt: t_2?
) : Serializable
