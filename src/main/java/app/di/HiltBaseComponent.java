package app.di;

import app.account.modify.CancelListener;
import app.account.modify.ModifyEmailFragmentInjector;
import app.account.modify.ResultListener;
import app.auth.ui.ScreenInjector;
import app.balance.BalanceActionCallback;
import app.balance.BalanceRefreshable;
import app.balance.ObserverCallback;
import app.norrerex.FragmentComponent;
import app.norrerex.HiltFragmentEntryPoint;
import app.norrerex.ReloadCallback;
import app.payment.utilitybills.BalanceDetailFragmentInjector;
import app.charge.ConfirmFragmentInjector;
import app.clubmember.ClubMemberDetailEntryPoint;
import app.clubmember.ClubMemberListEntryPoint;
import app.coupon.acquisition.ConfirmUpdateListener;
import app.coupon.acquisition.CouponAcquisitionFragmentEntryPoint;
import app.coupon.acquisition.RefreshListener;
import app.coupon.list.CouponsFragmentInjector;
import app.drawer.DrawerFragmentComponent;
import app.rally.StampCodeQREntryPoint;
import app.healthcare.DashboardFragmentInjector;
import app.healthcare.DescriptionFragmentInjector;
import app.healthcare.HealthCareCompletionListener;
import app.healthcare.HealthCareConfirmInjector;
import app.healthcare.HealthCareInputInjector;
import app.history.DetailNavigator;
import app.history.Dismissable;
import app.history.HistoryFragmentInjector;
import app.history.Reloadable;
import app.history.Retryable;
import app.home.HomeFragmentCallback;
import app.listeners.InjectionCallback;
import app.listeners.ItemSelectionCallback;
import app.listeners2.ResultCallback;
import app.merchant.LazyMerchantTabFragmentInjector;
import app.merchant.MerchantFragmentInjector;
import app.merchant.MerchantTabFragmentInjector;
import app.merchant.search.ActionListener;
import app.merchant.search.CompletionListener;
import app.merchant.search.Refreshable;
import app.merchant.search.SelectionCallback;
import app.merchant.search.TopSearchInjector;
import app.offer.DrawerActivityComponent;
import app.offer.OfferDetailFragmentComponent;
import app.offer.OfferFragmentComponent;
import app.payment.ActionHandler;
import app.payment.BalanceDetailFragmentBinder;
import app.handlers.PaymentConfirmCallback;
import app.rally.ContextProvider;
import app.rally.HiltViewPagerEntryPoint;
import app.rally.RallyDetailComponent;
import app.rally.RallyDetailFragmentInjector;
import app.rally.RallyEntryPoint;
import app.rally.RallyFragmentInjector;
import app.rally.RallyListComponent;
import app.rally.RallyListLoadListener;
import app.rally.RallyLoadListener;
import app.rally.StampDetailEntryPoint;
import app.rally.StampFragmentEntryPoint;
import app.norrerex.RetryCallback;
import app.ticket.BalanceDetailEntryPoint;
import app.ticket.ListFragmentEntryPoint;
import app.ticket.TicketAcquisitionFragmentEntryPoint;
import app.ticket.TicketActionCallback;
import app.ticket.TicketDetailFragmentEntryPoint;
import app.ticket.TicketFragmentEntryPoint;
import app.ticket.acquisition.HiltFragmentInjector;
import qr.transfer.TransferDoneFragmentInjector;
import app.ticket.use.DetailInjector;
import app.ticket.acquisition.InputFragmentEntryPoint;
import app.ticket.use.UseTicketComponent;
import app.ticket.use.UseTicketEntryPoint;
import app.ticket.use.UseTicketFragmentInjector;
import app.ticket.use.VerifyApplyScanInputCompleteComponent;
import app.ticket.use.ViewComponent;
import app.receive.OtherFragmentInjector;
import app.transfer.ReceiveActivityFragmentInjector;
import qr.transfer.TransferConfirmFragmentInjector;
import qr.transfer.TransferInputFragmentInjector;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import phoneauth.CardRegisterFragmentInjector;
import phoneauth.RegisterCompleteFragmentInjector;
import phoneauth.TutorialClipFragmentInjector;
import phoneauth.TutorialFragmentInjector;
import ui.verify.VerifyAsLoginComponent;
import app.verify.VerifyBranchComponent;
import app.verify.VerifyCompleteComponent;
import ui.verify.VerifyFragmentInjector;
import ui.verify.VerifyInputComponent;
import ui.verify.apply.VerifyApplyScanInputComponent;
import ui.verify.apply.VerifyApplyScanSupportEmailComponent;

