/*
 * Loads the club list when the observed lifecycle reaches onCreate. loadClubMembers runs in
 * viewModelScope, so the work is cancelled when the view model is cleared. The club list and
 * errors are exposed as read-only LiveData beside their public mutable fields.
 */
package jp.elrirel.wallet.presentation.view.clubmember

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.clubmember.loadClubMembers
import app.model.ApiErrorHandler
import app.usecase.CardDependency
import jp.elrirel.wallet.model.ClubMember
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch

class ClubMemberViewModel(private val cardDependency: CardDependency) : BaseViewModel() {

    // 会員クラブ一覧
    val mutableClubMembers = MutableLiveData<List<ClubMember>>()
    val clubMembers: LiveData<List<ClubMember>>
        get() = mutableClubMembers

    // エラー
    val mutableError = MutableLiveData<ApiErrorHandler>()
    val error: LiveData<ApiErrorHandler>
        get() = mutableError

    override fun onCreate(owner: LifecycleOwner) {
        viewModelScope.launch {
            // Each onCreate callback launches a new load, and only cardDependency is passed in.
            loadClubMembers(cardDependency)
        }
    }
}
