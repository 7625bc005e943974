package app.di

import app.account.modify.CancelListener
import app.account.modify.ModifyEmailFragmentInjector
import app.account.modify.RefreshListener
import app.account.modify.ResultListener
import app.account.password.PasswordSettingEntryPoint
import app.account.password.ReSettingPasswordCallback
import app.account.password.ResetPasswordCallback
import app.attribute.ui.UserAttributeRegisterComponent
import app.auth.ui.FragmentInjector as AppAuthUiFragmentInjector
import app.auth.ui.LoginInjector
import app.auth.ui.ScreenInjector
import app.click.MainActivityGeneratedInjector
import app.clubmember.ClubMemberActivityEntryPoint
import app.clubmember.ClubMemberDetailEntryPoint
import app.clubmember.ClubMemberListEntryPoint
import app.coupon.CouponUseEntryPoint
import app.coupon.acquisition.ActivityComponent
import app.coupon.acquisition.ConfirmUpdateListener
import app.coupon.acquisition.FragmentComponent
import app.coupon.acquisition.InputFragmentComponent
import app.coupon.publicstatus.PublicCouponListComponent
import app.coupondetail.CouponDetailEntryPoint
import app.dispatch.AppSettingPincodeEntryPoint
import app.dispatch.PincodeEntryPoint
import app.dispatch.PincodeSettingEntryPoint
import app.dispatch.SchemePincodeEntryPoint
import app.drawing.ui.Injector as AppDrawingUiInjector
import app.evvenex.ActivityInjector as AppEvvenexActivityInjector
import app.evvenex.BranchFragmentInjector as AppEvvenexBranchFragmentInjector
import app.evvenex.ConfirmFragmentInjector as AppEvvenexConfirmFragmentInjector
import app.evvenex.InputFragmentInjector as AppEvvenexInputFragmentInjector
import app.handlers.BalanceDetailBinder
import app.handlers.PaymentConfirmCallback
import app.healthcare.BranchFragmentInjector as AppHealthcareBranchFragmentInjector
import app.healthcare.DashboardFragmentInjector
import app.healthcare.DescriptionFragmentInjector
import app.healthcare.HealthCareActivityInjector
import app.healthcare.HealthCareCompletionListener
import app.history.ChartFragmentInjector
import app.history.DetailNavigator
import app.history.HistoryFragmentInjector
import app.history.Reloadable
import app.history.Retryable
import app.history.simple.SimpleTransactionHistoryInjector
import app.home.HomeFragmentCallback
import app.home.Injector as AppHomeInjector
import app.listeners.InjectionCallback
import app.listeners.ItemSelectionCallback
import app.listeners2.MyPageActivity_GeneratedInjector
import app.listeners2.MyPageFragment_GeneratedInjector
import app.listeners2.UserAccountAttentionCallback
import app.listeners2.UserAccountSettingInjector
import app.merchant.search.AreaSearchInjector
import app.merchant.search.CompletionListener
import app.merchant.search.Refreshable
import app.merchant.search.SelectionCallback
import app.merchant.search.TopSearchInjector
import app.merchant.ui.FragmentInjectable
import app.merchant.ui.FragmentInjector as AppMerchantUiFragmentInjector
import app.merchant.ui.LazyFragmentInjector
import app.merchant.ui.MerchantDetailInjector
import app.nickname.NicknameSettingEntryPoint
import app.norrerex.ActivityEntryPoint
import app.norrerex.FragmentEntryPoint as AppNorrerexFragmentEntryPoint
import app.norrerex.ReloadCallback
import app.norrerex.RetryCallback
import app.observers.ActivityInjector as AppObserversActivityInjector
import app.observers.BalanceDetailFragmentComponent as AppObserversBalanceDetailFragmentComponent
import app.observers.CompleteFragmentComponent
import app.observers.ConfirmFragmentComponent
import app.payment.utilitybills.ActivityInjector as AppPaymentUtilitybillsActivityInjector
import app.payment.utilitybills.BalanceDetailFragmentInjector
import app.payment.utilitybills.ConfirmFragmentInjector as AppPaymentUtilitybillsConfirmFragmentInjector
import app.payment.utilitybills.InputFragmentInjector as AppPaymentUtilitybillsInputFragmentInjector
import app.qrreader.QrReaderInjector
import app.rally.ContextProvider
import app.rally.FragmentInjector as AppRallyFragmentInjector
import app.rally.HiltRallyComponent
import app.rally.HiltRallyEntryPoint
import app.rally.HiltStampDetailComponent
import app.rally.HiltStampDetailEntryPoint
import app.rally.HiltStampFragmentEntryPoint
import app.rally.HiltViewPagerEntryPoint
import app.rally.RallyActivityComponent
import app.rally.RallyDetailInjector
import app.rally.RallyLoadListener
import app.rally.RallyRefreshable
import app.rally.StampCodeQRComponent
import app.receive.OtherFragmentInjector
import app.receive.ReceiveActivityEntryPoint
import app.receive.ReceiveFragmentInjector
import app.refund.di.RefundApplyEntryPoint
import app.refund.di.RefundFragmentEntryPoint
import app.refund.di.RefundHistoryEntryPoint
import app.reload.card.ActivityInjector as AppReloadCardActivityInjector
import app.startup.ForceNoticeComponent
import app.startup.InitializeEntryPoint
import app.startup.SplashEntryPoint
import app.startup.SplashNavigation
import app.startup.StartEntryPoint
import app.startup.TermEntryPoint
import app.ticket.FragmentEntryPoint as AppTicketFragmentEntryPoint
import app.ticket.ListFragmentEntryPoint
import app.ticket.TicketEntryPoint
import app.ticket.acquisition.ActionCallback
import app.ticket.acquisition.BalanceDetailCallback
import app.ticket.acquisition.BalanceEntryPoint
import app.ticket.acquisition.DetailCallback
import app.ticket.acquisition.DetailEntryPoint
import app.ticket.acquisition.InputFragmentEntryPoint
import app.ticket.acquisition.TicketAcquisitionEntryPoint
import app.ticket.hold.BalanceDetailFragmentComponent as AppTicketHoldBalanceDetailFragmentComponent
import app.ticket.hold.BottomSheetDialogComponent
import app.ticket.hold.BottomSheetFragmentComponent
import app.ticket.hold.ConfirmHelpAction
import app.ticket.hold.HoldTicketDetailComponent
import app.ticket.hold.UseTicketByMerchantEntryPoint
import app.ticket.hold.UseTicketCompleteEntryPoint
import app.ui.about.AppAboutEntryPoint
import app.ui.about.CustomWebViewEntryPoint
import app.ui.about.RegisteredTrademarkEntryPoint
import app.ui.about.WebViewEntryPoint
import app.ui.callback.GiftResultListener
import app.ui.mynumber.PointInfoEntryPoint
import app.ui.mynumber.TutorialEntryPoint as AppUiMynumberTutorialEntryPoint
import app.verify.VerifyActivityComponent
import app.verify.VerifyApplyConfirmComponent
import app.verify.VerifyApplyInputComponent
import app.verify.VerifyApplySupportEmailComponent
import app.verify.VerifyBranchComponent
import app.verify.VerifyCompleteComponent
import app.verify.VerifyForWebComponent
import coupon.ui.CouponsInjector
import coupon.ui.FragmentInjector as CouponUiFragmentInjector
import paymentflow.PaymentInputFragmentInjector
import phoneauth.PhoneAuthActivityInjector
import phoneauth.PhoneAuthBranchInjector
import phoneauth.PhoneAuthCompleteInjector
import phoneauth.PhoneAuthTutorialInjector
import phoneauth.PhoneCallInjector
import phoneauth.PhoneNumberRegisterCompleteInjector
import phoneauth.PhoneNumberRegisterInjector
import qr.transfer.TransferActivityInjector
import qr.transfer.TransferConfirmFragmentInjector
import qr.transfer.TransferDoneFragmentInjector
import qr.transfer.TransferInputFragmentInjector
import qr.transfer.TransferSelectActivityInjector
import qr.transfer.TransferSubFragmentInjector
import tutorial.TutorialEntryPoint as TutorialTutorialEntryPoint

