/*
 * Unknown unit codes come back as their number, e.g. 5 gives "5".
 */
package app.usage

/** Names the usage-limit unit codes of app.model.UsageLimit2: 1 is one payment, 2 a day. */
object UsageUnitNames {
    fun nameOf(usageUnit: Int): String = when (usageUnit) {
        1 -> "ONCE"
        2 -> "DAY"
        else -> usageUnit.toString()
    }
}
