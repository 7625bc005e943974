package app.di

import androidx.lifecycle.ViewModel
import javax.inject.Provider
import jp.elrirel.wallet.presentation.view.MainViewModel
import jp.elrirel.wallet.presentation.view.account.MyPageViewModel
import jp.elrirel.wallet.presentation.view.account.UserAccountAttentionViewModel
import jp.elrirel.wallet.presentation.view.account.UserAccountViewModel
import jp.elrirel.wallet.presentation.view.account.attribute.UserAttributeViewModel
import jp.elrirel.wallet.presentation.view.account.login.LoginViewModel
import jp.elrirel.wallet.presentation.view.account.modify.UserAccountModifyViewModel
import jp.elrirel.wallet.presentation.view.account.nickname.NicknameViewModel
import jp.elrirel.wallet.presentation.view.account.password.PasswordSettingViewModel
import jp.elrirel.wallet.presentation.view.account.password.ReSettingPasswordViewModel
import jp.elrirel.wallet.presentation.view.account.password.ResetPasswordViewModel
import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneAuthViewModel
import jp.elrirel.wallet.presentation.view.account.quit.QuitAccountViewModel
import jp.elrirel.wallet.presentation.view.clubmember.ClubMemberViewModel
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionViewModel
import jp.elrirel.wallet.presentation.view.coupon.detail.CouponDetailViewModel
import jp.elrirel.wallet.presentation.view.coupon.holding.HoldingCouponsViewModel
import jp.elrirel.wallet.presentation.view.coupon.publicstatus.PublicCouponListViewModel
import jp.elrirel.wallet.presentation.view.coupon.use.CouponUseViewModel
import jp.elrirel.wallet.presentation.view.drawingapply.DrawingApplyViewModel
import jp.elrirel.wallet.presentation.view.health.HealthCareViewModel
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryViewModel
import jp.elrirel.wallet.presentation.view.history.simple.SimpleTransactionHistoryViewModel
import jp.elrirel.wallet.presentation.view.home.BalanceDetailViewModel
import jp.elrirel.wallet.presentation.view.merchant.detail.MerchantDetailViewModel
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchViewModel
import jp.elrirel.wallet.presentation.view.mynumber.MyNumberPointInfoViewModel
import jp.elrirel.wallet.presentation.view.payment.PaymentViewModel
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentViewModel
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsViewModel
import jp.elrirel.wallet.presentation.view.pincode.AppSettingPincodeViewModel
import jp.elrirel.wallet.presentation.view.pincode.PincodeSettingViewModel
import jp.elrirel.wallet.presentation.view.pincode.PincodeViewModel
import jp.elrirel.wallet.presentation.view.pincode.SchemePincodeViewModel
import jp.elrirel.wallet.presentation.view.qr.QrReaderViewModel
import jp.elrirel.wallet.presentation.view.rally.RallyViewModel
import jp.elrirel.wallet.presentation.view.rally.StampCodeQRReaderViewModel
import jp.elrirel.wallet.presentation.view.refund.RefundApplyViewModel
import jp.elrirel.wallet.presentation.view.refund.RefundHistoryViewModel
import jp.elrirel.wallet.presentation.view.reload.ReloadViewModel
import jp.elrirel.wallet.presentation.view.reload.bank.BankingReloadViewModel
import jp.elrirel.wallet.presentation.view.reload.card.CardReloadViewModel
import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadViewModel
import jp.elrirel.wallet.presentation.view.reload.gift.GiftResultViewModel
import jp.elrirel.wallet.presentation.view.reload.machine.MachineReloadViewModel
import jp.elrirel.wallet.presentation.view.reload.sevenbank.SevenBankCompanyCodeViewModel
import jp.elrirel.wallet.presentation.view.reload.sevenbank.SevenBankOperationViewModel
import jp.elrirel.wallet.presentation.view.remittance.receive.ReceiveViewModel
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectViewModel
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferViewModel
import jp.elrirel.wallet.presentation.view.start.ForceNoticeViewModel
import jp.elrirel.wallet.presentation.view.start.InitializeViewModel
import jp.elrirel.wallet.presentation.view.start.SettlementViewModel
import jp.elrirel.wallet.presentation.view.start.SplashViewModel
import jp.elrirel.wallet.presentation.view.start.StartViewModel
import jp.elrirel.wallet.presentation.view.start.TermViewModel
import jp.elrirel.wallet.presentation.view.ticket.TicketViewModel
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionViewModel
import jp.elrirel.wallet.presentation.view.ticket.hold.HoldTicketViewModel
import jp.elrirel.wallet.presentation.view.tutorial.TutorialViewModel
import jp.elrirel.wallet.presentation.view.verify.VerifyCompleteViewModel
import jp.elrirel.wallet.presentation.view.verify.VerifyViewModel
import jp.elrirel.wallet.service.GoogleFit

