package jp.elrirel.wallet.presentation.view.mynumber

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.ui.mynumber.PointInfoBaseActivity as HiltBaseActivity
import app.util.Exceptions
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LoadingScreenBinding as ActivityMyNumberPointInfoBinding
import app.dialog.ErrorDialog
import jp.elrirel.toyamakankou.R

@AndroidEntryPoint
class MyNumberPointInfoActivity : HiltBaseActivity() {

    lateinit var binding: ActivityMyNumberPointInfoBinding
    private val viewModel: MyNumberPointInfoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_number_point_info)
        binding.closeButton.setOnClickListener {
            showReturnDialog()
        }
        // Left without action; tapping it does nothing.
        binding.actionButton.setOnClickListener { }

        // Once apply info loads, the return dialog is shown at once, whatever the data.
        viewModel.infoResult.observe(this, Observer {
            showReturnDialog()
        })

        viewModel.errorEvent.observe(this, Observer {
            Exceptions.onApiError(this, it)
        })

        // Binding the view model to the activity lifecycle triggers its onCreate, which starts the
        // fetch; observers are registered before that so the first result is not missed.
        lifecycle.addObserver(viewModel)
    }

    fun showReturnDialog() {
        ErrorDialog.Builder(this).apply {
            setMessage(R.string.dialog_return_top)
            hasNegativeButton = true
        }.show()
    }

    /**
     * Back does not leave directly; it asks through the same dialog as the close button.
     */
    override fun onBackPressed() {
        showReturnDialog()
    }

    companion object {
        const val UNUSED_INDEX = 0
    }
}
