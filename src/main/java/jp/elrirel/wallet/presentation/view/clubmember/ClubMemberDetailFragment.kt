/*
 * Shows one club membership that arrives through navigation arguments. onCreateView inflates the
 * binding. onViewCreated then sets up the hosting ClubMemberActivity's toolbar for a detail page
 * and gives the member to the layout. The description and rewards are revealed only when they are
 * non-null, and the member number falls back to a fixed string when it is missing.
 */
package jp.elrirel.wallet.presentation.view.clubmember

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import app.clubmember.ClubMemberDetailFragmentArgs
import app.clubmember.ClubMemberDetailFragmentBase
import app.databinding.ClubMemberBinding
import app.util.Exceptions
import jp.elrirel.toyamakankou.R

class ClubMemberDetailFragment : ClubMemberDetailFragmentBase() {

    /**
     * データバインディングのインスタンス。
     * フラグメントのレイアウトに関連付けられたデータバインディングクラスのインスタンスを保持します。
     */
    private lateinit var binding: ClubMemberBinding

    /**
     * ナビゲーション引数。
     * [NavArgsLazy]を使用して、[ClubMemberDetailFragmentArgs]のナビゲーション引数を遅延初期化します。
     * @see ClubMemberDetailFragmentArgs
     * @see NavArgsLazy
     */
    private val navArgs by navArgs<ClubMemberDetailFragmentArgs>()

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
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ClubMemberBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * フラグメントのビューが作成された後に呼び出され、UIコンポーネントの初期化や設定を行います。
     * @param view 作成されたビュー
     * @param savedInstanceState 以前の状態から復元された場合のバンドル
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // タイトルと閉じるボタンの表示制御
        (requireActivity() as ClubMemberActivity).apply {
            // Inside apply, binding resolves to the activity's ToolbarBinding4 and not this
            // fragment's ClubMemberBinding, because the lambda receiver is searched first.
            binding.titleText.text = getString(R.string.club_member_detail_title)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // The list fragment shows this button again, so each page sets the visibility for
            // itself.
            binding.btnClose.visibility = View.GONE
        }

        // ナビゲーション引数から会員クラブ情報を取得
        val clubMember = navArgs.clubMember

        // 会員クラブ情報の表示設定
        binding.setMember(clubMember)

        // 説明の表示
        clubMember.description?.let {
            // A null description leaves clubDesc as the layout set it. An empty string is not
            // null, so it still makes the view visible.
            binding.clubDesc.visibility = View.VISIBLE

            // 説明文の設定
            Exceptions.bindText(binding.clubDesc, requireActivity(), it)
        }

        // 特典の表示
        clubMember.rewards?.let {
            // Rewards follow the same rule: only null keeps clubRewards in its layout state.
            binding.clubRewards.visibility = View.VISIBLE

            // 特典情報の設定
            Exceptions.bindText(binding.clubRewards, requireActivity(), it)
        }

        // 会員番号の表示
        binding.memberNo.text = if (clubMember.clubMemberNo.isNullOrEmpty())
            // Both null and empty member numbers pick this fallback string, while any other value
            // is shown unchanged.
            getString(R.string.club_member_detail_member_no_invalid)
        else clubMember.clubMemberNo
    }

}
