/*
 * Loads the club member list into ClubMemberViewModel. A success puts the sorted members in
 * mutableClubMembers, and a failure puts its error in mutableError.
 */
package app.clubmember

import app.model.Result2
import app.repository.FindClubMembersAction
import app.usecase.CardDependency
import jp.elrirel.wallet.presentation.view.clubmember.ClubMemberViewModel

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun ClubMemberViewModel.loadClubMembers(repository: CardDependency) {
    repository.cardService.execWithResultArgWalletNo(
            "クラブ一覧を取得",
            FindClubMembersAction(repository.cardService)).run {
        // sortedWith is stable, so the id pass settles ties before the number pass. For example,
        // "2"/id 5, "1"/id 9 and "2"/id 3 end as "1"/9, "2"/3, "2"/5. Natural string order puts
        // "10" before "9".
        when (this) {
            is Result2.Success -> {
                // Ordered by club member number, equal numbers keep their id order
                mutableClubMembers.value = value
                        .sortedWith(ClubMemberIdComparator())
                        .sortedWith(ClubMemberNoComparator(naturalOrder()))
            }
            is Result2.Failure -> mutableError.value = error
        }
    }
}
