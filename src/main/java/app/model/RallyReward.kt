/*
 * Reward amount from a balance, numbered by seq, with a nullable expiry.
 */
package app.model

import org.threeten.bp.ZonedDateTime as t_2
import java.io.Serializable

data class RallyReward(
    val balance: RallyRewardBalance,
    val seq: Long,
    val amount: Long,
    val expireAt: t_2?
) : Serializable
