/*
 * Request body carrying a single required barcode string.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Body11(

    @Json(name = "barcode")
    val barcode: String

)
