/*
 * Hosts the refund application form. onCreate binds the layout and toolbar, routes the back button
 * and the view model's submitted signal, and registers the view model as a lifecycle observer. On
 * a fresh start it also clears the detail and shows the form fragment.
 */
package jp.elrirel.wallet.presentation.view.refund

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.ToolbarListBinding
import app.dialog.ErrorDialog
import jp.elrirel.toyamakankou.R
import app.dispatch.CallbackDispatcher
import app.handlers.ClickRouter
import app.model.Wallet
import app.refund.RefundApplyFormFragment as RefundApplyFragment
import app.refund.di.RefundApplyBaseActivity

class RefundApplyActivity : RefundApplyBaseActivity() {

    private lateinit var binding: ToolbarListBinding
    private val wallet: Wallet by lazy {
        intent.getSerializableExtra("EXTRA_TAG") as Wallet
    }
    @JvmField
    val viewModel: Lazy<RefundApplyViewModel> = viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_refund_apply)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            show()
        }
        binding.backButton.setOnClickListener(ClickRouter(6, this))
        // Operation time out: back to the top screen.
        viewModel.value.submitted.observe(this, CallbackDispatcher(9, this))
        // Registering runs RefundApplyViewModel.onCreate, which starts loadAmount and watchDetail.
        lifecycle.addObserver(viewModel.value)
        // This runs only on first creation. After recreation the fragment manager restores the
        // fragment and the view model keeps the detail, so repeating this would replace the form
        // and drop the entered detail.
        if (savedInstanceState == null) {
            viewModel.value.mutableDetail.value = null
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, RefundApplyFragment())
                .commit()
        }
    }

    /**
     * Back does not close the screen directly; it asks for confirmation in a dialog with a
     * negative button, and closes it on yes.
     */
    override fun onBackPressed() {
        ErrorDialog.ErrorDialogBuilder(this).run {
            setFormattedMessage(R.string.dialog_return_top)
            hasNegativeButton = true
            showCloseDialog()
        }
    }
}
