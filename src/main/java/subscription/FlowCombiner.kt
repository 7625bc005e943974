/*
 * Subscribes a callback to a TextChangeFlow through a LambdaSubscriber that uses the shared
 * default error and completion handlers, and returns that subscriber.
 */
package subscription

import app.flow.TextChangeFlow
import io.reactivex.functions.Consumer
import app.util2.SubscriptionDefaults
import subscribers.LambdaSubscriber

object FlowCombiner {
    fun <T> subscribe(it: TextChangeFlow<T>, function: (T) -> Unit): LambdaSubscriber<T> {
        // The no-op callback is replaced by the shared empty consumer instead of being wrapped
        val onSubscribe = if (function !== NoOpConsumer) ConsumerWrapper(function) else SubscriptionDefaults.emptyConsumer
        val onError = SubscriptionDefaults.errorConsumer
        val onCompleted = SubscriptionDefaults.completeAction
        val callback = LambdaSubscriber(onSubscribe as Consumer<in T>, onError, onCompleted)
        // The subscriber is attached before it is returned, so the caller gets a live
        // subscription.
        it.subscribe(callback)
        return callback
    }

    /**
     * A sentinel that subscribe checks by identity.
     */
    object NoOpConsumer : (Any) -> Unit {
        override fun invoke(it: Any) = Unit
    }
}
