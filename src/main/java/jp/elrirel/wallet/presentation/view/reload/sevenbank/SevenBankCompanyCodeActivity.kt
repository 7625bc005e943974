/*
 * Shows the company-code step. onCreate binds the layout, wires the buttons to numbered click
 * handlers, and fills in the company code and a time ten minutes ahead. It then observes loading
 * and registers the view model for lifecycle callbacks. System back asks through a dialog instead
 * of leaving.
 */
package jp.elrirel.wallet.presentation.view.reload.sevenbank

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.ui.callback.DispatchCallback
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter as b_2
import app.databinding.FlashTextBinding2
import app.dialog.ErrorDialog
import app.handlers.ClickRouter
import jp.elrirel.toyamakankou.R
import app.observers.ClickDispatcher
import sevenbank.BaseCompanyCodeActivity

class SevenBankCompanyCodeActivity : BaseCompanyCodeActivity() {
    companion object{
        /**
         * Prints year/month/day, then a 24-hour clock, so two in the afternoon shows as 14:00.
         */
        @JvmField
        val DATE_FORMAT: b_2 = b_2.ofPattern("yyyy/MM/dd HH:mm")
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
     * super is not called, so back never finishes the activity by itself.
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
        binding.titleText.text = viewModel.repository.shopApi.companyCode

        // Current time plus ten minutes
        val updateTime = ZonedDateTime.now().plusMinutes(10L)
        // Computed once here. If the screen is opened at 23:55, the field shows the next day's
        // date with 00:05.
        binding.dateText.text = DATE_FORMAT.format(updateTime)

        viewModel.loading.observe(this, DispatchCallback(3, this))
        // Registered after the loading observer, so the view model's onCreate and onStart run with
        // it in place.
        lifecycle.addObserver(viewModel)
    }
}
