package app.model

import java.io.Serializable

/**
 * 付与率つきコイン（ボーナス・還元）。
 */
data class CoinWithRate2(
    val id: Long?,
    val name: String?,
    val rate: Float?
) : Serializable
