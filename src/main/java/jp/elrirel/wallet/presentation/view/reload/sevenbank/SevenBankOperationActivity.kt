/*
 * Shows the operation tutorial, keeping the progress bar up until showTutorial swaps it for the
 * scroll view that holds the text. onCreate binds the layout, routes back and next to numbered
 * listeners, and observes the view model's message and error. It then registers the view model,
 * whose onCreate fetches the label.
 */
package jp.elrirel.wallet.presentation.view.reload.sevenbank

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.ui.callback.DispatchCallback
import app.databinding.ToolbarScrollBinding
import app.dispatch.CallbackDispatcher
import app.handlers.ClickRouter
import jp.elrirel.toyamakankou.R
import app.merchant.search.ScreenClickListener
import sevenbank.BaseOperationActivity

class SevenBankOperationActivity : BaseOperationActivity() {
    companion object {
        const val DEFAULT_STATE = 0
    }
    lateinit var binding: ToolbarScrollBinding
    private val viewModel: SevenBankOperationViewModel by viewModels()

    fun showTutorial(message: String?) {
        binding.progressBar.visibility = View.GONE
        binding.tutorialScrollView.visibility = View.VISIBLE
        // A null or empty message shows the error overview string instead.
        binding.titleText.text = if(message?.isNotEmpty() == true) message else getString(R.string.seven_bank_tutorial_overview_error)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seven_bank_operation)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.backButton.setOnClickListener(ScreenClickListener(20, this))
        binding.nextButton.setOnClickListener(ClickRouter(20, this))

        viewModel.message.observe(this, CallbackDispatcher(17, this))
        viewModel.error.observe(this, DispatchCallback(4, this))
        // The observers are attached before this, so a result from the view model's fetch finds
        // them in place.
        lifecycle.addObserver(viewModel)
    }
}
