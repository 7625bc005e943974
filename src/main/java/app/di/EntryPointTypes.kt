package app.di

import app.account.modify.CancelListener
import app.account.modify.ModifyEmailFragmentInjector
import app.account.modify.RefreshListener
import app.account.modify.ResultListener
import app.clubmember.ClubMemberActivityEntryPoint
import app.drawing.ui.Injector as UiInjector
import app.healthcare.BranchFragmentInjector
import app.healthcare.HealthCareActivityInjector
import app.history.ChartFragmentInjector
import app.history.HistoryFragmentInjector
import app.history.Reloadable
import app.history.Retryable
import app.home.Injector as HomeInjector
import app.merchant.ui.FragmentInjectable
import app.merchant.ui.FragmentInjector
import app.payment.utilitybills.ActivityInjector
import app.payment.utilitybills.BalanceDetailFragmentInjector
import app.payment.utilitybills.ConfirmFragmentInjector
import app.payment.utilitybills.InputFragmentInjector
import app.rally.ContextProvider
import app.rally.HiltRallyComponent
import app.rally.HiltRallyEntryPoint
import app.rally.HiltStampDetailComponent
import app.rally.HiltViewPagerEntryPoint
import app.rally.RallyLoadListener
import app.rally.RallyRefreshable
import app.rally.StampCodeQRComponent
import app.startup.ForceNoticeComponent
import app.ticket.hold.BalanceDetailFragmentComponent
import app.ticket.hold.ConfirmHelpAction
import app.ui.about.CustomWebViewEntryPoint
import app.ui.about.RegisteredTrademarkEntryPoint
import app.ui.mynumber.TutorialEntryPoint
import app.verify.VerifyActivityComponent

/**
 * The entry-point interfaces that the screens' Hilt bases cast their activity or fragment
 * component to; [withEntryPoints] serves them.
 */
val entryPointTypes: List<Class<*>> = listOf(
    ActivityInjector::class.java,
    AppInjector::class.java,
    BalanceDetailFragmentComponent::class.java,
    BalanceDetailFragmentInjector::class.java,
    BranchFragmentInjector::class.java,
    CancelListener::class.java,
    ChartFragmentInjector::class.java,
    ClubMemberActivityEntryPoint::class.java,
    ConfirmFragmentInjector::class.java,
    ConfirmHelpAction::class.java,
    ContextProvider::class.java,
    CustomWebViewEntryPoint::class.java,
    ForceNoticeComponent::class.java,
    FragmentInjectable::class.java,
    FragmentInjector::class.java,
    HealthCareActivityInjector::class.java,
    HiltRallyComponent::class.java,
    HiltRallyEntryPoint::class.java,
    HiltStampDetailComponent::class.java,
    HiltViewPagerEntryPoint::class.java,
    HistoryFragmentInjector::class.java,
    HomeInjector::class.java,
    InputFragmentInjector::class.java,
    ModifyEmailFragmentInjector::class.java,
    RallyLoadListener::class.java,
    RallyRefreshable::class.java,
    RefreshListener::class.java,
    RegisteredTrademarkEntryPoint::class.java,
    Reloadable::class.java,
    ResultListener::class.java,
    Retryable::class.java,
    StampCodeQRComponent::class.java,
    TutorialEntryPoint::class.java,
    UiInjector::class.java,
    VerifyActivityComponent::class.java,
)
