/*
 * Supplies a java.util.Random that is the calling thread's own ThreadLocalRandom instance.
 */
package random

import platform.PlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource : PlatformRandom() {
    override fun createRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
