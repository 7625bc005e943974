package jp.elrirel.wallet.data.remote.models

import ac.Json
import ac.JsonClass
import ak.HealthCareDate

/**
 * Every field is optional and nullable, so a partial update may send any subset.
 */
@JsonClass(generateAdapter = true)
data class UpdateIdentityRequest (
        @Json(name = "nickname")
        var nickname: String? = null,
        @Json(name = "gender")
        var gender: Int? = null,
        @Json(name = "birth_date")
        var birthDate: HealthCareDate? = null,
        @Json(name = "postal_code")
        var postalCode: String? = null
        )
