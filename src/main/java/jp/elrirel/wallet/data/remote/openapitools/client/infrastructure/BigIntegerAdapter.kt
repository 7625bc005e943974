/*
 * Converts decimal JSON strings to BigInteger and back; a non-numeric string throws
 * NumberFormatException.
 */
package jp.elrirel.wallet.data.remote.openapitools.client.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.math.BigInteger

internal class BigIntegerAdapter {
  @FromJson
  fun fromJson(value: String) = BigInteger(value)

  @ToJson
  fun toJson(value: BigInteger) = value.toString();
}
