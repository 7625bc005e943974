/*
 * Hosts the money-receiving flow in one container, with ReceiveViewModel registered as a lifecycle
 * observer so that its own onCreate starts the request. showReceiveFragment is the way back to the
 * receive screen. When a screen is stacked, it resets the view model's confirmed and error values
 * and pops that screen, then always puts in a fresh ReceiveMoneyFragment. A back press either pops
 * a stacked screen or asks before leaving.
 */
package jp.elrirel.wallet.presentation.view.remittance.receive

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.CoordinatorToolbarBinding
import app.dialog.ErrorDialog
import app.merchant.search.ScreenClickListener
import app.receive.ReceiveBaseActivity
import app.receive.ReceiveMoneyFragment
import jp.elrirel.toyamakankou.R

class ReceiveActivity : ReceiveBaseActivity(){
    private val viewModel: ReceiveViewModel by viewModels()

    lateinit var binding: CoordinatorToolbarBinding


    companion object {
        const val DEFAULT_FLAGS = 0
        const val DEFAULT_INDEX = 0
    }

    /** The received money was confirmed: back to the receive screen with the results cleared. */
    fun onReceived() = showReceiveFragment()

    fun showReceiveFragment(){

        // Results are cleared only when a stacked screen is being popped; on the call from
        // onCreate nothing is stacked and the values are left alone.
        if (supportFragmentManager.backStackEntryCount >= 1) {
            viewModel.mutableConfirmed.value = null
            viewModel.mutableError.value = null
            supportFragmentManager.popBackStack()
        }

        val fragment = ReceiveMoneyFragment()
        binding.btnClose.setVisibility(View.VISIBLE)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.container, fragment)
        ft.commit()

    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount >= 1) {
            super.onBackPressed()
            binding.btnClose.setVisibility(View.VISIBLE)
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        } else {
            val builder = ErrorDialog.ErrorDialogBuilder(this)
            builder.setFormattedMessage(R.string.dialog_return_top)
            builder.hasNegativeButton = true
            builder.showCloseDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_receive)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.show()
        binding.btnClose.setOnClickListener(ScreenClickListener(21, this))

        // Without this registration the view model's onCreate never runs and no request is sent.
        lifecycle.addObserver(viewModel)

        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            showReceiveFragment()
        }
    }
}
