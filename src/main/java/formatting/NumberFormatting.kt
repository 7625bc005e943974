package formatting

import app.format.AmountFormatter

/** The amount with thousands separators, e.g. 1234567 -> "1,234,567". */
fun Long.formatAmount(): String = AmountFormatter.format(this)

/** The number with thousands separators. */
fun Long.formatNumber(): String = AmountFormatter.format(this)
