/*
 * Builds a grid bottom sheet of menu buttons for MainActivity, each wired to a click listener that
 * gets this sheet, the activity and a code. The ticket and rally buttons depend on MainViewModel's
 * showTutorial and networkOk values. These are read once when the dialog is created, so later
 * changes don't affect an open sheet.
 */
package app.listeners

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.databinding.ButtonGridBinding
import jp.elrirel.wallet.presentation.view.MainActivity
import jp.elrirel.wallet.presentation.view.MainViewModel

class OtherSelectionBottomSheet : CallbackBottomSheetFragment() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    private val viewModel: MainViewModel by activityViewModels()

    private lateinit var binding: ButtonGridBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)

        val inflater = activity?.let { ContextCompat.getSystemService(it, LayoutInflater::class.java) }
            ?: throw Exception("LayoutInflaterの取得に失敗")
        binding = ButtonGridBinding.inflate(inflater)
        bottomSheetDialog.setContentView(binding.root)

        // The cast throws if the sheet is shown from any activity other than MainActivity.
        val activity = requireActivity() as MainActivity

        with(binding) {
            // One listener class can serve two buttons, told apart by code: HomeMenuClickListener
            // gets 0 for the first button and 1 for the fourth.
            firstButton.setOnClickListener(HomeMenuClickListener(this@OtherSelectionBottomSheet, activity, DEFAULT_CODE))
            secondButton.setOnClickListener(HistoryMenuClickListener(this@OtherSelectionBottomSheet, activity, DEFAULT_CODE))
            thirdButton.setOnClickListener(BillPaymentClickListener(this@OtherSelectionBottomSheet, activity, DEFAULT_CODE))
            fourthButton.setOnClickListener(HomeMenuClickListener(this@OtherSelectionBottomSheet, activity, 1))
            val showTutorial = viewModel.showTutorial.value
            // With no value yet, only the ticket button is hidden, and dummyButton keeps its
            // layout visibility.
            if (showTutorial == null) {
                ticketButton.visibility = GONE
            } else {
                // dummyButton follows the ticket button: true shows both and false hides both.
                val show = if (showTutorial) VISIBLE else GONE
                ticketButton.visibility = show
                dummyButton.visibility = show
                ticketButton.setOnClickListener(HistoryMenuClickListener(this@OtherSelectionBottomSheet, activity, 1))
            }
            val networkOk = viewModel.networkOk.value
            if (networkOk == null) {
                rallyButton.visibility = GONE
            } else {
                val show = if (networkOk) VISIBLE else GONE
                rallyButton.visibility = show
                dummyButton2.visibility = show
                rallyButton.setOnClickListener(BillPaymentClickListener(this@OtherSelectionBottomSheet, activity, 1))
            }
            closeButton.setOnClickListener(ViewClickListener(0, this@OtherSelectionBottomSheet))
        }
        return bottomSheetDialog
    }
}
