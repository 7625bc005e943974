/*
 * Represents a category with a required id, name and parent_id. None has a default, so the JSON
 * must supply all three.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class Category(
    @Json(name= "id") var id: Long,
    @Json(name= "name") var name: String,
    @Json(name= "parent_id") var parentId: Long
)
