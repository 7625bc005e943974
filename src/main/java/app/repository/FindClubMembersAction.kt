/*
 * Loads the clubs for a wallet and turns each one into a ClubMember. It keeps the club's
 * descriptive fields and the membership number when one exists.
 */
package app.repository

import app.model.Result2
import jp.elrirel.wallet.model.ClubMember

class FindClubMembersAction internal constructor(
    private val repository: ClubsRepository
) : suspend (WalletNo) -> Result2<List<ClubMember>> {
    override suspend fun invoke(wallet: WalletNo): Result2<List<ClubMember>> {
        val clubsResponse =
                repository.clubsApi.getClubs(walletNo = wallet.value).map {
                    // Because member is nullable, a club with no member entry gets a null
                    // clubMemberNo instead of throwing.
                    ClubMember(
                            id = it.id,
                            name = it.name,
                            description = it.description,
                            rewards = it.rewards,
                            imageUrl = it.imageUrl,
                            clubMemberNo = it.member?.clubMemberNo
                    )
                }

        return Result2.Success(clubsResponse)
    }
}
