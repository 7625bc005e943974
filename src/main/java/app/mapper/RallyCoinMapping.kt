package app.mapper

import converter.toGrantDetail
import jp.elrirel.wallet.data.remote.models.RallyCoin

/**
 * A reward a rally exchange granted: its coin with the unit, the granted amount and when that
 * amount expires, as the rally detail's exchange dialog reads it (the same as a rally's rewards).
 */
fun RallyCoin.toCoin() = toGrantDetail()
