package jp.elrirel.wallet.data.remote.models

import ac.Json
import ac.JsonClass

/**
 * Wraps a single required "club_member_no" string.
 */
@JsonClass(generateAdapter = true)
data class WalletswalletNoclubsMember (@Json( name = "club_member_no") var clubMemberNo: String) {
}
