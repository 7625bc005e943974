package app.repository

import app.model.DataResult
import jp.elrirel.wallet.model.ClubMember

class FindClubMembersAction internal constructor(
    private val repository: ClubsRepository
) {
    /**
     * Returns every club; clubMemberNo is null for clubs the wallet has not joined.
     */
    suspend operator fun invoke(wallet: WalletNo): DataResult {
        val clubsResponse =
                repository.clubsApi.getClubs(walletNo = wallet.value).map {
                    ClubMember(
                            id = it.id,
                            name = it.name,
                            description = it.description,
                            rewards = it.rewards,
                            image = it.imageUrl,
                            clubMemberNo = it.member?.clubMemberNo
                    )
                }

        return DataResult.Success(clubsResponse)
    }
}
