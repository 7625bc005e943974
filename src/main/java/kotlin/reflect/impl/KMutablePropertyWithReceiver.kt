/*
 * A property with a receiver that can also be written: set and the setter take both the receiver
 * and the new value.
 */
package kotlin.reflect.impl

interface KMutablePropertyWithReceiver<T, V> : KPropertyWithReceiver<T, V>, KMutableProperty<V> {
    interface KMutablePropertySetterWithReceiver<T, V> : KMutableProperty.KMutablePropertySetter<V>, Function2<T, V, Unit>

    override val setter: KMutablePropertySetterWithReceiver<T, V>

    fun set(receiver: T, value: V)
}
