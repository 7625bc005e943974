package format

import app.format.AmountFormatter

/** The amount with thousands separators, e.g. 1234567 -> "1,234,567". */
fun Long.toCurrencyFormat(): String = AmountFormatter.format(this)
