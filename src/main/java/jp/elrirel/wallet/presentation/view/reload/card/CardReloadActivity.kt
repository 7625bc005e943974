/*
 * Builds the prepaid card reload screen. On create it inflates the layout, attaches click handlers
 * to the back and reload buttons, and subscribes observers to the four LiveData streams of
 * CardReloadViewModel. It then launches confirmCardReload with the card passed in the intent, so
 * results come back only through those observers. A back press opens a dialog, and the timer bag
 * is disposed on destroy.
 */
package jp.elrirel.wallet.presentation.view.reload.card

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import kotlinx.coroutines.launch
import app.databinding.InputFormBinding
import app.dialog.ErrorDialog
import disposable.DisposableBag
import extensions.hideKeyboard
import app.handlers.ClickRouter
import jp.elrirel.toyamakankou.R
import app.listeners.LoadingDialog
import app.merchant.search.MultiObserver
import app.merchant.search.ScreenClickListener
import app.model.PaymentCode as QRCode
import app.reload.card.CardReloadBaseActivity
import app.reload.card.confirmCardReload
import app.reload.card.CardReloadObserver
import app.reload.card.CardReloadResultObserver

class CardReloadActivity : CardReloadBaseActivity() {

    companion object {
        const val DEFAULT_FLAG: Int = 0x00
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE: Int = 0x00
    }

    /** Maps the reload state to its branch: 1 for a failure. */
    object WhenMappings {
        @JvmField
        val `$EnumSwitchMapping$0` = IntArray(app.platform.CardReloadState.values().size).also {
            it[app.platform.CardReloadState.FAILURE.ordinal] = 1
        }
    }

    lateinit var binding: InputFormBinding

    val viewModel by viewModels<CardReloadViewModel>()
    @JvmField
    val prepaidCard: Lazy<QRCode.PrepaidCardCode> = lazy {
        // The cast `as` rejects null, so a missing or differently typed extra throws when value is
        // first read at the confirmCardReload call.
        intent?.getSerializableExtra("EXTRA_TAG") as QRCode.PrepaidCardCode // 遷移時に必ずPrepaidCardクラスのデータが渡される前提
    }
    @JvmField
    val helper: Lazy<LoadingDialog> = lazy { LoadingDialog(this) }
    @JvmField
    val timer = DisposableBag(0)

    override fun onBackPressed() {
        // Super is never called, so a back press alone never finishes the activity; it only opens
        // a close dialog with a negative button.
        ErrorDialog.ErrorDialogBuilder(this).apply{
            setFormattedMessage(R.string.dialog_return_top)
            hasNegativeButton = true
        }.showCloseDialog()
    }

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)

        //Binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reload_card)

        //Title
        setSupportActionBar(binding.toolbar)
        with (supportActionBar) {
            this?.setDisplayHomeAsUpEnabled(true)
        }

        //Back button
        binding.backButton.setOnClickListener(ScreenClickListener(0x10, this))

        //Reload button
        binding.btnReload.setOnClickListener(ClickRouter(0x0E, this))
        // The button starts disabled, and nothing in this activity enables it again.
        binding.btnReload.isEnabled = false

        //Observe
        viewModel.cardList.observe(this, CardReloadObserver(this, DEFAULT_FLAG))
        viewModel.result.observe(this, MultiObserver(0x1D, this))
        viewModel.processing.observe(this, CardReloadResultObserver(this))
        // The error stream reuses the card list observer class, told apart by its flag:
        // DEFAULT_FLAG + 1 = 1 here versus 0 for the card list.
        viewModel.error.observe(this, CardReloadObserver(this, DEFAULT_FLAG + 1))

        //Bind
        lifecycle.addObserver(viewModel)

        //Launch
        viewModel.launch {
            viewModel.confirmCardReload(prepaidCard.value)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        timer.dispose()
    }

    fun clearCodeInput() {
        binding.inputLayout.error = null
        binding.codeEditView.hideKeyboard()
    }
}
