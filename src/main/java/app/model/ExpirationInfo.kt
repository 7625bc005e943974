package app.model

import java.io.Serializable

data class ExpirationInfo(
    val amount: Long,
    val date: ak.t_2?
) : Serializable {
    /**
     * A missing date counts as expired, so no date always gives true.
     */
    fun isExpired(): Boolean {
        val date = this.date ?: return true
        val now = ak.t_2.W()
        return now < date
    }
}
