/*
 * Converts JSON strings to UUID and back; fromString throws IllegalArgumentException for strings
 * not in UUID form.
 */
package jp.elrirel.wallet.data.remote.openapitools.client.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.util.UUID

internal class UUIDAdapter {
  @FromJson
  fun fromJson(s: String) =
      UUID.fromString(s)

  @ToJson
  fun toJson(uuid: UUID) =
      uuid.toString()
}
