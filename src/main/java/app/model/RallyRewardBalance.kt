/*
 * Names a reward balance and the unit string its amounts use.
 */
package app.model

import java.io.Serializable

data class RallyRewardBalance(
    val id: Long,
    val name: String,
    val unit: String
) : Serializable
