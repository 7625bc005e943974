/*
 * RxJava pair function for the PIN screen; for example, (true, false) gives false.
 */
package combiners

import io.reactivex.functions.BiFunction

/** Combines the check results of the PIN and its confirmation: true only when both are valid. */
class ValidationCombiner : BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(pincodeValid: Boolean, confirmValid: Boolean): Boolean = pincodeValid && confirmValid
}
