/*
 * Shows the reloadable coins as radio rows and keeps a single selection, which is mirrored into
 * the shared view model's pointsBalance. The selected id lives in a fragment-held Selection
 * object, not in the rows, so each row reads it when bound and the checked radio follows the id
 * across list refreshes. The next button, the wallet and merchant data, the confirmed reload items
 * and errors are all handed to dispatcher classes.
 */
package jp.elrirel.wallet.presentation.view.reload

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import adapter.ItemAdapter
import app.click.ActionClickListener
import app.databinding.BaseScreenBinding
import app.databinding.RadioOptionBinding2
import app.model.ScheduledItem
import com.xwray.groupie.databinding.BindableItem
import formatting.formatAmount
import model.ListItem
import app.dispatch.CallbackDispatcher
import app.listeners.LoadingDialog
import app.merchant.search.MultiObserver
import app.merchant.search.ScreenClickListener
import app.observers.ObserverDispatcher
import app.wallet.integration.AnalyticsLogger
import jp.elrirel.toyamakankou.R

/**
 * Counter reload, first step: the merchant, the coin to reload and the amount. Next checks the
 * amount against the reload unit and confirms it with the server; the confirmed coins open the
 * confirm step.
 */
class ReloadInputFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: BaseScreenBinding

    lateinit var analytics: AnalyticsLogger

    val viewModel: ReloadViewModel by activityViewModels()

    /** Shown while the amount is confirmed; the result observers dismiss it. */
    @JvmField
    val loadingDialog: Lazy<LoadingDialog> = lazy { LoadingDialog(requireActivity()) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created in onAttach so the logger has the host context before any view or click uses it.
        analytics = AnalyticsLogger(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reload_input, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.nextButton.setOnClickListener(ScreenClickListener(14, this))
        // The wallet and merchant fill the merchant name and the reloadable coins.
        viewModel.combinedLiveData.observe(viewLifecycleOwner, ObserverDispatcher(18, this))
        // The confirmed reload items and server errors reach this fragment only while its view is
        // alive.
        viewModel.reloadItems.observe(viewLifecycleOwner, CallbackDispatcher(13, this))
        viewModel.error.observe(viewLifecycleOwner, MultiObserver(24, this))
    }

    /** The adapter of the reloadable coin list; set when the wallet and merchant arrive. */
    @JvmField
    var adapter: ItemAdapter<ListItem>? = null

    /** The coin rows shown, in list order. */
    @JvmField
    var items: ArrayList<ReloadItem>? = null

    /** The selected coin's id; kept across list refreshes so the selection survives them. */
    class Selection {
        @JvmField
        var selectedId = -1L
    }

    /**
     * A single instance for the fragment's whole life. Both getters return it, so a change made
     * through either one is seen by bind.
     */
    private val selection = Selection()

    fun getSelection(): Selection = selection

    /** The selection, under the name the coin rows' click reads. */
    fun getSelected(): Selection = selection

    /**
     * Selects the coin, also as the balance the reload asks for; with refresh the rows are bound
     * again so their radios follow.
     */
    fun selectItem(coin: ScheduledItem, refresh: Boolean) {
        // The id is stored in two places: in the selection for the radios and in the view model
        // for the request. The two stay equal only if every change goes through this method.
        selection.selectedId = coin.id
        viewModel.pointsBalance = coin.id
        // notifyDataSetChanged rebinds every row, so the previously checked radio is cleared.
        // Without refresh, the old radio stays checked until its row is bound again. A null
        // adapter, before the list has arrived, skips the refresh.
        if (refresh) adapter?.notifyDataSetChanged()
    }

    /** [selectItem] under the name the coin rows' click calls. */
    fun selectCoin(coin: ScheduledItem, refresh: Boolean) = selectItem(coin, refresh)

    /** One reloadable coin row: radio, coin name and the amount it can still take. */
    inner class ReloadItem(private val context: Context, @JvmField val coin: ScheduledItem) : BindableItem<ViewDataBinding>() {
        lateinit var itemBinding: RadioOptionBinding2

        override fun getLayout(): Int = R.layout.row_input_reload_coin

        override fun bind(binding: ViewDataBinding, position: Int) {
            // The cast holds because getLayout names the layout that produces this binding type; a
            // different layout would fail here with a ClassCastException.
            itemBinding = binding as RadioOptionBinding2
            with(itemBinding) {
                // Evaluated on every bind, so after a rebind only the row whose coin id matches
                // the selection is checked.
                optionRadio.isChecked = selection.selectedId == coin.id
                subtitleText.text = coin.name
                // The held amount is formatted by formatAmount and inserted into the
                // reload_available_coin string; for example, a coin holding 2000 shows that
                // amount.
                titleText.text = context.getString(R.string.reload_available_coin, coin.heldAmount.formatAmount())
                // A new listener is created on each bind and carries this row, so a click acts on
                // this row's coin.
                optionCard.setOnClickListener(ActionClickListener(16, this@ReloadInputFragment, this@ReloadItem))
            }
        }
    }
}
