/*
 * Pairs a wallet number with a user that may be null, and is passed to CampaignHandler.handle.
 */
package app.model

data class CampaignAttribute(val user: User?, val walletNo: String)