/**
 * The entry-point interfaces that the screens' Hilt bases cast their activity or fragment
 * component to; [withEntryPoints] serves them.
 */
val entryPointTypes: List<Class<*>> = listOf(
    ActionCallback::class.java,
    ActivityComponent::class.java,
    ActivityEntryPoint::class.java,
    AppAboutEntryPoint::class.java,
    AppAuthUiFragmentInjector::class.java,
    AppDrawingUiInjector::class.java,
    AppEvvenexActivityInjector::class.java,
    AppEvvenexBranchFragmentInjector::class.java,
    AppEvvenexConfirmFragmentInjector::class.java,
    AppEvvenexInputFragmentInjector::class.java,
    AppHealthcareBranchFragmentInjector::class.java,
    AppHomeInjector::class.java,
    AppInjector::class.java,
    AppMerchantUiFragmentInjector::class.java,
    AppNorrerexFragmentEntryPoint::class.java,
    AppObserversActivityInjector::class.java,
    AppObserversBalanceDetailFragmentComponent::class.java,
    AppPaymentUtilitybillsActivityInjector::class.java,
    AppPaymentUtilitybillsConfirmFragmentInjector::class.java,
    AppPaymentUtilitybillsInputFragmentInjector::class.java,
    AppRallyFragmentInjector::class.java,
    AppReloadCardActivityInjector::class.java,
    AppSettingPincodeEntryPoint::class.java,
    AppTicketFragmentEntryPoint::class.java,
    AppTicketHoldBalanceDetailFragmentComponent::class.java,
    AppUiMynumberTutorialEntryPoint::class.java,
    AreaSearchInjector::class.java,
    BalanceDetailBinder::class.java,
    BalanceDetailCallback::class.java,
    BalanceDetailFragmentInjector::class.java,
    BalanceEntryPoint::class.java,
    BottomSheetDialogComponent::class.java,
    BottomSheetFragmentComponent::class.java,
    CancelListener::class.java,
    ChartFragmentInjector::class.java,
    ClubMemberActivityEntryPoint::class.java,
    ClubMemberDetailEntryPoint::class.java,
    ClubMemberListEntryPoint::class.java,
    CompleteFragmentComponent::class.java,
    CompletionListener::class.java,
    ConfirmFragmentComponent::class.java,
    ConfirmHelpAction::class.java,
    ConfirmUpdateListener::class.java,
    ContextProvider::class.java,
    CouponDetailEntryPoint::class.java,
    CouponUiFragmentInjector::class.java,
    CouponUseEntryPoint::class.java,
    CouponsInjector::class.java,
    CustomWebViewEntryPoint::class.java,
    DashboardFragmentInjector::class.java,
    DescriptionFragmentInjector::class.java,
    DetailCallback::class.java,
    DetailEntryPoint::class.java,
    DetailNavigator::class.java,
    ForceNoticeComponent::class.java,
    FragmentComponent::class.java,
    FragmentInjectable::class.java,
    GiftResultListener::class.java,
    HealthCareActivityInjector::class.java,
    HealthCareCompletionListener::class.java,
    HiltRallyComponent::class.java,
    HiltRallyEntryPoint::class.java,
    HiltStampDetailComponent::class.java,
    HiltStampDetailEntryPoint::class.java,
    HiltStampFragmentEntryPoint::class.java,
    HiltViewPagerEntryPoint::class.java,
    HistoryFragmentInjector::class.java,
    HoldTicketDetailComponent::class.java,
    HomeFragmentCallback::class.java,
    InitializeEntryPoint::class.java,
    InjectionCallback::class.java,
    InputFragmentComponent::class.java,
    InputFragmentEntryPoint::class.java,
    ItemSelectionCallback::class.java,
    LazyFragmentInjector::class.java,
    ListFragmentEntryPoint::class.java,
    LoginInjector::class.java,
    MainActivityGeneratedInjector::class.java,
    MerchantDetailInjector::class.java,
    ModifyEmailFragmentInjector::class.java,
    MyPageActivity_GeneratedInjector::class.java,
    MyPageFragment_GeneratedInjector::class.java,
    NicknameSettingEntryPoint::class.java,
    OtherFragmentInjector::class.java,
    PasswordSettingEntryPoint::class.java,
    PaymentConfirmCallback::class.java,
    PaymentInputFragmentInjector::class.java,
    PhoneAuthActivityInjector::class.java,
    PhoneAuthBranchInjector::class.java,
    PhoneAuthCompleteInjector::class.java,
    PhoneAuthTutorialInjector::class.java,
    PhoneCallInjector::class.java,
    PhoneNumberRegisterCompleteInjector::class.java,
    PhoneNumberRegisterInjector::class.java,
    PincodeEntryPoint::class.java,
    PincodeSettingEntryPoint::class.java,
    PointInfoEntryPoint::class.java,
    PublicCouponListComponent::class.java,
    QrReaderInjector::class.java,
    RallyActivityComponent::class.java,
    RallyDetailInjector::class.java,
    RallyLoadListener::class.java,
    RallyRefreshable::class.java,
    ReSettingPasswordCallback::class.java,
    ReceiveActivityEntryPoint::class.java,
    ReceiveFragmentInjector::class.java,
    RefreshListener::class.java,
    Refreshable::class.java,
    RefundApplyEntryPoint::class.java,
    RefundFragmentEntryPoint::class.java,
    RefundHistoryEntryPoint::class.java,
    RegisteredTrademarkEntryPoint::class.java,
    ReloadCallback::class.java,
    Reloadable::class.java,
    ResetPasswordCallback::class.java,
    ResultListener::class.java,
    RetryCallback::class.java,
    Retryable::class.java,
    SchemePincodeEntryPoint::class.java,
    ScreenInjector::class.java,
    SelectionCallback::class.java,
    SimpleTransactionHistoryInjector::class.java,
    SplashEntryPoint::class.java,
    SplashNavigation::class.java,
    StampCodeQRComponent::class.java,
    StartEntryPoint::class.java,
    TermEntryPoint::class.java,
    TicketAcquisitionEntryPoint::class.java,
    TicketEntryPoint::class.java,
    TopSearchInjector::class.java,
    TransferActivityInjector::class.java,
    TransferConfirmFragmentInjector::class.java,
    TransferDoneFragmentInjector::class.java,
    TransferInputFragmentInjector::class.java,
    TransferSelectActivityInjector::class.java,
    TransferSubFragmentInjector::class.java,
    TutorialTutorialEntryPoint::class.java,
    UseTicketByMerchantEntryPoint::class.java,
    UseTicketCompleteEntryPoint::class.java,
    UserAccountAttentionCallback::class.java,
    UserAccountSettingInjector::class.java,
    UserAttributeRegisterComponent::class.java,
    VerifyActivityComponent::class.java,
    VerifyApplyConfirmComponent::class.java,
    VerifyApplyInputComponent::class.java,
    VerifyApplySupportEmailComponent::class.java,
    VerifyBranchComponent::class.java,
    VerifyCompleteComponent::class.java,
    VerifyForWebComponent::class.java,
    WebViewEntryPoint::class.java,
)
