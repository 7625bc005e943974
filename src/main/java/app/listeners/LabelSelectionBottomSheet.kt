/*
 * Shows a bottom sheet for labelling one transaction history entry. It reads the entry and a
 * category id from the fragment's arguments and asks the activity-scoped
 * TransactionHistoryViewModel for income or spending labels. It then wires the view model's
 * results to handlers built with this sheet. LabelRowItem rows send a tapped label to the view
 * model or close the sheet, and both they and the bottom button tell the LabelSelectionListener
 * passed to show().
 */
package app.listeners

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import com.xwray.groupie.databinding.BindableItem
import app.databinding.ActionButtonBinding
import app.databinding.ListActionBinding
import app.adapter.ItemAdapter
import androidx.databinding.DataBindingUtil
import com.xwray.groupie.databinding.GroupieViewHolder
import app.wallet.integration.AnalyticsLogger
import javax.inject.Inject
import app.common.DispatchListener
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.History
import jp.elrirel.wallet.model.Label
import jp.elrirel.wallet.presentation.view.MainActivity
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryViewModel

class LabelSelectionBottomSheet : BaseBottomSheetFragment() {

  interface LabelSelectionListener {
    fun onLabelSelected()
  }

  val viewModel: TransactionHistoryViewModel by activityViewModels()
  lateinit var binding: ListActionBinding

  /**
   * Read lazily from the arguments, so it first resolves in onCreateDialog; a missing argument
   * makes the cast throw.
   */
  val history: History by lazy {
    arguments?.getSerializable("EXTRA_HISTORY_TAG") as History
  }

  private val categoryId: Long by lazy {
    arguments?.getLong("EXTRA_CATEGORY_ID_TAG") as Long
  }

  @Inject lateinit var analytics: AnalyticsLogger
  var selectionListener: LabelSelectionListener? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val bottomSheetDialog = super.onCreateDialog(savedInstanceState)

    val inflater = activity?.let { ContextCompat.getSystemService(it, LayoutInflater::class.java) }
        ?: throw Exception("LayoutInflaterの取得に失敗")
    binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_label_selection, null, false)
    bottomSheetDialog.setContentView(binding.root)

    analytics.logEvent("history_label_direct", "取引履歴_ラベルアイコンタップでモーダル表示")

    // A positive amount, such as 500, takes the income lookup; zero or a negative amount takes the
    // spending one.
    if (history.amount > 0L) {
      viewModel.findInLabelsAndCandidates(history, categoryId)
    } else {
      viewModel.findOutLabelsAndCandidates(history, categoryId)
    }
    // The candidate labels for this history fill the default list, every label the other list.
    viewModel.combinedLabels.observe(this, DispatchListener(1, this))
    // A saved label closes the sheet and tells the listener; a failed save shows its error and
    // closes the sheet.
    viewModel.candidatesLoading.observe(this, CallbackDispatcher(0, this))
    viewModel.labelsError.observe(this, TaggedCallback(0, this))
    // The bottom button logs its event, closes the sheet and then notifies the listener, without
    // saving any label.
    binding.button.setOnClickListener {
      analytics.logEvent("history_label_skip", "取引履歴_ラベルアイコンタップでモーダル表示_その他を選択")
      dismiss()
      selectionListener?.onLabelSelected()
    }
    return bottomSheetDialog
  }

  fun dismissSheet() = dismiss()

  /**
   * A sheet already registered under the tag blocks a second one. show() only commits a fragment
   * transaction, so the listener set right after is in place before onCreateDialog runs.
   */
  fun show(activity: MainActivity, listener: LabelSelectionListener?) {
    if (activity.supportFragmentManager.findFragmentByTag(
            "LabelSelectionBottomSheet"
        ) != null
    )
      return
    show(activity.supportFragmentManager, "LabelSelectionBottomSheet")
    selectionListener = listener
  }

  /**
   * Inner so that its clicks reach the sheet's listener, analytics, view model and history.
   */
  inner class LabelRowItem(
      private val context: Context,
      val label: Label
  ) : BindableItem<ViewDataBinding>() {

    override fun getLayout(): Int {
      return R.layout.row_bottom_sheet_label_selection
    }

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
      (viewBinding as ActionButtonBinding).apply {
        // The icon goes above the text; if the drawable can't be loaded, the row shows text only.
        ContextCompat.getDrawable(context, this@LabelRowItem.label.iconRes())?.also { icon ->
          label.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
        }
        label.text = this@LabelRowItem.label.name
        label.setOnClickListener {
          // The listener hears of every tap before the label is handled.
          selectionListener?.onLabelSelected()
          if (this@LabelRowItem.label.id == Label.LABEL_ID_OTHER) {
            dismiss()
          } else {
            // Ids "1" to "5" map to analytics events; any other id logs nothing but is still saved
            // below.
            val analyticsId = when (this@LabelRowItem.label.id) {
              "1" -> "history_label_food"
              "2" -> "history_label_drink"
              "3" -> "history_label_taxi"
              "4" -> "history_label_recreation"
              "5" -> "history_label_transportation"
              else -> null
            }
            analyticsId?.also {
              when (this@LabelRowItem.label.id) {
                Label.LABEL_ID_OTHER -> analytics.logEvent(it, "取引履歴_ラベルアイコンタップでモーダル表示_その他を選択")
                else -> analytics.logEvent(it, "取引履歴_ラベルアイコンタップでモーダル表示_ラベルを選択")
              }
            }
            // Unlike the other label, this path does not dismiss the sheet here.
            viewModel.updateLabel(context, this@LabelRowItem.label.id, history)
          }
        }
      }
    }
  }

  class HiddenRowItem : BindableItem<ViewDataBinding>() {

    override fun getLayout(): Int {
      return R.layout.row_bottom_sheet_label_selection
    }

    /**
     * INVISIBLE, unlike GONE, keeps the row's space, so this item fills a slot with nothing shown.
     */
    override fun bind(viewBinding: ViewDataBinding, position: Int) {
      (viewBinding as ActionButtonBinding).apply {
        label.text = ""
        label.visibility = View.INVISIBLE
      }
    }
  }

  companion object {
    const val CLASS_INIT = 0
  }
}
