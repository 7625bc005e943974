/*
 * Completeness check over six inputs that is true only when every argument equals Boolean true.
 */
package app.core

import app.function.SenaryPredicate

/**
 * The six auth-code boxes are complete when each box's latest check passed.
 */
class AllInputsCombiner : SenaryPredicate<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean> {
    /**
     * A null or non-Boolean argument is not equal to true, so five trues and one null give false.
     */
    override fun test(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Boolean =
        p1 == true && p2 == true && p3 == true && p4 == true && p5 == true && p6 == true
}
