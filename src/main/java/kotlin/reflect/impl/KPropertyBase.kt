package kotlin.reflect.impl

/**
 * A property whose value can be read through its getter.
 */
interface KPropertyBase<out V> : KCallable<V> {

    /**
     * An accessor that belongs to a property.
     */
    interface KPropertyOwner<out V> {
        /**
         * The property this accessor belongs to.
         */
        val property: KPropertyBase<V>
    }

    /**
     * A getter is both an accessor linked back to its property and a callable returning the value.
     */
    interface KPropertyGetterHolder<out V> : KPropertyOwner<V>, KFunctionHolder<V>

    /**
     * Returns the getter of this property.
     */
    val getter: KPropertyGetterHolder<V>
}
