/*
 * Request body with nickname, gender, birth date and postal code, each nullable and defaulting to
 * null, mapped to snake_case JSON keys.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate as HealthCareDate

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
