package jp.elrirel.wallet.presentation.view.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.click.ActionClickListener
import app.databinding.CampaignBinding
import app.databinding.CampaignCardBinding
import app.databinding.CardItemBinding2
import app.databinding.ListScreenBinding
import app.databinding.ManualCardBinding
import app.dialog.DispatchClickListener
import app.home.HiltBaseFragment
import app.home.HomeDataObserver
import app.home.HomeObserver
import app.home.HomeSectionObserver
import app.listeners.ClickDispatcher
import app.model.CampaignAttribute
import app.model.CampaignHandlers
import app.model.ProductItem
import app.wallet.integration.AnalyticsLogger
import com.xwray.groupie.databinding.BindableItem
import java.text.NumberFormat
import javax.inject.Inject
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.Campaign
import jp.elrirel.wallet.model.Manual
import jp.elrirel.wallet.presentation.view.MainActivity
import jp.elrirel.wallet.presentation.view.MainViewModel
import jp.elrirel.wallet.service.GoogleFit

/**
 * The home tab of MainActivity: the wallet balance card, the manual, campaign, sub-campaign and
 * public coupon lists, the phone-auth attention and the health-care card. Each part is filled by
 * one of the home observers from MainViewModel; the rows open their screens through the shared
 * click listeners.
 */
class HomeFragment : HiltBaseFragment() {
    val mainViewModel: MainViewModel by activityViewModels()

    @JvmField val googleFitDelegate = activityViewModels<GoogleFit>()

    lateinit var binding: ListScreenBinding

    lateinit var activity: MainActivity

    @Inject
    lateinit var analytics: AnalyticsLogger

    @Inject
    lateinit var campaignAction: CampaignHandlers

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = requireActivity() as MainActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        mainViewModel.user.observe(owner, HomeObserver(this, 0))
        mainViewModel.manuals.observe(owner, HomeObserver(this, 1))
        mainViewModel.canProceed.observe(owner, HomeObserver(this, 2))
        mainViewModel.statusMediator.observe(owner, HomeDataObserver(this, 0))
        mainViewModel.campaigns.observe(owner, HomeDataObserver(this, 1))
        mainViewModel.banners.observe(owner, HomeDataObserver(this, 2))
        mainViewModel.error.observe(owner, HomeDataObserver(this, 3))
        mainViewModel.balance.observe(owner, HomeSectionObserver(this, 0))
        mainViewModel.subCampaigns.observe(owner, HomeSectionObserver(this, 1))
        mainViewModel.dialogShown.observe(owner, HomeSectionObserver(this, 2))
    }

    override fun onResume() {
        super.onResume()
        // Whether health care is linked decides between the step count and the start card.
        mainViewModel.mutableDialogShown.value = mainViewModel.manualUseCase.isHealthScoreEnabled()
        // A charge or payment made on another screen marks the wallet to be loaded again (the reload
        // and payment calls set the flag): back on the home, it shows the server's new balance.
        if (mainViewModel.appComponent.walletRepository.loadingState.isRefreshWalletNeeded) {
            mainViewModel.refreshHomeScreen()
        }
    }

    /** False while the user is not active: the home actions then show the account error dialog. */
    fun isHealthCareLoading(): Boolean = activity.isActiveUser()

    /** Picks the message of that dialog: true for a user who has applied to quit. */
    fun isHealthCareFinished(): Boolean = activity.isApplyingQuitUser()

    fun showStepCount(count: Int) {
        binding.primaryLabel.text = NumberFormat.getNumberInstance().format(count)
    }

    class ManualRow(@JvmField val homeFragment: HomeFragment, @JvmField val item: Manual) :
        BindableItem<ManualCardBinding>() {
        override fun getLayout(): Int = VIEW_TYPE

        override fun bind(viewBinding: ManualCardBinding, position: Int) {
            viewBinding.setManual(item)
            viewBinding.root.setOnClickListener(DispatchClickListener(4, homeFragment, this))
        }

        companion object {
            @JvmField val VIEW_TYPE = R.layout.row_manual
        }
    }

    class CampaignRow(@JvmField val homeFragment: HomeFragment, @JvmField val campaign: Campaign) :
        BindableItem<CampaignBinding>() {
        override fun getLayout(): Int = R.layout.row_campaign

        override fun bind(viewBinding: CampaignBinding, position: Int) {
            viewBinding.setCampaign(campaign)
            viewBinding.root.setOnClickListener(ActionClickListener(8, homeFragment, this))
        }
    }

    class SubCampaignRow(@JvmField val homeFragment: HomeFragment, @JvmField val campaign: Campaign) :
        BindableItem<CampaignCardBinding>() {
        override fun getLayout(): Int = R.layout.row_sub_campaign

        override fun bind(viewBinding: CampaignCardBinding, position: Int) {
            viewBinding.setCampaign(campaign)
            viewBinding.root.setOnClickListener(ActionClickListener(9, homeFragment, this))
        }
    }

    class PublicCouponRow(@JvmField val homeFragment: HomeFragment, @JvmField val coupon: ProductItem.Sale) :
        BindableItem<CardItemBinding2>() {
        override fun getLayout(): Int = R.layout.row_home_public_coupon

        override fun bind(viewBinding: CardItemBinding2, position: Int) {
            viewBinding.setViewModel(coupon)
            viewBinding.root.setOnClickListener(ClickDispatcher(11, homeFragment, this))
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /** The user and wallet number a campaign row passes on; null until the wallet has loaded. */
        @JvmStatic
        fun createHealthCareData(fragment: HomeFragment): CampaignAttribute? {
            val wallet = fragment.mainViewModel.account.value ?: return null
            return CampaignAttribute(fragment.mainViewModel.user.value, wallet.no)
        }
    }
}
