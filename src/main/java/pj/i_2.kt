/*
 * Builds, once in init, the list of proxies to try for an address. Index b walks that list, and
 * a() reports whether any proxy or any entry in d remains.
 */
package pj

import d.o_2

import java.net.InetSocketAddress
import java.net.Proxy

import lj.e0_2
import lj.e_2
import lj.n_2

internal class i_2(
    address: lj.a_2,
    routeDatabase: o_2,
    call: c_2,
    eventListener: n_2
) {
    private val e: lj.a_2 = address
    private val f: o_2 = routeDatabase
    private val g: e_2 = call
    private val h: n_2 = eventListener

    private var a: List<Proxy> = emptyList()
    private var c: List<InetSocketAddress> = emptyList()

    private val d = ArrayList<e0_2>()

    private var b = 0

    init {
        val proxy = address.j

        // An explicit proxy wins; otherwise ask the proxy selector, falling back to a direct connection.
        a = if (proxy != null) {
            listOf(proxy)
        } else {
            val uri = address.a.g()

            // A URI without a host, like a null or empty selector answer, yields the list built
            // from Proxy.NO_PROXY.
            if (uri.host == null) {
                mj.c_2.l(Proxy.NO_PROXY)
            } else {
                val proxies: List<Proxy>? = address.k.select(uri)

                if (proxies.isNullOrEmpty()) {
                    mj.c_2.l(Proxy.NO_PROXY)
                } else {
                    mj.c_2.x(proxies)
                }
            }
        }
    }

    /**
     * True while b still points inside a or d holds entries.
     */
    fun a(): Boolean = b < a.size || d.isNotEmpty()

    /**
     * Walks a fixed list with cursor a; a() stays true until the cursor reaches the list size.
     */
    class a_2(
        b: ArrayList<e0_2>
    ) {
        var a = 0
        val b: List<e0_2> = b

        fun a(): Boolean = a < b.size
    }
}
