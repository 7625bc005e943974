/*
 * Converts JSON strings to java.net.URI and back; URI.create throws IllegalArgumentException on
 * malformed input.
 */
package jp.elrirel.wallet.data.remote.openapitools.client.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.net.URI

internal class URIAdapter {
  @FromJson
  fun fromJson(s: String) =
      URI.create(s)

  @ToJson
  fun toJson(uri: URI) =
      uri.toString()
}
