/*
 * A named task that scans the connections in e.d and counts in-use and idle ones. It then either
 * evicts the idle connection with the longest idle time or returns the nanoseconds to wait before
 * the next scan.
 */
package pj

import mj.c_2

import oj.a_2

internal class g_2(
    private val e: h_2,
    name: String
) : a_2(name, true) {
    // Closes the longest idle connection once it has expired or too many are idle;
    // otherwise returns how long to wait before the next run, or -1 when there are no connections.
    override fun a(): Long {
        val now = System.nanoTime()

        var inUseConnectionCount = 0
        var idleConnectionCount = 0
        var longestIdleConnection: f_2? = null
        var longestIdleDurationNs = Long.MIN_VALUE

        for (connection in e.d) {
            synchronized(connection) {
                // A positive result from e.b counts the connection as in use. Otherwise it has
                // been idle since connection.p.
                if (e.b(connection, now) > 0) {
                    inUseConnectionCount++
                } else {
                    idleConnectionCount++

                    val idleDurationNs = now - connection.p
                    if (idleDurationNs > longestIdleDurationNs) {
                        longestIdleDurationNs = idleDurationNs
                        longestIdleConnection = connection
                    }
                }
            }
        }

        return when {
            // Evicts when the longest idle time has reached e.a or the idle count exceeds e.e.
            longestIdleDurationNs >= e.a || idleConnectionCount > e.e -> {
                val connection = longestIdleConnection

                synchronized(connection!!) {
                    if (connection.o.isNotEmpty()) return 0L
                    // Duration was now minus p, so the sum equals now only if p is unchanged. For
                    // example, p=100 and now=500 give 400; if p moved to 450, the sum is 850, so 0
                    // asks for a prompt rescan.
                    if (connection.p + longestIdleDurationNs != now) return 0L

                    connection.i = true
                    e.d.remove(connection)
                }

                c_2.e(connection.c_4!!)
                if (e.d.isEmpty()) e.b.a()
                0L
            }

            idleConnectionCount > 0 -> {
                // For example, e.a of 300 s with 120 s idle gives 180 s until that connection
                // would reach the limit.
                e.a - longestIdleDurationNs
            }

            inUseConnectionCount > 0 -> {
                e.a
            }

            else -> {
                -1L
            }
        }
    }
}
