/*
 * Maps JSON strings to their UTF-8 bytes and decodes byte arrays back as UTF-8 text.
 */
package jp.elrirel.wallet.data.remote.openapitools.client.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class ByteArrayAdapter {
    @FromJson
    fun fromJson(data: String) = data.encodeToByteArray()

    @ToJson
    fun toJson(data: ByteArray) = data.decodeToString()
}
