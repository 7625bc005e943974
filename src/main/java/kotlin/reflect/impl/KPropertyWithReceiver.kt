package kotlin.reflect.impl

/**
 * A property that is read from a receiver.
 *
 * @param T the type of the receiver of the property
 * @param V the type of the property value
 */
interface KPropertyWithReceiver<in T, out V> : KPropertyBase<V>, Function1<T, V> {
    /**
     * Returns the value of the property for the given [receiver].
     */
    fun get(receiver: T): V

    /**
     * The getter is narrowed to a one-argument function of the receiver, matching get(receiver).
     */
    interface KPropertyGetterWithReceiver<in T, out V> : KPropertyBase.KPropertyGetterHolder<V>, Function1<T, V>

    /**
     * Returns the getter of this property.
     */
    override val getter: KPropertyGetterWithReceiver<T, V>
}
