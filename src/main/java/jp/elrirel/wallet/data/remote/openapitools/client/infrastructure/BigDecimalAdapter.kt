/*
 * Converts JSON strings to BigDecimal and back, writing plain digits without an exponent, so 1E+3
 * becomes "1000".
 */
package jp.elrirel.wallet.data.remote.openapitools.client.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.math.BigDecimal

internal class BigDecimalAdapter {
    @FromJson
    fun fromJson(value: String) = BigDecimal(value)

    @ToJson
    fun toJson(value: BigDecimal) = value.toPlainString();
}
