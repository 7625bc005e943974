/*
 * Serializable coin id, name and rate, each of them nullable.
 */
package app.model

import java.io.Serializable

data class CoinWithRate(val id: Long?, val name: String?, val rate: Float?) : Serializable
