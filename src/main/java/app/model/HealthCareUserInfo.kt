/*
 * Bundles a day's health data with optional user attributes and an anonymous flag.
 */
package app.model

data class HealthCareUserInfo(val userAttribute: UserAttribute2?, val healthCareData: HealthCareData, val isAnonymous: Boolean) {
}
