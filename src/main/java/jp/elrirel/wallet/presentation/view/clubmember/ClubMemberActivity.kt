/*
 * Hosts the club-member screens. It inflates the toolbar layout, makes the toolbar the action bar
 * and sets up the close button. The fragments cast their activity to this class and set the title,
 * up arrow and close-button visibility through this binding, so binding must be assigned before
 * their onViewCreated runs.
 */
package jp.elrirel.wallet.presentation.view.clubmember

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.clubmember.ClubMemberBaseActivity
import app.databinding.ToolbarBinding4
import jp.elrirel.toyamakankou.R

class ClubMemberActivity : ClubMemberBaseActivity() {
    private val viewModel: ClubMemberViewModel by viewModels()

    /**
     * データバインディングのインスタンス。
     * アクティビティのレイアウトに関連付けられたデータバインディングクラスのインスタンスを保持します。
     */
    lateinit var binding: ToolbarBinding4

    /**
     * アクティビティが作成されたときに呼び出され、レイアウトや初期化処理を行います。
     * @param savedInstanceState 以前の状態から復元された場合のバンドル
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_club_member)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.show()
        }

        // The fragments switch this button's visibility per page: the list shows it and the detail
        // hides it.
        binding.btnClose.setOnClickListener(app.listeners.ViewClickListener2(19, this))
    }
}
