/*
 * Formats chart value labels as whole numbers, but only for positive values.
 */
package app.listeners

import com.github.mikephil.charting.formatter.ValueFormatter

class IntegerValueFormatter: ValueFormatter(){
    override fun getFormattedValue(value: Float): String {
        // The value is truncated toward zero, so 3.7 gives "3". Zero and negative values give an
        // empty label.
        return if(value > 0) value.toInt().toString() else ""
    }
}
