/*
 * Both fields default to null, so a JSON object without either key still yields a Version.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Version(
    @Json( name = "version") var version: String? = null,
    @Json( name = "client_requirements") var clientRequirements: List<ClientRequirements>? = null,
)
