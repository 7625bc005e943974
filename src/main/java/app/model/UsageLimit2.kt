/*
 * Pairs an amount with a usage unit code, printed by name in toString.
 */
package app.model

import app.usage.UsageUnitNames

data class UsageLimit2(
    val usageUnit: Int,
    val amount: Long
) {
    override fun toString(): String =
        "UsageLimit(usageUnit=${UsageUnitNames.nameOf(usageUnit)}, amount=$amount)"
}
