/*
 * Lists the clubs inside ClubMemberActivity. On view creation it sets up the activity toolbar for
 * this page and subscribes numbered listener objects to the view model's club list and error
 * streams. It then adds the view model as an observer of the activity lifecycle, which starts the
 * load. ClubMemberItem is the Groupie bindable row for one club: it puts the club into
 * row_club_member and sets up the card's click.
 */
package jp.elrirel.wallet.presentation.view.clubmember

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.clubmember.ClubMemberListFragmentBase
import app.databinding.ClubMemberItemBinding
import app.databinding.ListProgressBinding2
import app.util.Exceptions
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.ClubMember

class ClubMemberListFragment : ClubMemberListFragmentBase() {
    /**
     * Fragment viewModels() is scoped to this fragment, so this is a different instance from the
     * one declared in ClubMemberActivity.
     */
    private val viewModel: ClubMemberViewModel by viewModels()

    /**
     * データバインディングのインスタンス。
     * フラグメントのレイアウトに関連付けられたデータバインディングクラスのインスタンスを保持します。
     */
    lateinit var binding: ListProgressBinding2

    /**
     * フラグメントのビューが作成されたときに呼び出され、データバインディングを行います。
     * @param inflater レイアウトをインフレートするための [LayoutInflater]
     * @param container フラグメントのルートビューが配置されるコンテナ
     * @param savedInstanceState 以前の状態から復元された場合のバンドル
     * @return 作成されたビューのインフレート結果
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListProgressBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as ClubMemberActivity).apply {
            binding.titleText.text = getString(R.string.club_member_list_title)
            // These are the reverse of the detail page's settings: no up arrow, and the close
            // button is visible.
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            binding.btnClose.visibility = View.VISIBLE
        }

        // The members, or the hint that there are none; an API error closes the screen after its dialog.
        viewModel.clubMembers.observe(viewLifecycleOwner, app.listeners.CallbackDispatcher(8, this))
        viewModel.error.observe(viewLifecycleOwner, app.listeners.TaggedCallback(10, this))

        // The same view-model instance survives view recreation, and LifecycleRegistry ignores an
        // observer it already holds, so repeated onViewCreated calls do not add it twice.
        requireActivity().lifecycle.addObserver(viewModel)
    }

    /**
     * 会員クラブの項目を表すアイテムクラス。
     * @property clubMember 表示する会員クラブ。
     */
    class ClubMemberItem(@JvmField val clubMember: ClubMember) : BindableItem<ViewDataBinding>() {

        /**
         * ビューバインディングを行います。
         * @param binding バインディングオブジェクト
         * @param position アイテムの位置
         */
        override fun bind(binding: ViewDataBinding, position: Int) {
            // The binding is typed generically, so it is cast here. The layout from getLayout must
            // produce a ClubMemberItemBinding, or the cast throws ClassCastException.
            val gc = binding as ClubMemberItemBinding

            // 会員クラブ情報の設定
            gc.clubMember = clubMember

            // カードビューのクリックリスナーを設定
            gc.cardView.setOnClickListener(app.listeners.ViewClickListener2(20, this))
        }

        /**
         * レイアウトリソースを取得します。
         * @return レイアウトリソース ID
         */
        override fun getLayout(): Int {
            // Groupie also uses this layout id as the row's view type.
            return R.layout.row_club_member
        }
    }
}
