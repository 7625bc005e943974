/*
 * Sets up the verification screen. It inflates the layout, uses its toolbar as the action bar with
 * the title hidden, and routes the back button. It then asks the view model to load for the
 * intent's transaction type before registering it for lifecycle events. A nested navigator starts
 * this screen with that type.
 */
package jp.elrirel.wallet.presentation.view.verify

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil

import app.click.BaseActivity
import app.databinding.HeaderBarBinding
import app.handlers.ClickRouter
import org.threeten.bp.format.DateTimeFormatter as DateFormatter
import app.verify.VerifyActivityBase

import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.common.TransactionType

class VerifyActivity : VerifyActivityBase() {
    val viewModel by viewModels<VerifyViewModel>()

    /**
     * A safe cast, so a missing extra gives null, and that null reaches loadUserRepository. The
     * key must match the one the navigator puts.
     */
    private val transactionType by lazy {
        intent.getSerializableExtra("EXTRA_TRANSACTION_TAG") as? TransactionType
    }

    lateinit var binding: HeaderBarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
        }

        // Back asks whether to stop the application before closing.
        binding.backButton.setOnClickListener(ClickRouter(26, this))
        viewModel.loadUserRepository(transactionType)

        lifecycle.addObserver(viewModel)
    }

    companion object {
        @JvmField
        val DATE_FORMAT = DateFormatter.ofPattern("yyyy年MM月dd日")
    }

    object VerifyNavigator {
        fun start(from: BaseActivity, transactionType: TransactionType) {
            val intent = Intent(from, VerifyActivity::class.java).apply {
                putExtra("EXTRA_TRANSACTION_TAG", transactionType)
            }
            from.startActivity(intent)
        }
    }
}
