package kotlin.reflect.impl

/**
 * Represents a mutable property.
 *
 * @param V the type of the property
 */
interface KMutableProperty<V> : KPropertyBase<V> {
    /**
     * Setter of a mutable property.
     */
    interface KMutablePropertySetter<V> : KPropertyBase.KPropertyOwner<V>, KFunctionHolder<Unit>

    /**
     * Returns the setter of this mutable property.
     */
    val setter: KMutablePropertySetter<V>
}
