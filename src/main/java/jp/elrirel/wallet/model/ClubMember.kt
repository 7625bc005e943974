/*
 * Serializable club member record; id and name are required, and every other field may be null.
 */
package jp.elrirel.wallet.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ClubMember(
    val id: Long,
    val name: String,
    val description: String?,
    val rewards: String?,
    val imageUrl: String?,
    val clubMemberNo: String?
) : Serializable
