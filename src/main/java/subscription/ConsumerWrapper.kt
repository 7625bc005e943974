/*
 * Adapts a Kotlin function to RxJava's Consumer interface.
 */
package subscription

import io.reactivex.functions.Consumer

class ConsumerWrapper<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(it: T) = function(it)
}
