/*
 * An engine factory whose engine is always a ThreadLocalRandomSource; createEngine is final, so
 * subclasses cannot change this.
 */
package app.engine

import factory.BaseEngineFactory
import random.ThreadLocalRandomSource
import randomness.RandomSource

open class DefaultEngineFactory : BaseEngineFactory() {
    final override fun createEngine(): RandomSource =
        ThreadLocalRandomSource()
}
