package jp.elrirel.wallet.presentation.view.refund

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.ToolbarListBinding
import app.dialog.ErrorDialog
import jp.elrirel.toyamakankou.R
import model.Wallet
import refunds.BaseActivity
import refunds.RefundApplyFragment

class RefundApplyActivity : BaseActivity() {

    private lateinit var binding: ToolbarListBinding
    /**
     * Read once on first access; the activity must be started with a Wallet extra under
     * "EXTRA_TAG" or the cast throws.
     */
    private val wallet: Wallet by lazy {
        intent.getSerializableExtra("EXTRA_TAG") as Wallet
    }
    private val viewModel: RefundApplyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_refund_apply)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            o()
        }
        binding.submitButton.setOnClickListener { submitDetail(wallet) }
        viewModel.submitted.observe(this) {
            if (it) {
                goAccountSecurity(this, wallet)
            }
        }
        viewModel.registerForLifeCycle()
        // Only on a fresh start: clears the detail and adds the fragment, so a restored activity
        // keeps its state and gets no second fragment.
        if (savedInstanceState == null) {
            viewModel.mutableDetail.value = null
            supportFragmentManager.beginTransaction()
                .e(R.id.container, RefundApplyFragment())
                .g()
        }
    }

    /**
     * Back does not close the screen directly; it asks for confirmation in a dialog with a
     * negative button.
     */
    override fun onBackPressed() {
        ErrorDialog.ErrorDialogBuilder(this).run {
            setFormattedMessage(R.string.dialog_return_top)
            negativeButton = true
            show()
        }
    }
}
