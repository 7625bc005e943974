package app.di;

import app.account.modify.RefreshListener;
import app.nickname.NicknameSettingEntryPoint;
import app.account.password.PasswordSettingEntryPoint;
import app.account.password.ReSettingPasswordCallback;
import app.account.password.ResetPasswordCallback;
import app.attribute.ui.UserAttributeRegisterComponent;
import app.auth.ui.LoginInjector;
import app.norrerex.ActivityEntryPoint;
import app.callback.UiCallbackEntryPoint;
import app.charge.ActivityComponent;
import app.click.MainActivityGeneratedInjector;
import app.clubmember.ClubMemberActivityEntryPoint;
import app.coupon.acquisition.CouponAcquisitionEntryPoint;
import app.coupondetail.CouponDetailEntryPoint;
import coupon.ui.CouponsInjector;
import app.coupon.publicstatus.PublicCouponListComponent;
import app.coupon.CouponUseEntryPoint;
import app.dispatch.DispatchEntryPoint;
import app.dispatch.PincodeEntryPoint;
import app.dispatch.SchemePincodeEntryPoint;
import app.dispatch.SettingEntryPoint;
import app.drawer.DrawerEntryPoint;
import app.drawer.DrawerInjector;
import app.drawing.DrawingEntryPoint;
import app.healthcare.HealthCareActivityInjector;
import app.history.simple.SimpleHistoryInjector;
import app.home.IntroductionComponent;
import app.listeners2.MyPageInjector;
import app.listeners2.NotificationInjector;
import app.listeners2.UserAccountSettingInjector;
import app.merchant.ui.MerchantDetailInjector;
import app.merchant.list.MerchantListInjector;
import app.merchant.list.MerchantSearchInjector;
import app.offer.OfferEntryPoint;
import app.payment.ActionCallback;
import app.qrreader.QrReaderInjector;
import app.rally.GeneratedComponentProvider;
import app.rally.RallyRefreshable;
import app.rally.StampCodeQRComponent;
import app.receive.ReceiveActivityEntryPoint;
import app.selection.SelectionEntryPoint;
import app.settings.SettingsEntryPoint;
import app.sevenbank.SevenNorreRexEntryPoint;
import app.sevenbank.SevenNorreRexFragmentEntryPoint;
import app.rally.HiltViewPagerEntryPoint;
import app.ticket.acquisition.TicketAcquisitionEntryPoint;
import app.ticket.use.TutorialEntryPoint;
import qr.transfer.TransferActivityInjector;
import qr.transfer.TransferSelectActivityInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import phoneauth.PhoneAuthActivityInjector;
import app.ui.about.AppAboutEntryPoint;
import app.ui.about.CustomWebViewEntryPoint;
import app.ui.about.RegisteredTrademarkEntryPoint;
import app.ui.about.WebViewEntryPoint;
import app.startup.ForceNoticeComponent;
import ui.init.RootFragmentEntryPoint;
import ui.init.TermCheckDialogFragmentEntryPoint;
import app.ticket.TicketEntryPoint;
import ui.init.VersionCheckDialogFragmentEntryPoint;
import ui.init.ViewModelEntryPoint;
import ui.verify.VerifyActivityInjector;
import ui.verify.VerifyEntryPoint;
import ui.verify.apply.VerifyApplyCompleteComponent;

/**
 * Activity-scoped Hilt component: collects the injectors and entry points of all activities.
 */
public abstract class HiltBaseActivity
		implements DefaultViewModelFactories.ActivityEntryPoint,
		FragmentComponentManager.FragmentComponentBuilderEntryPoint,
		GeneratedComponent,
		MainActivityGeneratedInjector,
		AppAboutEntryPoint,
		CustomWebViewEntryPoint,
		RegisteredTrademarkEntryPoint,
		WebViewEntryPoint,
		MyPageInjector,
		NotificationInjector,
		UserAccountSettingInjector,
		UserAttributeRegisterComponent,
		LoginInjector,
		RefreshListener,
		NicknameSettingEntryPoint,
		PasswordSettingEntryPoint,
		ReSettingPasswordCallback,
		ResetPasswordCallback,
		PhoneAuthActivityInjector,
		SettingsEntryPoint,
		ClubMemberActivityEntryPoint,
		CouponAcquisitionEntryPoint,
		CouponDetailEntryPoint,
		CouponsInjector,
		PublicCouponListComponent,
		CouponUseEntryPoint,
		DrawingEntryPoint,
		HealthCareActivityInjector,
		SimpleHistoryInjector,
		IntroductionComponent,
		MerchantDetailInjector,
		MerchantSearchInjector,
		MerchantListInjector,
		ActionCallback,
		app.balance.ActivityInjector,
		ActivityComponent,
		SettingEntryPoint,
		DispatchEntryPoint,
		PincodeEntryPoint,
		SchemePincodeEntryPoint,
		QrReaderInjector,
		GeneratedComponentProvider,
		RallyRefreshable,
		StampCodeQRComponent,
		DrawerEntryPoint,
		DrawerInjector,
		OfferEntryPoint,
		ActivityEntryPoint,
		app.reader.ActivityInjector,
		UiCallbackEntryPoint,
		SelectionEntryPoint,
		app.signup.ActivityInjector,
		SevenNorreRexEntryPoint,
		SevenNorreRexFragmentEntryPoint,
		ReceiveActivityEntryPoint,
		TransferActivityInjector,
		TransferSelectActivityInjector,
		ForceNoticeComponent,
		ViewModelEntryPoint,
		VersionCheckDialogFragmentEntryPoint,
		RootFragmentEntryPoint,
		TermCheckDialogFragmentEntryPoint,
		TicketEntryPoint,
		TicketAcquisitionEntryPoint,
		HiltViewPagerEntryPoint,
		TutorialEntryPoint,
		VerifyApplyCompleteComponent,
		VerifyActivityInjector,
		VerifyEntryPoint {
}
