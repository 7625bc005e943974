/*
 * Orders club members by their clubMemberNo strings using the injected comparator; a null member
 * throws NullPointerException.
 */
package app.clubmember

import jp.elrirel.wallet.model.ClubMember

class ClubMemberNoComparator(private val comparator: Comparator<String>) : Comparator<ClubMember> {
    override fun compare(o1: ClubMember?, o2: ClubMember?): Int {
        return comparator.compare(o1!!.clubMemberNo, o2!!.clubMemberNo)
    }
}