/**
 * The view models that HiltViewModelFactory creates (the screens' view models whose constructors
 * take arguments), each made by the app component with its constructor's arguments.
 */
fun viewModelProviders(app: AppComponent): Map<Class<*>, Provider<ViewModel>> =
    listOf<Class<out ViewModel>>(
        ActPayUtilityBillsViewModel::class.java,
        AppSettingPincodeViewModel::class.java,
        BalanceDetailViewModel::class.java,
        BankingReloadViewModel::class.java,
        CardReloadViewModel::class.java,
        ClubMemberViewModel::class.java,
        CouponAcquisitionViewModel::class.java,
        CouponDetailViewModel::class.java,
        CouponUseViewModel::class.java,
        DrawingApplyViewModel::class.java,
        ForceNoticeViewModel::class.java,
        GiftResultViewModel::class.java,
        GoogleFit::class.java,
        HealthCareViewModel::class.java,
        HoldTicketViewModel::class.java,
        HoldingCouponsViewModel::class.java,
        InitializeViewModel::class.java,
        LoginViewModel::class.java,
        MachineReloadViewModel::class.java,
        MainViewModel::class.java,
        MerchantDetailViewModel::class.java,
        MerchantSearchViewModel::class.java,
        MinaBankingReloadViewModel::class.java,
        MyNumberPointInfoViewModel::class.java,
        MyPageViewModel::class.java,
        NicknameViewModel::class.java,
        PasswordSettingViewModel::class.java,
        PaymentViewModel::class.java,
        PhoneAuthViewModel::class.java,
        PincodeSettingViewModel::class.java,
        PincodeViewModel::class.java,
        PublicCouponListViewModel::class.java,
        QrReaderViewModel::class.java,
        QuitAccountViewModel::class.java,
        RallyViewModel::class.java,
        ReSettingPasswordViewModel::class.java,
        ReceiveViewModel::class.java,
        RefundApplyViewModel::class.java,
        RefundHistoryViewModel::class.java,
        ReloadViewModel::class.java,
        ResetPasswordViewModel::class.java,
        SchemePincodeViewModel::class.java,
        SettlementViewModel::class.java,
        SevenBankCompanyCodeViewModel::class.java,
        SevenBankOperationViewModel::class.java,
        SimpleTransactionHistoryViewModel::class.java,
        SplashViewModel::class.java,
        StampCodeQRReaderViewModel::class.java,
        StartViewModel::class.java,
        TermViewModel::class.java,
        TicketAcquisitionViewModel::class.java,
        TicketViewModel::class.java,
        TransactionHistoryViewModel::class.java,
        TransferSelectViewModel::class.java,
        TransferViewModel::class.java,
        TutorialViewModel::class.java,
        UrlPaymentViewModel::class.java,
        UserAccountAttentionViewModel::class.java,
        UserAccountModifyViewModel::class.java,
        UserAccountViewModel::class.java,
        UserAttributeViewModel::class.java,
        VerifyCompleteViewModel::class.java,
        VerifyViewModel::class.java,
    ).associateWith { type -> Provider { app.create(type) as ViewModel } }
