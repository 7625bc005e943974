/*
 * Holds one replaceable supplier, shared through a single static instance. By default the supplier
 * yields a Value that wraps null.
 */
package app.internal

import java.util.function.Supplier

/**
 * Holds the supplier NavigationUtils.supplierValue reads; until one is set it supplies no value.
 */
class SupplierHolder {
    /**
     * Replacing the supplier on instance changes what every later reader receives.
     */
    var supplier: Supplier<Value> = Supplier { Value(null) }

    class Value(private val value: Any?) {
        fun value(): Any? = value
    }

    companion object {
        @JvmStatic
        val instance = SupplierHolder()
    }
}
