package app.usage

/** Names the usage-limit unit codes of app.model.UsageLimit2: 1 is a day, 2 a month. */
object UsageUnitNames {
    fun nameOf(usageUnit: Int): String = when (usageUnit) {
        1 -> "DAY"
        2 -> "MONTH"
        else -> usageUnit.toString()
    }
}
