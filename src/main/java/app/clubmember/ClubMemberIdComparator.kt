/*
 * Orders club members by id through compareValues, which ranks a null id first; a null member
 * throws NullPointerException.
 */
package app.clubmember

import jp.elrirel.wallet.model.ClubMember

class ClubMemberIdComparator : Comparator<ClubMember> {
    override fun compare(o1: ClubMember?, o2: ClubMember?): Int {
        return compareValues(o1!!.id, o2!!.id)
    }
}
