/*
 * Attaches VerifyCompleteViewModel to this activity's lifecycle, which starts reading the wallet.
 * The wallet or the error that results goes to handlers built with this activity. WhenMappings
 * turns a TransactionType into a small number that chooses the next screen.
 */
package jp.elrirel.wallet.presentation.view.verify

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.ToolbarNavBinding
import app.startup.ScreenEventDispatcher
import app.ui.callback.DispatchCallback
import app.verify.VerifyCompleteActivityBase
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.common.TransactionType

/**
 * Shown when the verification is complete: reads the wallet and opens the screen the
 * verification was started for (the stored previous transaction type).
 */
class VerifyCompleteActivity : VerifyCompleteActivityBase() {
    val viewModel by viewModels<VerifyCompleteViewModel>()

    private lateinit var binding: ToolbarNavBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_complete)
        setSupportActionBar(binding.toolbar)

        viewModel.wallet.observe(this, DispatchCallback(19, this))
        viewModel.error.observe(this, ScreenEventDispatcher(12, this))
        // Makes the view model's onCreate run for this activity and start the wallet read; a
        // recreated activity adds it again and reads again.
        lifecycle.addObserver(viewModel)
    }

    /** Maps the transaction type to the screen opened next. */
    object WhenMappings {
        /**
         * Indexed by ordinal: TRANSFER gives 1 and REFUND_HISTORY gives 6, and any type not set
         * here reads 0, the IntArray default.
         */
        @JvmField
        val `$SwitchMap$jp$elrirel$wallet$presentation$common$TransactionType` =
            IntArray(TransactionType.values().size).also {
                it[TransactionType.TRANSFER.ordinal] = 1
                it[TransactionType.RECEIVE.ordinal] = 2
                it[TransactionType.RELOAD_FROM_SARUBOBO_INTERNET_BANKING.ordinal] = 3
                it[TransactionType.RELOAD_FROM_MINA_INTERNET_BANKING.ordinal] = 4
                it[TransactionType.REFUND.ordinal] = 5
                it[TransactionType.REFUND_HISTORY.ordinal] = 6
            }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
