/*
 * Rebuilds the detail screen's arguments from the Bundle written by
 * ActionClubMemberListToClubMemberDetail. fromBundle first checks that the "clubMember" key
 * exists, then that ClubMember can be stored in a Bundle, then that the stored value is not null.
 * It throws at the first check that fails, so a constructed instance always holds a member.
 */
package app.clubmember

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.elrirel.wallet.model.ClubMember

data class ClubMemberDetailFragmentArgs(
        val clubMember: ClubMember
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClubMemberDetailFragmentArgs {
            // Sets the class loader before any read so that the stored member is unmarshalled with
            // this app's classes.
            bundle.classLoader = ClubMemberDetailFragmentArgs::class.java.classLoader
            val __clubMember : ClubMember?
            if (bundle.containsKey("clubMember")) {
                if (Parcelable::class.java.isAssignableFrom(ClubMember::class.java) ||
                        Serializable::class.java.isAssignableFrom(ClubMember::class.java)) {
                    // If the stored value has another type, this cast throws ClassCastException.
                    __clubMember = bundle.get("clubMember") as ClubMember?
                } else {
                    throw UnsupportedOperationException(ClubMember::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__clubMember == null) {
                    throw IllegalArgumentException("Argument \"clubMember\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clubMember\" is missing and does not have an android:defaultValue")
            }
            return ClubMemberDetailFragmentArgs(__clubMember)
        }
    }
}
