/*
 * Adapts AmountFormatter.parse to the UnaryFunction interface so it can be chained; apply never
 * reads kind.
 */
package app.mapper

import app.format.AmountFormatter
import app.function.UnaryFunction

/**
 * Maps the text typed into an amount field to the amount it stands for (commas dropped, 0 when it
 * is not a number); [kind] is the caller's step number in its input pipeline.
 */
class AmountMapper(val kind: Int) : UnaryFunction<String, Long> {
    override fun apply(param: String): Long = AmountFormatter.parse(param)
}
