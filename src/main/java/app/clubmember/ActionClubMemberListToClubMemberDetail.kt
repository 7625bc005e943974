/*
 * Describes the navigation step from the club member list to the detail screen, carrying one
 * ClubMember. The navigation component reads actionId to choose the action and reads arguments to
 * fill its Bundle. The "clubMember" key written here is the key that
 * ClubMemberDetailFragmentArgs.fromBundle reads back.
 */
package app.clubmember

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.elrirel.wallet.model.ClubMember
import java.io.Serializable
import jp.elrirel.toyamakankou.R

data class ActionClubMemberListToClubMemberDetail(
        val clubMember: ClubMember
) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // Each read builds a fresh Bundle. Parcelable is tried before Serializable, and a
        // ClubMember type that implements neither throws.
        if (Parcelable::class.java.isAssignableFrom(ClubMember::class.java)) {
            result.putParcelable("clubMember", this.clubMember as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ClubMember::class.java)) {
            result.putSerializable("clubMember", this.clubMember as Serializable)
        } else {
            throw UnsupportedOperationException(ClubMember::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override val actionId: Int get() {
        return R.id.action_club_member_list_to_club_member_detail
    }
}
