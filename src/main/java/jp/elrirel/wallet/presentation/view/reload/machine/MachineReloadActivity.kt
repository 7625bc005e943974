/*
 * Sets up the toolbar without a title, wires the close and manual buttons, and observes the QR
 * code and errors. Only after that does it register the view model on the lifecycle, and the view
 * model loads the data when it receives that lifecycle event.
 */
package jp.elrirel.wallet.presentation.view.reload.machine

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.ImageActionBinding2
import app.handlers.ClickRouter
import app.observers.ClickDispatcher
import app.observers.ObserverDispatcher
import app.ui.callback.DispatchCallback
import jp.elrirel.toyamakankou.R
import sevenbank.BaseOperationActivity

/**
 * Shows the QR code that the reload machine reads: the wallet number and coin balance.
 */
class MachineReloadActivity : BaseOperationActivity() {
    lateinit var binding: ImageActionBinding2
    /**
     * Scoped to this activity and created by viewModels() on first access, which is the first
     * observe call below.
     */
    private val viewModel: MachineReloadViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reload_machine)
        setSupportActionBar(binding.toolbar)
        // Hides the action bar title, so the toolbar shows only what the layout itself puts in it.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Close finishes the screen; the manual button opens the reload machine manual page.
        binding.closeButton.setOnClickListener(ClickRouter(16, this))
        binding.confirmButton.setOnClickListener(ClickDispatcher(7, this))

        // The QR code replaces the progress bar once loaded; an error hides it and shows a dialog.
        viewModel.qrCode.observe(this, DispatchCallback(1, this))
        viewModel.error.observe(this, ObserverDispatcher(20, this))
        // Registering the view model triggers its onCreate, which fetches the QR data after both
        // observers are attached.
        lifecycle.addObserver(viewModel)
    }
}
