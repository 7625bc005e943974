/*
 * Hosts the account edit fragments under a toolbar with up navigation enabled. It owns the
 * UserAccountModifyViewModel that those fragments reach through activityViewModels. onCreate binds
 * the layout, routes account and error updates to callback objects and attaches the view model to
 * this lifecycle.
 */
package jp.elrirel.wallet.presentation.view.account.modify

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import app.account.modify.HiltUserAccountModifyActivity
import app.common.DispatchListener
import app.databinding.FragmentHostBinding2
import app.listeners.LoadingDialog
import app.listeners.TaggedCallback
import dagger.hilt.android.AndroidEntryPoint
import jp.elrirel.toyamakankou.R

@AndroidEntryPoint
class UserAccountModifyActivity : HiltUserAccountModifyActivity() {
    companion object {
        @Suppress("unused")
        const val DEFAULT_CODE = 0
    }

    lateinit var binding: FragmentHostBinding2
    val presenter by lazy { LoadingDialog(this) }

    private val viewModel: UserAccountModifyViewModel by viewModels()

    /**
     * The fragments call this from onViewCreated, so binding must already be assigned by onCreate.
     */
    fun setToolbarTitle(@StringRes title: Int) {
        binding.titleText.text = getString(title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_account_modify)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            show()
        }

        viewModel.account.observe(this, TaggedCallback(6, this))
        viewModel.error.observe(this, DispatchListener(8, this))
        // The view model is retained across recreation, so each new activity instance attaches it
        // again to its own lifecycle.
        lifecycle.addObserver(viewModel)
    }
}
