/*
 * Pairs a Merchant2 with a key code string, holding no behaviour.
 */
package app.model

data class MerchantKeyInfo(val merchant: Merchant2, val keyCode: String)
