/*
 * Shows the user's point apply info by observing the view model's infoResult and errorEvent.
 * Registering the view model as a lifecycle observer is what runs its onCreate fetch, so the
 * observers are attached before any value can be posted. The back key opens a confirmation dialog
 * instead of leaving the screen.
 */
package jp.elrirel.wallet.presentation.view.mynumber

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.listeners.CallbackDispatcher
import app.listeners2.ViewClickHandler
import app.merchant.search.MultiObserver
import app.merchant.search.ScreenClickListener
import app.ui.mynumber.PointInfoBaseActivity as HiltBaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LoadingScreenBinding as ActivityMyNumberPointInfoBinding
import app.dialog.ErrorDialog
import jp.elrirel.toyamakankou.R

@AndroidEntryPoint
class MyNumberPointInfoActivity : HiltBaseActivity() {

    lateinit var binding: ActivityMyNumberPointInfoBinding
    private val viewModel: MyNumberPointInfoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_number_point_info)
        binding.closeButton.setOnClickListener(ScreenClickListener(3, this))
        binding.actionButton.setOnClickListener(ViewClickHandler(24, this))

        // The apply info shows its status image, service id and security code (MultiObserver 1).
        viewModel.infoResult.observe(this, MultiObserver(1, this))

        viewModel.errorEvent.observe(this, CallbackDispatcher(28, this))

        // Added after both observers, so the results of the fetch it triggers always have a
        // receiver.
        lifecycle.addObserver(viewModel)
    }

    fun showReturnDialog() {
        ErrorDialog.Builder(this).apply {
            setMessage(R.string.dialog_return_top)
            hasNegativeButton = true
        }.showCloseDialog()
    }

    /**
     * super is not called, so the back key never closes the activity directly, and leaving is left
     * to the dialog.
     */
    override fun onBackPressed() {
        showReturnDialog()
    }

    companion object {
        const val UNUSED_INDEX = 0
    }
}