/**
 * Fragment-scoped Hilt component: collects the injectors and entry points of all fragments.
 */
public abstract class HiltBaseComponent
		implements DefaultViewModelFactories.FragmentEntryPoint,
		GeneratedComponent,
		ItemSelectionCallback,
		InjectionCallback,
		ResultCallback,
		app.auth.ui.FragmentInjector,
		ScreenInjector,
		ModifyEmailFragmentInjector,
		ResultListener,
		CancelListener,
		app.evvenex.BranchFragmentInjector,
		phoneauth.CompleteFragmentInjector,
		TutorialFragmentInjector,
		TutorialClipFragmentInjector,
		RegisterCompleteFragmentInjector,
		CardRegisterFragmentInjector,
		ClubMemberDetailEntryPoint,
		ClubMemberListEntryPoint,
		CouponAcquisitionFragmentEntryPoint,
		ConfirmUpdateListener,
		RefreshListener,
		CouponsFragmentInjector,
		HealthCareInputInjector,
		HealthCareConfirmInjector,
		DashboardFragmentInjector,
		DescriptionFragmentInjector,
		HealthCareCompletionListener,
		Dismissable,
		DetailNavigator,
		HistoryFragmentInjector,
		Retryable,
		Reloadable,
		HomeFragmentCallback,
		MerchantFragmentInjector,
		MerchantTabFragmentInjector,
		LazyMerchantTabFragmentInjector,
		ActionListener,
		CompletionListener,
		SelectionCallback,
		Refreshable,
		TopSearchInjector,
		BalanceDetailFragmentBinder,
		PaymentConfirmCallback,
		ActionHandler,
		BalanceActionCallback,
		BalanceRefreshable,
		ObserverCallback,
		BalanceDetailFragmentInjector,
		ConfirmFragmentInjector,
		app.charge.InputFragmentInjector,
		RallyFragmentInjector,
		RallyDetailFragmentInjector,
		StampDetailEntryPoint,
		StampFragmentEntryPoint,
		HiltViewPagerEntryPoint,
		RallyEntryPoint,
		RallyDetailComponent,
		RallyListComponent,
		RallyLoadListener,
		RallyListLoadListener,
		ContextProvider,
		StampCodeQREntryPoint,
		DrawerFragmentComponent,
		DrawerActivityComponent,
		OfferFragmentComponent,
		OfferDetailFragmentComponent,
		FragmentComponent,
		HiltFragmentEntryPoint,
		ReloadCallback,
		RetryCallback,
		app.signup.CompleteFragmentInjector,
		app.receive.InputFragmentInjector,
		app.receive.FragmentInjector,
		ReceiveActivityFragmentInjector,
		OtherFragmentInjector,
		TransferInputFragmentInjector,
		TransferConfirmFragmentInjector,
		TransferDoneFragmentInjector,
		HiltFragmentInjector,
		TicketFragmentEntryPoint,
		ListFragmentEntryPoint,
		TicketAcquisitionFragmentEntryPoint,
		BalanceDetailEntryPoint,
		TicketDetailFragmentEntryPoint,
		TicketActionCallback,
		InputFragmentEntryPoint,
		UseTicketComponent,
		UseTicketEntryPoint,
		UseTicketFragmentInjector,
		DetailInjector,
		ViewComponent,
		VerifyApplyScanInputCompleteComponent,
		VerifyApplyScanInputComponent,
		VerifyApplyScanSupportEmailComponent,
		VerifyBranchComponent,
		VerifyAsLoginComponent,
		VerifyFragmentInjector,
		VerifyCompleteComponent,
		VerifyInputComponent {
}
