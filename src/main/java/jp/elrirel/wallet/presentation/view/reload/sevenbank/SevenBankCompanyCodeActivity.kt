package jp.elrirel.wallet.presentation.view.reload.sevenbank

import ak.k_2
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.ui.callback.DispatchCallback
import ck.b_2
import app.databinding.FlashTextBinding2
import app.dialog.ErrorDialog
import app.core.y0_2
import app.handlers.ClickRouter
import jp.elrirel.toyamakankou.R
import app.observers.ClickDispatcher
import sevenbank.BaseCompanyCodeActivity

class SevenBankCompanyCodeActivity : BaseCompanyCodeActivity() {
    companion object{
        /**
         * The pattern has minute precision, with no seconds, and the companion object shares one
         * formatter across all instances.
         */
        val DATE_FORMAT: b_2 = b_2.b("yyyy/MM/dd HH:mm")
    }
    private val viewModel: SevenBankCompanyCodeViewModel by viewModels()
    lateinit var binding: FlashTextBinding2

    fun showReturnTopDialog() {
        ErrorDialog.ErrorDialogBuilder(this).apply {
            setFormattedMessage(R.string.dialog_return_top)
            hasNegativeButton = true
        }.showCloseDialog()
    }

    /**
     * Back does not finish the screen here. It asks for confirmation through the return-to-top
     * dialog instead.
     */
    override fun onBackPressed(){
        showReturnTopDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seven_bank_company_code)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.backButton.setOnClickListener(ClickRouter(19, this))
        binding.nextButton.setOnClickListener(
            ClickDispatcher(
                8,
                this
            )
        )
        // The title shows the company code held by the shop API of the view model's use case.
        binding.titleText.text = viewModel.repository.shopApi.companyCode

        // Current time plus ten minutes
        val startTime = k_2.x()
        val startDate = startTime.a
        val updateTime = startTime.C(startDate.S(startDate.a, 0L, 10L, 0L, 0L), startTime.b)
        y0_2.z("formatter", DATE_FORMAT)
        // The shown time is computed only once in onCreate, so it does not change while the screen
        // stays open.
        binding.dateText.text = DATE_FORMAT.a(updateTime)

        viewModel.loading.observe(this, DispatchCallback(3, this))
        // Registering the view model as a lifecycle observer is what starts its onCreate and
        // onResume coroutines. The loading observer is attached before this line, so those
        // coroutines' updates reach the screen.
        lifecycle.addObserver(viewModel)
    }
}
