/*
 * Keeps one shared Moshi builder loaded with adapters for date-time, UUID, byte array, URI and
 * big-number types, with two factories added last. ApiClient uses this builder as its default
 * serializer source, and the private Moshi is built from it lazily on first access.
 */
package api.client

import app.json.adapters.AdapterFactory
import app.json.adapters.NullableAdapterFactory
import jp.elrirel.wallet.data.remote.openapitools.client.infrastructure.BigDecimalAdapter
import jp.elrirel.wallet.data.remote.openapitools.client.infrastructure.BigIntegerAdapter
import jp.elrirel.wallet.data.remote.openapitools.client.infrastructure.ByteArrayAdapter
import jp.elrirel.wallet.data.remote.openapitools.client.infrastructure.LocalDateAdapter
import jp.elrirel.wallet.data.remote.openapitools.client.infrastructure.LocalDateTimeAdapter
import jp.elrirel.wallet.data.remote.openapitools.client.infrastructure.OffsetDateTimeAdapter
import jp.elrirel.wallet.data.remote.openapitools.client.infrastructure.URIAdapter
import jp.elrirel.wallet.data.remote.openapitools.client.infrastructure.UUIDAdapter
import com.squareup.moshi.Moshi

object AdapterRegistry {

    /**
     * Moshi asks adapters in the order they were added, so these type adapters win over the two
     * factories. Because the builder is shared and mutable, anything added to it later affects
     * every Moshi built from it afterwards.
     */
    val moshiBuilder: Moshi.Builder = Moshi.Builder().apply {
        add(OffsetDateTimeAdapter())
        add(LocalDateTimeAdapter())
        add(LocalDateAdapter())
        add(UUIDAdapter())
        add(ByteArrayAdapter())
        add(URIAdapter())
        add(BigDecimalAdapter())
        add(BigIntegerAdapter())
        add(NullableAdapterFactory())
        add(AdapterFactory())
    }

    private val moshi: Moshi by lazy {
        moshiBuilder.build()
    }

}
