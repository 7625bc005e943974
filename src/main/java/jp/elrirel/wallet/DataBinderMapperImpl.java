/*
 * Turns a layoutId plus an inflated root view into the matching ViewDataBinding object for the
 * androidx data-binding DataBinderMapper contract. The static SparseIntArray layoutIds first maps
 * each of the 218 known layoutId values to a local number from 1 to 218. getDataBinder then splits
 * that number into blocks of 50: it handles blocks 0 and 1 in two inline switches and hands blocks
 * 2, 3 and 4 to three static helpers. Every case checks the root view's tag string before it
 * constructs exactly one binding class. The nested LayoutTagMap holds the reverse table, from tag
 * string to layoutId, which getLayoutId reads. The constants, both tables and the switch cases
 * must all agree, or a layout resolves as unknown or comes back as null.
 */
package jp.elrirel.wallet;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AboutBinding;
import app.databinding.AccountAmountBinding;
import app.databinding.AccountInfoBinding;
import app.databinding.AccountLinkingBinding;
import app.databinding.AccountModifyBinding;
import app.databinding.AccountSettingBinding;
import app.databinding.AchievementItemBinding;
import app.databinding.AcquisitionCompleteBinding;
import app.databinding.ActivityUrlPaymentBinding;
import app.databinding.ActivityCouponUseBinding;
import app.databinding.ActivityNicknameSettingBinding;
import app.databinding.ActivityRefundApplyBinding;
import app.databinding.ActivityTermBinding;
import app.databinding.AgreementDialogBinding;
import app.databinding.AmountInputBinding;
import app.databinding.AmountInputBinding3;
import app.databinding.AmountInputBinding4;
import app.databinding.AppBarCompleteBinding;
import app.databinding.AreaListItemBinding;
import app.databinding.AttentionStepBinding;
import app.databinding.AuthCodeBinding;
import app.databinding.AuthCompleteBinding;
import app.databinding.AuthStepBinding;
import app.databinding.BalanceCardViewBinding;
import app.databinding.BalanceDetailBinding;
import app.databinding.BalanceDetailBinding3;
import app.databinding.BalanceDetailBinding4;
import app.databinding.BalanceInputBinding;
import app.databinding.BankAccountFormBinding;
import app.databinding.BarcodeScannerBinding;
import app.databinding.BarcodeScannerBinding2;
import app.databinding.ButtonBinding;
import app.databinding.CampaignImageBinding;
import app.databinding.CampaignImageBinding2;
import app.databinding.CardItemBindingImpl;
import app.databinding.CardOverviewBindingImpl;
import app.databinding.CategoryCountBinding;
import app.databinding.CategoryListBinding;
import app.databinding.ClubMemberBinding2;
import app.databinding.ClubMemberItemBinding2;
import app.databinding.ClubMemberListBinding;
import app.databinding.CoinExpirationBinding;
import app.databinding.CoinItemBinding;
import app.databinding.CoinRateItemBinding;
import app.databinding.ConfirmPaymentBinding;
import app.databinding.ConstraintBinding;
import app.databinding.ContainerToolbarBinding;
import app.databinding.CouponCardBinding;
import app.databinding.CouponDetailBinding;
import app.databinding.CouponDetailBinding3;
import app.databinding.CouponDetailBinding4;
import app.databinding.CouponItemBinding;
import app.databinding.CouponItemBinding2;
import app.databinding.CouponItemBinding3;
import app.databinding.CouponListBinding;
import app.databinding.CouponListBinding2;
import app.databinding.CouponListBinding3;
import app.databinding.DateAmountBinding;
import app.databinding.DealItemBinding;
import app.databinding.DetailItemBinding;
import app.databinding.EmailInputBinding;
import app.databinding.EmailShareBinding;
import app.databinding.ErrorScreenBinding;
import app.databinding.EventFabBindingImpl;
import app.databinding.FragmentHostBinding;
import app.databinding.GiftResultDetailBinding;
import app.databinding.GuidedListBinding;
import app.databinding.HistoriesBinding;
import app.databinding.HistoryBinding;
import app.databinding.HistoryDetailBinding2;
import app.databinding.HistoryItemBinding;
import app.databinding.HistoryItemBinding2;
import app.databinding.HistoryItemBinding3;
import app.databinding.HistoryListBinding;
import app.databinding.HomeBinding;
import app.databinding.LabelItemBinding2;
import app.databinding.LabelRowBinding;
import app.databinding.LabelValueBinding;
import app.databinding.ListScreenBindingImpl;
import app.databinding.ListTitleBinding2;
import app.databinding.LocationItemBinding;
import app.databinding.LocationSearchBinding;
import app.databinding.LoginBinding;
import app.databinding.LoginScreenBinding;
import app.databinding.MailSendBinding;
import app.databinding.MailSettingBindingImpl;
import app.databinding.MainActivityBinding;
import app.databinding.MainBinding2;
import app.databinding.MainFrameBindingImpl;
import app.databinding.MainToolbarBinding;
import app.databinding.ManualItemBinding;
import app.databinding.MapFragmentBinding;
import app.databinding.MapSpotsBinding;
import app.databinding.MenuButtonsBinding;
import app.databinding.MerchantItemBinding;
import app.databinding.MerchantItemBinding2;
import app.databinding.MerchantListBinding;
import app.databinding.MerchantMapBinding;
import app.databinding.MerchantSearchFilterBinding;
import app.databinding.MessageDialogBinding;
import app.databinding.NavAppBarBinding;
import app.databinding.NavHostBinding;
import app.databinding.NavHostScreenBinding;
import app.databinding.NoticeDialogBinding;
import app.databinding.NotificationListBinding;
import app.databinding.NumberInputBinding;
import app.databinding.OnboardingBinding;
import app.databinding.OnboardingPagerBinding;
import app.databinding.OverviewCodeInputBinding;
import app.databinding.PasswordChangeBinding;
import app.databinding.PasswordSettingBinding;
import app.databinding.PasswordSettingBinding2;
import app.databinding.PayConfirmBinding;
import app.databinding.PayDetailBinding;
import app.databinding.PaymentBinding;
import app.databinding.PaymentConfirmBinding;
import app.databinding.PaymentConfirmBinding2;
import app.databinding.PaymentDetailBinding;
import app.databinding.PaymentDetailBinding2;
import app.databinding.PaymentDetailBinding3;
import app.databinding.PaymentFormBinding;
import app.databinding.PaymentInputBinding2;
import app.databinding.PaymentPointBinding;
import app.databinding.PhoneRegisterBinding;
import app.databinding.PieChartBinding2;
import app.databinding.PincodeBinding;
import app.databinding.PincodeSettingBinding;
import app.databinding.ProductCardBinding;
import app.databinding.ProductDetailBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.ProfileFormBinding;
import app.databinding.ProgressBarBinding;
import app.databinding.ProgressBinding;
import app.databinding.ProgressContainerBinding;
import app.databinding.ProgressOverlayBinding;
import app.databinding.ProgressOverlayBinding2;
import app.databinding.ProgressToolbarBinding2;
import app.databinding.QrCodeBinding;
import app.databinding.QrScannerBinding;
import app.databinding.RallyDetailBinding2;
import app.databinding.RallyItemBinding2;
import app.databinding.RallyItemBinding3;
import app.databinding.RallyListBinding;
import app.databinding.RallyStampDetailBinding;
import app.databinding.RefundConfirmBinding;
import app.databinding.RefundHistoryFilterBinding;
import app.databinding.RefundHistoryItemBindingImpl;
import app.databinding.RefundInputBindingImpl;
import app.databinding.RegisterStepBinding;
import app.databinding.ReloadCodeBinding;
import app.databinding.ReloadConfirmBinding2;
import app.databinding.ReloadConfirmInputBinding;
import app.databinding.ReloadInputBinding;
import app.databinding.ReloadConfirmBindingImpl;
import app.databinding.ReloadInputBinding2;
import app.databinding.ReloadInputBinding3;
import app.databinding.ReloadInputBinding4;
import app.databinding.ReloadMenuBinding;
import app.databinding.RequestQrBinding;
import app.databinding.RowHealthCareBannerBinding;
import app.databinding.RowMerchantSearchSubCategoryBinding;
import app.databinding.RowStampListBinding;
import app.databinding.ScannerActivityBinding;
import app.databinding.SearchHistoryBinding;
import app.databinding.SearchHomeBinding;
import app.databinding.SearchResultBinding;
import app.databinding.SecuritySettingsBinding;
import app.databinding.ServiceIdBinding;
import app.databinding.ShopDetailBinding;
import app.databinding.ShopItemBinding;
import app.databinding.SimpleContainerBinding;
import app.databinding.SingleTextBinding2;
import app.databinding.SnackbarToolbarBinding;
import app.databinding.SortFilterBinding;
import app.databinding.SpotItemBinding;
import app.databinding.SpotItemBinding2;
import app.databinding.StampCountBinding;
import app.databinding.StepCountBinding;
import app.databinding.StoreMapBinding;
import app.databinding.SummaryCardBinding;
import app.databinding.TabPagerBinding2;
import app.databinding.TabPagerBinding4;
import app.databinding.TabPagerBinding6;
import app.databinding.TabbedListBinding;
import app.databinding.TabbedScreenBinding;
import app.databinding.TextArrowBinding;
import app.databinding.TicketFilterBinding;
import app.databinding.TicketItemBindingImpl;
import app.databinding.TicketListBinding;
import app.databinding.TicketListBinding2;
import app.databinding.TicketsBinding;
import app.databinding.TitleBinding;
import app.databinding.TitleDetailBinding;
import app.databinding.TitledContainerBinding;
import app.databinding.TitledNavBinding;
import app.databinding.TitledNavBinding2;
import app.databinding.ToolbarBinding6;
import app.databinding.ToolbarContainerBinding;
import app.databinding.ToolbarContainerBinding2;
import app.databinding.ToolbarContainerBinding3;
import app.databinding.TransactionHistoryBinding;
import app.databinding.TransactionHistoryBinding2;
import app.databinding.TransactionHistoryBinding3;
import app.databinding.TransferSelectBinding;
import app.databinding.TutorialBinding;
import app.databinding.TutorialBinding2;
import app.databinding.TutorialBinding3;
import app.databinding.TutorialBinding4;
import app.databinding.UsedHistoryItemBinding;
import app.databinding.ValueItemBinding;
import app.databinding.ValueItemBindingImpl;
import app.databinding.WebAgreementBinding2;
import app.databinding.WebAgreementBindingImpl;
import app.databinding.WebPageBinding;
import app.databinding.WebPageBinding2;
import app.databinding.WebTermsBinding;
import app.databinding.WebViewBinding4;
import app.databinding.WebViewBinding6;
import app.databinding.WebViewScreenBinding;
import app.databinding.WelcomeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state, because every table is static, so any instance resolves bindings the
 * same way. Resolution takes two steps: the layoutId first becomes a local number through
 * layoutIds, and that number then selects one switch case. The tag comparison inside each case
 * ties the number to the view actually passed in, so a view inflated from a different layout fails
 * loudly instead of being bound with the wrong class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, never 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats 0 as an unknown layout. A layout given the number 0 would
   * therefore never get a binding. The numbers follow the alphabetical order of the layout names,
   * and the value alone decides which block of 50 handles a layout: here (1 - 1) / 50 = 0, the
   * first inline switch.
   */
  private static final int LAYOUT_ACTACTPAYUTILITYBILLS = 1;

  /**
   * Each LAYOUT_ value does two jobs: it is the value stored in layoutIds, and it is a case label.
   * Case labels must be compile-time constants, and a static final int initialized with a literal
   * qualifies. Changing a value here therefore moves the layout to whichever case carries the new
   * value, with no other edit needed in the switches, as long as the values stay unique.
   */
  private static final int LAYOUT_ACTIVITYAPPABOUT = 2;

  private static final int LAYOUT_ACTIVITYAPPSETTINGPINCODE = 3;

  private static final int LAYOUT_ACTIVITYBALANCEDETAIL = 4;

  private static final int LAYOUT_ACTIVITYBARCODEREADER = 5;

  private static final int LAYOUT_ACTIVITYCLUBMEMBER = 6;

  private static final int LAYOUT_ACTIVITYCOUPONACQUISITION = 7;

  private static final int LAYOUT_ACTIVITYCOUPONDETAIL = 8;

  private static final int LAYOUT_ACTIVITYCOUPONHOLDING = 9;

  private static final int LAYOUT_ACTIVITYCOUPONUSE = 10;

  private static final int LAYOUT_ACTIVITYEMPTY = 11;

  private static final int LAYOUT_ACTIVITYFORCENOTICE = 12;

  /**
   * Block 0, since (13 - 1) / 50 = 0. Its case builds WebAgreementBinding2 with the component
   * argument first, while number 12 just above builds WebAgreementBindingImpl with the view first.
   * Keep these orders when copying one case into another.
   */
  private static final int LAYOUT_ACTIVITYFORCENOTICEQ = 13;

  private static final int LAYOUT_ACTIVITYGIFTRESULT = 14;

  private static final int LAYOUT_ACTIVITYHEALTHCARE = 15;

  private static final int LAYOUT_ACTIVITYHOLDTICKET = 16;

  private static final int LAYOUT_ACTIVITYLOGIN = 17;

  /**
   * Number 18 falls in block 0, because 17 / 50 = 0. Its case returns a MainActivityBinding only
   * when the root tag reads layout/activity_main_0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 18;

  private static final int LAYOUT_ACTIVITYMERCHANTDETAIL = 19;

  private static final int LAYOUT_ACTIVITYMINABANKINGRELOAD = 20;

  private static final int LAYOUT_ACTIVITYMYNUMBERPOINTINFO = 21;

  private static final int LAYOUT_ACTIVITYMYNUMBERPOINTTUTORIAL = 22;

  private static final int LAYOUT_ACTIVITYMYPAGE = 23;

  private static final int LAYOUT_ACTIVITYNICKNAMESETTING = 24;

  private static final int LAYOUT_ACTIVITYPASSWORDSETTING = 25;

  private static final int LAYOUT_ACTIVITYPAYMENT = 26;

  private static final int LAYOUT_ACTIVITYPHONEAUTH = 27;

  private static final int LAYOUT_ACTIVITYPINCODE = 28;

  private static final int LAYOUT_ACTIVITYPINCODESETTING = 29;

  private static final int LAYOUT_ACTIVITYPUBLICCOUPONLIST = 30;

  private static final int LAYOUT_ACTIVITYQRREADER = 31;

  private static final int LAYOUT_ACTIVITYQUITACCOUNT = 32;

  private static final int LAYOUT_ACTIVITYRALLY = 33;

  private static final int LAYOUT_ACTIVITYRALLYTUTORIAL = 34;

  private static final int LAYOUT_ACTIVITYRESETTINGPASSWORD = 35;

  private static final int LAYOUT_ACTIVITYRECEIVE = 36;

  private static final int LAYOUT_ACTIVITYREFUNDAPPLY = 37;

  private static final int LAYOUT_ACTIVITYREFUNDHISTORY = 38;

  private static final int LAYOUT_ACTIVITYREGISTEREDTRADEMARK = 39;

  private static final int LAYOUT_ACTIVITYRELOAD = 40;

  private static final int LAYOUT_ACTIVITYRELOADBANKING = 41;

  private static final int LAYOUT_ACTIVITYRELOADCARD = 42;

  private static final int LAYOUT_ACTIVITYRELOADMACHINE = 43;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 44;

  private static final int LAYOUT_ACTIVITYSETTLEMENT = 45;

  private static final int LAYOUT_ACTIVITYSEVENBANKCOMPANYCODE = 46;

  private static final int LAYOUT_ACTIVITYSEVENBANKOPERATION = 47;

  private static final int LAYOUT_ACTIVITYSIMPLETRANSACTIONHISTORY = 48;

  private static final int LAYOUT_ACTIVITYSTART = 49;

  /**
   * This is the last number of block 0: (50 - 1) / 50 = 49 / 50 = 0 under integer division. Its
   * case must therefore stay in the first inline switch of getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYTERM = 50;

  /**
   * This is the first number of block 1: (51 - 1) / 50 = 1, so its case lives in the second inline
   * switch. Renumbering a layout across the 50/51 boundary means moving its case between the two
   * switches as well, or getDataBinder will return null for it.
   */
  private static final int LAYOUT_ACTIVITYTICKET = 51;

  private static final int LAYOUT_ACTIVITYTICKETACQUISITION = 52;

  private static final int LAYOUT_ACTIVITYTRANSFER = 53;

  private static final int LAYOUT_ACTIVITYTRANSFERSELECT = 54;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 55;

  private static final int LAYOUT_ACTIVITYURLPAYMENT = 56;

  private static final int LAYOUT_ACTIVITYUSERACCOUNTATTENTION = 57;

  private static final int LAYOUT_ACTIVITYUSERACCOUNTMODIFY = 58;

  private static final int LAYOUT_ACTIVITYUSERACCOUNTSETTING = 59;

  private static final int LAYOUT_ACTIVITYUSERATTRIBUTEREGISTER = 60;

  private static final int LAYOUT_ACTIVITYVERIFY = 61;

  private static final int LAYOUT_ACTIVITYVERIFYCOMPLETE = 62;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 63;

  private static final int LAYOUT_ACTIVITYWEBVIEWWITHFOOTER = 64;

  private static final int LAYOUT_BOTTOMSHEETLABELSELECTION = 65;

  private static final int LAYOUT_BOTTOMSHEETMERCHANTSEARCHRESULTLIST = 66;

  private static final int LAYOUT_BOTTOMSHEETOTHERSELECTION = 67;

  private static final int LAYOUT_BOTTOMSHEETRELOADSELECTION = 68;

  private static final int LAYOUT_BOTTOMSHEETTICKETACQUISITIONLISTSORT = 69;

  private static final int LAYOUT_BOTTOMSHEETTICKETUSEHISTORY = 70;

  private static final int LAYOUT_BOTTOMSHEETUSABLEMERCHANTS = 71;

  private static final int LAYOUT_COMMONRELOADCONFIRM = 72;

  /**
   * Number 73 is handled in block 1, because 72 / 50 = 1. Its case returns ErrorScreenBinding for
   * the tag layout/component_error_load_data_0.
   */
  private static final int LAYOUT_COMPONENTERRORLOADDATA = 73;

  private static final int LAYOUT_COMPONENTSMONTHLYBREAKDOWNCHART = 74;

  private static final int LAYOUT_DIALOGAPPUPDATE = 75;

  private static final int LAYOUT_DIALOGCOUPONACQUISITIONNUM = 76;

  private static final int LAYOUT_DIALOGINPUTAMOUNT = 77;

  private static final int LAYOUT_DIALOGINPUTVOUCHERCODE = 78;

  private static final int LAYOUT_DIALOGLATESTNOTICE = 79;

  private static final int LAYOUT_DIALOGTRANSFERCOMPLETE = 80;

  private static final int LAYOUT_FRAGMENTACTPAYUTILITYBILLSCONFIRM = 81;

  private static final int LAYOUT_FRAGMENTACTPAYUTILITYBILLSINPUT = 82;

  private static final int LAYOUT_FRAGMENTBANKINGRELOADCONFIRM = 83;

  private static final int LAYOUT_FRAGMENTBANKINGRELOADINPUT = 84;

  private static final int LAYOUT_FRAGMENTBANKINGRELOADLOGININFOINPUT = 85;

  private static final int LAYOUT_FRAGMENTCLUBMEMBERDETAIL = 86;

  private static final int LAYOUT_FRAGMENTCLUBMEMBERLIST = 87;

  private static final int LAYOUT_FRAGMENTCOUPONACQUISITIONBALANCEDETAIL = 88;

  private static final int LAYOUT_FRAGMENTCOUPONACQUISITIONCONFIRM = 89;

  private static final int LAYOUT_FRAGMENTCOUPONACQUISITIONINPUT = 90;

  private static final int LAYOUT_FRAGMENTHEALTHCAREACHIEVEMENTHISTORY = 91;

  private static final int LAYOUT_FRAGMENTHEALTHCAREBRANCH = 92;

  private static final int LAYOUT_FRAGMENTHEALTHCAREDASHBOARD = 93;

  private static final int LAYOUT_FRAGMENTHEALTHCAREDESCRIPTION = 94;

  private static final int LAYOUT_FRAGMENTHEALTHCAREINPUTBASEINFO = 95;

  private static final int LAYOUT_FRAGMENTHOLDTICKETBRANCH = 96;

  private static final int LAYOUT_FRAGMENTHOLDTICKETDETAIL = 97;

  private static final int LAYOUT_FRAGMENTHOLDTICKETTAB = 98;

  private static final int LAYOUT_FRAGMENTHOLDINGCOUPONSTAB = 99;

  /**
   * This is the last number of block 1: (100 - 1) / 50 = 1. So 100 still resolves in the second
   * inline switch, not in getBindingForIds101To150, even though it is a round hundred.
   */
  private static final int LAYOUT_FRAGMENTHOME = 100;

  /**
   * (101 - 1) / 50 = 2, which makes this the first number passed to getBindingForIds101To150. The
   * helper names state the numeric ranges they cover, so those names and these values must stay in
   * step.
   */
  private static final int LAYOUT_FRAGMENTLOGIN = 101;

  private static final int LAYOUT_FRAGMENTLOGINAUTHENTICATION = 102;

  private static final int LAYOUT_FRAGMENTMERCHANTAREASEARCH = 103;

  private static final int LAYOUT_FRAGMENTMERCHANTCATEGORYSEARCH = 104;

  private static final int LAYOUT_FRAGMENTMERCHANTDETAILACCESS = 105;

  private static final int LAYOUT_FRAGMENTMERCHANTDETAILCOUPON = 106;

  private static final int LAYOUT_FRAGMENTMERCHANTDETAILTOP = 107;

  private static final int LAYOUT_FRAGMENTMERCHANTKEYWORDSEARCH = 108;

  private static final int LAYOUT_FRAGMENTMERCHANTSEARCHRESULT = 109;

  private static final int LAYOUT_FRAGMENTMERCHANTSEARCHTOP = 110;

  private static final int LAYOUT_FRAGMENTMINABANKINGRELOADBRANCH = 111;

  private static final int LAYOUT_FRAGMENTMINABANKINGRELOADCONFIRM = 112;

  private static final int LAYOUT_FRAGMENTMINABANKINGRELOADINPUT = 113;

  private static final int LAYOUT_FRAGMENTMODIFYEMAIL = 114;

  private static final int LAYOUT_FRAGMENTMODIFYPASSWORD = 115;

  private static final int LAYOUT_FRAGMENTMYPAGE = 116;

  private static final int LAYOUT_FRAGMENTPAYMENTBALANCEDETAIL = 117;

  private static final int LAYOUT_FRAGMENTPAYMENTCONFIRM = 118;

  private static final int LAYOUT_FRAGMENTPAYMENTINPUT = 119;

  private static final int LAYOUT_FRAGMENTPHONEAUTHBRANCH = 120;

  private static final int LAYOUT_FRAGMENTPHONEAUTHCOMPLETE = 121;

  private static final int LAYOUT_FRAGMENTPHONEAUTHTUTORIAL = 122;

  private static final int LAYOUT_FRAGMENTPHONECALL = 123;

  private static final int LAYOUT_FRAGMENTPHONENUMBERREGISTER = 124;

  private static final int LAYOUT_FRAGMENTPHONENUMBERREGISTERCOMPLETE = 125;

  private static final int LAYOUT_FRAGMENTRALLYDETAIL = 126;

  private static final int LAYOUT_FRAGMENTRALLYLIST = 127;

  private static final int LAYOUT_FRAGMENTRALLYSTAMPDETAIL = 128;

  private static final int LAYOUT_FRAGMENTRALLYSTAMPDETAILSPOTMAP = 129;

  private static final int LAYOUT_FRAGMENTRALLYSTAMPDETAILVIEWPAGER = 130;

  private static final int LAYOUT_FRAGMENTRALLYSTAMPLIST = 131;

  private static final int LAYOUT_FRAGMENTRALLYSTAMPMAP = 132;

  private static final int LAYOUT_FRAGMENTRALLYSTAMPVIEWPAGER = 133;

  private static final int LAYOUT_FRAGMENTRALLYVIEWPAGER = 134;

  private static final int LAYOUT_FRAGMENTRECEIVE = 135;

  private static final int LAYOUT_FRAGMENTRECEIVEREQUEST = 136;

  private static final int LAYOUT_FRAGMENTREFUNDAPPLYCONFIRM = 137;

  private static final int LAYOUT_FRAGMENTREFUNDAPPLYINPUT = 138;

  private static final int LAYOUT_FRAGMENTRELOADCONFIRM = 139;

  private static final int LAYOUT_FRAGMENTRELOADINPUT = 140;

  private static final int LAYOUT_FRAGMENTRELOADREQUEST = 141;

  private static final int LAYOUT_FRAGMENTTICKETACQUISITIONBALANCEDETAIL = 142;

  private static final int LAYOUT_FRAGMENTTICKETACQUISITIONCOMPLETE = 143;

  private static final int LAYOUT_FRAGMENTTICKETACQUISITIONDETAIL = 144;

  private static final int LAYOUT_FRAGMENTTICKETACQUISITIONINPUT = 145;

  private static final int LAYOUT_FRAGMENTTICKETACQUISITIONTAB = 146;

  private static final int LAYOUT_FRAGMENTTRANSACTIONHISTORY = 147;

  private static final int LAYOUT_FRAGMENTTRANSACTIONHISTORYCHART = 148;

  private static final int LAYOUT_FRAGMENTTRANSACTIONHISTORYDETAIL = 149;

  /**
   * Number 150 gives (150 - 1) / 50 = 149 / 50 = 2. It is the highest number that
   * getBindingForIds101To150 receives.
   */
  private static final int LAYOUT_FRAGMENTTRANSACTIONHISTORYLABEL = 150;

  /**
   * (151 - 1) / 50 = 3, so this number goes to getBindingForIds151To200. It does not go to the
   * helper whose range ends at 150.
   */
  private static final int LAYOUT_FRAGMENTTRANSACTIONHISTORYLABELSELECT = 151;

  private static final int LAYOUT_FRAGMENTTRANSFERCONFIRM = 152;

  private static final int LAYOUT_FRAGMENTTRANSFERINPUT = 153;

  private static final int LAYOUT_FRAGMENTTRANSFERQR = 154;

  private static final int LAYOUT_FRAGMENTTRANSFERSELECT = 155;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 156;

  private static final int LAYOUT_FRAGMENTTUTORIALACTPAYUTILITYBILLS = 157;

  private static final int LAYOUT_FRAGMENTURLPAYMENTCOMPLETE = 158;

  private static final int LAYOUT_FRAGMENTURLPAYMENTCONFIRM = 159;

  private static final int LAYOUT_FRAGMENTUSETICKETBYMERCHANT = 160;

  private static final int LAYOUT_FRAGMENTUSETICKETCOMPLETE = 161;

  private static final int LAYOUT_FRAGMENTUSETICKETQR = 162;

  private static final int LAYOUT_FRAGMENTUSERACCOUNTMODIFY = 163;

  private static final int LAYOUT_FRAGMENTVERIFYAPPLYCONFIRM = 164;

  private static final int LAYOUT_FRAGMENTVERIFYAPPLYINPUT = 165;

  private static final int LAYOUT_FRAGMENTVERIFYBRANCH = 166;

  private static final int LAYOUT_FRAGMENTVERIFYFORWEB = 167;

  private static final int LAYOUT_FRAGMENTVERIFYSUPPORTEMAIL = 168;

  private static final int LAYOUT_INFOWINDOWSTAMPSPOT = 169;

  private static final int LAYOUT_ITEMSHORTCUTSHOPSEARCH = 170;

  private static final int LAYOUT_MERCHANTINFOWINDOW = 171;

  private static final int LAYOUT_ROWBALANCEDETAIL = 172;

  private static final int LAYOUT_ROWBOTTOMSHEETLABELSELECTION = 173;

  private static final int LAYOUT_ROWCAMPAIGN = 174;

  private static final int LAYOUT_ROWCLUBMEMBER = 175;

  private static final int LAYOUT_ROWCOUPON = 176;

  private static final int LAYOUT_ROWCOUPONOFMERCHANTDETAIL = 177;

  private static final int LAYOUT_ROWEXPIRATIONINFO = 178;

  private static final int LAYOUT_ROWHEADER = 179;

  private static final int LAYOUT_ROWHEALTHCAREACHIEVEMENTHISTORY = 180;

  private static final int LAYOUT_ROWHEALTHCAREBANNER = 181;

  private static final int LAYOUT_ROWHOLDTICKET = 182;

  private static final int LAYOUT_ROWHOLDTICKETFORSELECT = 183;

  private static final int LAYOUT_ROWHOMEPUBLICCOUPON = 184;

  private static final int LAYOUT_ROWHORIZONTALMERCHANTSEARCHRESULT = 185;

  private static final int LAYOUT_ROWINPUTREFUNDCOIN = 186;

  private static final int LAYOUT_ROWINPUTRELOADCOIN = 187;

  private static final int LAYOUT_ROWLABEL = 188;

  private static final int LAYOUT_ROWMANUAL = 189;

  private static final int LAYOUT_ROWMERCHANTAREASEARCHHEADER = 190;

  private static final int LAYOUT_ROWMERCHANTSEARCHAREAITEM = 191;

  private static final int LAYOUT_ROWMERCHANTSEARCHAREALOCATION = 192;

  private static final int LAYOUT_ROWMERCHANTSEARCHMAINCATEGORY = 193;

  private static final int LAYOUT_ROWMERCHANTSEARCHSUBCATEGORY = 194;

  private static final int LAYOUT_ROWMERCHANTSEARCHWORDHISTORY = 195;

  private static final int LAYOUT_ROWMERCHANTTHUMBNAILITEM = 196;

  private static final int LAYOUT_ROWNEWMERCHANT = 197;

  private static final int LAYOUT_ROWPAYMENTBALANCEDETAILHEADER = 198;

  private static final int LAYOUT_ROWPAYMENTBALANCEDETAILITEM = 199;

  /**
   * Number 200 gives 199 / 50 = 3. It is the top of the range covered by getBindingForIds151To200.
   */
  private static final int LAYOUT_ROWPAYMENTBALANCESPECIFYITEM = 200;

  /**
   * (201 - 1) / 50 = 4, which opens the last, partial block that getBindingForIds201To218 serves.
   */
  private static final int LAYOUT_ROWRALLY = 201;

  private static final int LAYOUT_ROWRALLYPARTICIPATE = 202;

  private static final int LAYOUT_ROWREFUNDHISTORY = 203;

  private static final int LAYOUT_ROWSALETICKET = 204;

  private static final int LAYOUT_ROWSIMPLETRANSACTIONHISTORY = 205;

  private static final int LAYOUT_ROWSTAMPDETAILSPOT = 206;

  private static final int LAYOUT_ROWSTAMPLIST = 207;

  private static final int LAYOUT_ROWSTAMPSPOTHORIZONTAL = 208;

  private static final int LAYOUT_ROWSUBCAMPAIGN = 209;

  private static final int LAYOUT_ROWTICKETUSEHISTORY = 210;

  private static final int LAYOUT_ROWTRANSACTIONHISTORY = 211;

  private static final int LAYOUT_ROWTRANSACTIONHISTORYDETAILITEM = 212;

  private static final int LAYOUT_ROWTRANSACTIONHISTORYLABEL = 213;

  private static final int LAYOUT_ROWTRANSFERHISTORY = 214;

  private static final int LAYOUT_ROWUSABLEMERCHANT = 215;

  private static final int LAYOUT_ROWUSEDTICKET = 216;

  private static final int LAYOUT_ROWVERTICALMERCHANTSEARCHRESULT = 217;

  /**
   * This is the highest local number: (218 - 1) / 50 = 4 routes it to getBindingForIds201To218. A
   * new number from 219 to 250 would also land in block 4 and would need a case there. A number of
   * 251 or more would give block 5, which getDataBinder never tests, so it would return null.
   */
  private static final int LAYOUT_TAGMERCHANT = 218;

  /**
   * Maps each layoutId to its local number. The argument 218 is only an initial capacity;
   * SparseIntArray grows past it, keeps its keys sorted and finds them by binary search. The table
   * is public, static and filled once when the class initializes, and every getDataBinder call
   * reads it.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(218);

  static {
    // Each put links one layoutId to the LAYOUT_ number that selects its switch case. Put order
    // does not affect lookups, because SparseIntArray keeps its keys sorted. Putting the same key
    // twice keeps only the last number stored for it.
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_act_pay_utility_bills, LAYOUT_ACTACTPAYUTILITYBILLS);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_app_about, LAYOUT_ACTIVITYAPPABOUT);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_app_setting_pincode, LAYOUT_ACTIVITYAPPSETTINGPINCODE);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_balance_detail, LAYOUT_ACTIVITYBALANCEDETAIL);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_barcode_reader, LAYOUT_ACTIVITYBARCODEREADER);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_club_member, LAYOUT_ACTIVITYCLUBMEMBER);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_coupon_acquisition, LAYOUT_ACTIVITYCOUPONACQUISITION);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_coupon_detail, LAYOUT_ACTIVITYCOUPONDETAIL);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_coupon_holding, LAYOUT_ACTIVITYCOUPONHOLDING);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_coupon_use, LAYOUT_ACTIVITYCOUPONUSE);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_empty, LAYOUT_ACTIVITYEMPTY);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_force_notice, LAYOUT_ACTIVITYFORCENOTICE);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_force_noticeq, LAYOUT_ACTIVITYFORCENOTICEQ);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_gift_result, LAYOUT_ACTIVITYGIFTRESULT);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_health_care, LAYOUT_ACTIVITYHEALTHCARE);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_hold_ticket, LAYOUT_ACTIVITYHOLDTICKET);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_merchant_detail, LAYOUT_ACTIVITYMERCHANTDETAIL);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_mina_banking_reload, LAYOUT_ACTIVITYMINABANKINGRELOAD);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_my_number_point_info, LAYOUT_ACTIVITYMYNUMBERPOINTINFO);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_my_number_point_tutorial, LAYOUT_ACTIVITYMYNUMBERPOINTTUTORIAL);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_my_page, LAYOUT_ACTIVITYMYPAGE);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_nickname_setting, LAYOUT_ACTIVITYNICKNAMESETTING);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_password_setting, LAYOUT_ACTIVITYPASSWORDSETTING);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_phone_auth, LAYOUT_ACTIVITYPHONEAUTH);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_pincode, LAYOUT_ACTIVITYPINCODE);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_pincode_setting, LAYOUT_ACTIVITYPINCODESETTING);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_public_coupon_list, LAYOUT_ACTIVITYPUBLICCOUPONLIST);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_qr_reader, LAYOUT_ACTIVITYQRREADER);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_quit_account, LAYOUT_ACTIVITYQUITACCOUNT);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_rally, LAYOUT_ACTIVITYRALLY);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_rally_tutorial, LAYOUT_ACTIVITYRALLYTUTORIAL);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_re_setting_password, LAYOUT_ACTIVITYRESETTINGPASSWORD);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_receive, LAYOUT_ACTIVITYRECEIVE);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_refund_apply, LAYOUT_ACTIVITYREFUNDAPPLY);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_refund_history, LAYOUT_ACTIVITYREFUNDHISTORY);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_registered_trademark, LAYOUT_ACTIVITYREGISTEREDTRADEMARK);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_reload, LAYOUT_ACTIVITYRELOAD);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_reload_banking, LAYOUT_ACTIVITYRELOADBANKING);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_reload_card, LAYOUT_ACTIVITYRELOADCARD);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_reload_machine, LAYOUT_ACTIVITYRELOADMACHINE);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_settlement, LAYOUT_ACTIVITYSETTLEMENT);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_seven_bank_company_code, LAYOUT_ACTIVITYSEVENBANKCOMPANYCODE);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_seven_bank_operation, LAYOUT_ACTIVITYSEVENBANKOPERATION);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_simple_transaction_history, LAYOUT_ACTIVITYSIMPLETRANSACTIONHISTORY);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_term, LAYOUT_ACTIVITYTERM);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_ticket, LAYOUT_ACTIVITYTICKET);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_ticket_acquisition, LAYOUT_ACTIVITYTICKETACQUISITION);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_transfer, LAYOUT_ACTIVITYTRANSFER);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_transfer_select, LAYOUT_ACTIVITYTRANSFERSELECT);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_url_payment, LAYOUT_ACTIVITYURLPAYMENT);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_user_account_attention, LAYOUT_ACTIVITYUSERACCOUNTATTENTION);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_user_account_modify, LAYOUT_ACTIVITYUSERACCOUNTMODIFY);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_user_account_setting, LAYOUT_ACTIVITYUSERACCOUNTSETTING);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_user_attribute_register, LAYOUT_ACTIVITYUSERATTRIBUTEREGISTER);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_verify, LAYOUT_ACTIVITYVERIFY);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_verify_complete, LAYOUT_ACTIVITYVERIFYCOMPLETE);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.activity_webview_with_footer, LAYOUT_ACTIVITYWEBVIEWWITHFOOTER);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.bottom_sheet_label_selection, LAYOUT_BOTTOMSHEETLABELSELECTION);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.bottom_sheet_merchant_search_result_list, LAYOUT_BOTTOMSHEETMERCHANTSEARCHRESULTLIST);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.bottom_sheet_other_selection, LAYOUT_BOTTOMSHEETOTHERSELECTION);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.bottom_sheet_reload_selection, LAYOUT_BOTTOMSHEETRELOADSELECTION);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.bottom_sheet_ticket_acquisition_list_sort, LAYOUT_BOTTOMSHEETTICKETACQUISITIONLISTSORT);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.bottom_sheet_ticket_use_history, LAYOUT_BOTTOMSHEETTICKETUSEHISTORY);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.bottom_sheet_usable_merchants, LAYOUT_BOTTOMSHEETUSABLEMERCHANTS);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.common_reload_confirm, LAYOUT_COMMONRELOADCONFIRM);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.component_error_load_data, LAYOUT_COMPONENTERRORLOADDATA);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.components_monthly_breakdown_chart, LAYOUT_COMPONENTSMONTHLYBREAKDOWNCHART);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.dialog_coupon_acquisition_num, LAYOUT_DIALOGCOUPONACQUISITIONNUM);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.dialog_input_amount, LAYOUT_DIALOGINPUTAMOUNT);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.dialog_input_voucher_code, LAYOUT_DIALOGINPUTVOUCHERCODE);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.dialog_latest_notice, LAYOUT_DIALOGLATESTNOTICE);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.dialog_transfer_complete, LAYOUT_DIALOGTRANSFERCOMPLETE);
    // Number 81 is still in block 1, because 80 / 50 = 1. Fragment layouts up to fragment_home are
    // handled by the second inline switch, and later ones go to the helpers.
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_act_pay_utility_bills_confirm, LAYOUT_FRAGMENTACTPAYUTILITYBILLSCONFIRM);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_act_pay_utility_bills_input, LAYOUT_FRAGMENTACTPAYUTILITYBILLSINPUT);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_banking_reload_confirm, LAYOUT_FRAGMENTBANKINGRELOADCONFIRM);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_banking_reload_input, LAYOUT_FRAGMENTBANKINGRELOADINPUT);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_banking_reload_login_info_input, LAYOUT_FRAGMENTBANKINGRELOADLOGININFOINPUT);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_club_member_detail, LAYOUT_FRAGMENTCLUBMEMBERDETAIL);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_club_member_list, LAYOUT_FRAGMENTCLUBMEMBERLIST);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_coupon_acquisition_balance_detail, LAYOUT_FRAGMENTCOUPONACQUISITIONBALANCEDETAIL);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_coupon_acquisition_confirm, LAYOUT_FRAGMENTCOUPONACQUISITIONCONFIRM);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_coupon_acquisition_input, LAYOUT_FRAGMENTCOUPONACQUISITIONINPUT);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_health_care_achievement_history, LAYOUT_FRAGMENTHEALTHCAREACHIEVEMENTHISTORY);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_health_care_branch, LAYOUT_FRAGMENTHEALTHCAREBRANCH);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_health_care_dashboard, LAYOUT_FRAGMENTHEALTHCAREDASHBOARD);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_health_care_description, LAYOUT_FRAGMENTHEALTHCAREDESCRIPTION);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_health_care_input_base_info, LAYOUT_FRAGMENTHEALTHCAREINPUTBASEINFO);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_hold_ticket_branch, LAYOUT_FRAGMENTHOLDTICKETBRANCH);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_hold_ticket_detail, LAYOUT_FRAGMENTHOLDTICKETDETAIL);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_hold_ticket_tab, LAYOUT_FRAGMENTHOLDTICKETTAB);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_holding_coupons_tab, LAYOUT_FRAGMENTHOLDINGCOUPONSTAB);
    // fragment_home maps to 100 and fragment_login on the next line maps to 101. That boundary is
    // where dispatch passes from the inline switches to getBindingForIds101To150.
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_login_authentication, LAYOUT_FRAGMENTLOGINAUTHENTICATION);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_merchant_area_search, LAYOUT_FRAGMENTMERCHANTAREASEARCH);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_merchant_category_search, LAYOUT_FRAGMENTMERCHANTCATEGORYSEARCH);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_merchant_detail_access, LAYOUT_FRAGMENTMERCHANTDETAILACCESS);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_merchant_detail_coupon, LAYOUT_FRAGMENTMERCHANTDETAILCOUPON);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_merchant_detail_top, LAYOUT_FRAGMENTMERCHANTDETAILTOP);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_merchant_keyword_search, LAYOUT_FRAGMENTMERCHANTKEYWORDSEARCH);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_merchant_search_result, LAYOUT_FRAGMENTMERCHANTSEARCHRESULT);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_merchant_search_top, LAYOUT_FRAGMENTMERCHANTSEARCHTOP);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_mina_banking_reload_branch, LAYOUT_FRAGMENTMINABANKINGRELOADBRANCH);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_mina_banking_reload_confirm, LAYOUT_FRAGMENTMINABANKINGRELOADCONFIRM);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_mina_banking_reload_input, LAYOUT_FRAGMENTMINABANKINGRELOADINPUT);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_modify_email, LAYOUT_FRAGMENTMODIFYEMAIL);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_modify_password, LAYOUT_FRAGMENTMODIFYPASSWORD);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_my_page, LAYOUT_FRAGMENTMYPAGE);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_payment_balance_detail, LAYOUT_FRAGMENTPAYMENTBALANCEDETAIL);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_payment_confirm, LAYOUT_FRAGMENTPAYMENTCONFIRM);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_payment_input, LAYOUT_FRAGMENTPAYMENTINPUT);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_phone_auth_branch, LAYOUT_FRAGMENTPHONEAUTHBRANCH);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_phone_auth_complete, LAYOUT_FRAGMENTPHONEAUTHCOMPLETE);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_phone_auth_tutorial, LAYOUT_FRAGMENTPHONEAUTHTUTORIAL);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_phone_call, LAYOUT_FRAGMENTPHONECALL);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_phone_number_register, LAYOUT_FRAGMENTPHONENUMBERREGISTER);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_phone_number_register_complete, LAYOUT_FRAGMENTPHONENUMBERREGISTERCOMPLETE);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_rally_detail, LAYOUT_FRAGMENTRALLYDETAIL);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_rally_list, LAYOUT_FRAGMENTRALLYLIST);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_rally_stamp_detail, LAYOUT_FRAGMENTRALLYSTAMPDETAIL);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_rally_stamp_detail_spot_map, LAYOUT_FRAGMENTRALLYSTAMPDETAILSPOTMAP);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_rally_stamp_detail_view_pager, LAYOUT_FRAGMENTRALLYSTAMPDETAILVIEWPAGER);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_rally_stamp_list, LAYOUT_FRAGMENTRALLYSTAMPLIST);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_rally_stamp_map, LAYOUT_FRAGMENTRALLYSTAMPMAP);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_rally_stamp_view_pager, LAYOUT_FRAGMENTRALLYSTAMPVIEWPAGER);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_rally_view_pager, LAYOUT_FRAGMENTRALLYVIEWPAGER);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_receive, LAYOUT_FRAGMENTRECEIVE);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_receive_request, LAYOUT_FRAGMENTRECEIVEREQUEST);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_refund_apply_confirm, LAYOUT_FRAGMENTREFUNDAPPLYCONFIRM);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_refund_apply_input, LAYOUT_FRAGMENTREFUNDAPPLYINPUT);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_reload_confirm, LAYOUT_FRAGMENTRELOADCONFIRM);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_reload_input, LAYOUT_FRAGMENTRELOADINPUT);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_reload_request, LAYOUT_FRAGMENTRELOADREQUEST);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_ticket_acquisition_balance_detail, LAYOUT_FRAGMENTTICKETACQUISITIONBALANCEDETAIL);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_ticket_acquisition_complete, LAYOUT_FRAGMENTTICKETACQUISITIONCOMPLETE);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_ticket_acquisition_detail, LAYOUT_FRAGMENTTICKETACQUISITIONDETAIL);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_ticket_acquisition_input, LAYOUT_FRAGMENTTICKETACQUISITIONINPUT);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_ticket_acquisition_tab, LAYOUT_FRAGMENTTICKETACQUISITIONTAB);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_transaction_history, LAYOUT_FRAGMENTTRANSACTIONHISTORY);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_transaction_history_chart, LAYOUT_FRAGMENTTRANSACTIONHISTORYCHART);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_transaction_history_detail, LAYOUT_FRAGMENTTRANSACTIONHISTORYDETAIL);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_transaction_history_label, LAYOUT_FRAGMENTTRANSACTIONHISTORYLABEL);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_transaction_history_label_select, LAYOUT_FRAGMENTTRANSACTIONHISTORYLABELSELECT);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_transfer_confirm, LAYOUT_FRAGMENTTRANSFERCONFIRM);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_transfer_input, LAYOUT_FRAGMENTTRANSFERINPUT);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_transfer_qr, LAYOUT_FRAGMENTTRANSFERQR);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_transfer_select, LAYOUT_FRAGMENTTRANSFERSELECT);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_tutorial_act_pay_utility_bills, LAYOUT_FRAGMENTTUTORIALACTPAYUTILITYBILLS);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_url_payment_complete, LAYOUT_FRAGMENTURLPAYMENTCOMPLETE);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_url_payment_confirm, LAYOUT_FRAGMENTURLPAYMENTCONFIRM);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_use_ticket_by_merchant, LAYOUT_FRAGMENTUSETICKETBYMERCHANT);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_use_ticket_complete, LAYOUT_FRAGMENTUSETICKETCOMPLETE);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_use_ticket_qr, LAYOUT_FRAGMENTUSETICKETQR);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_user_account_modify, LAYOUT_FRAGMENTUSERACCOUNTMODIFY);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_verify_apply_confirm, LAYOUT_FRAGMENTVERIFYAPPLYCONFIRM);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_verify_apply_input, LAYOUT_FRAGMENTVERIFYAPPLYINPUT);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_verify_branch, LAYOUT_FRAGMENTVERIFYBRANCH);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_verify_for_web, LAYOUT_FRAGMENTVERIFYFORWEB);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.fragment_verify_support_email, LAYOUT_FRAGMENTVERIFYSUPPORTEMAIL);
    // Number 169 gives 168 / 50 = 3, so info_window_stamp_spot is resolved by
    // getBindingForIds151To200.
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.info_window_stamp_spot, LAYOUT_INFOWINDOWSTAMPSPOT);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.item_shortcut_shop_search, LAYOUT_ITEMSHORTCUTSHOPSEARCH);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.merchant_info_window, LAYOUT_MERCHANTINFOWINDOW);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_balance_detail, LAYOUT_ROWBALANCEDETAIL);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_bottom_sheet_label_selection, LAYOUT_ROWBOTTOMSHEETLABELSELECTION);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_campaign, LAYOUT_ROWCAMPAIGN);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_club_member, LAYOUT_ROWCLUBMEMBER);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_coupon, LAYOUT_ROWCOUPON);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_coupon_of_merchant_detail, LAYOUT_ROWCOUPONOFMERCHANTDETAIL);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_expiration_info, LAYOUT_ROWEXPIRATIONINFO);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_header, LAYOUT_ROWHEADER);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_health_care_achievement_history, LAYOUT_ROWHEALTHCAREACHIEVEMENTHISTORY);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_health_care_banner, LAYOUT_ROWHEALTHCAREBANNER);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_hold_ticket, LAYOUT_ROWHOLDTICKET);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_hold_ticket_for_select, LAYOUT_ROWHOLDTICKETFORSELECT);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_home_public_coupon, LAYOUT_ROWHOMEPUBLICCOUPON);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_horizontal_merchant_search_result, LAYOUT_ROWHORIZONTALMERCHANTSEARCHRESULT);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_input_refund_coin, LAYOUT_ROWINPUTREFUNDCOIN);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_input_reload_coin, LAYOUT_ROWINPUTRELOADCOIN);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_label, LAYOUT_ROWLABEL);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_manual, LAYOUT_ROWMANUAL);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_merchant_area_search_header, LAYOUT_ROWMERCHANTAREASEARCHHEADER);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_merchant_search_area_item, LAYOUT_ROWMERCHANTSEARCHAREAITEM);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_merchant_search_area_location, LAYOUT_ROWMERCHANTSEARCHAREALOCATION);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_merchant_search_main_category, LAYOUT_ROWMERCHANTSEARCHMAINCATEGORY);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_merchant_search_sub_category, LAYOUT_ROWMERCHANTSEARCHSUBCATEGORY);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_merchant_search_word_history, LAYOUT_ROWMERCHANTSEARCHWORDHISTORY);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_merchant_thumbnail_item, LAYOUT_ROWMERCHANTTHUMBNAILITEM);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_new_merchant, LAYOUT_ROWNEWMERCHANT);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_payment_balance_detail_header, LAYOUT_ROWPAYMENTBALANCEDETAILHEADER);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_payment_balance_detail_item, LAYOUT_ROWPAYMENTBALANCEDETAILITEM);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_payment_balance_specify_item, LAYOUT_ROWPAYMENTBALANCESPECIFYITEM);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_rally, LAYOUT_ROWRALLY);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_rally_participate, LAYOUT_ROWRALLYPARTICIPATE);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_refund_history, LAYOUT_ROWREFUNDHISTORY);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_sale_ticket, LAYOUT_ROWSALETICKET);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_simple_transaction_history, LAYOUT_ROWSIMPLETRANSACTIONHISTORY);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_stamp_detail_spot, LAYOUT_ROWSTAMPDETAILSPOT);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_stamp_list, LAYOUT_ROWSTAMPLIST);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_stamp_spot_horizontal, LAYOUT_ROWSTAMPSPOTHORIZONTAL);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_sub_campaign, LAYOUT_ROWSUBCAMPAIGN);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_ticket_use_history, LAYOUT_ROWTICKETUSEHISTORY);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_transaction_history, LAYOUT_ROWTRANSACTIONHISTORY);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_transaction_history_detail_item, LAYOUT_ROWTRANSACTIONHISTORYDETAILITEM);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_transaction_history_label, LAYOUT_ROWTRANSACTIONHISTORYLABEL);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_transfer_history, LAYOUT_ROWTRANSFERHISTORY);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_usable_merchant, LAYOUT_ROWUSABLEMERCHANT);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_used_ticket, LAYOUT_ROWUSEDTICKET);
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.row_vertical_merchant_search_result, LAYOUT_ROWVERTICALMERCHANTSEARCHRESULT);
    // This is the last entry; after this block, layoutIds holds 218 keys, one per LAYOUT_
    // constant. Any layoutId not listed reads back as 0, and getDataBinder returns null for it
    // without reading the view's tag.
    layoutIds.put(jp.elrirel.toyamakankou.R.layout.tag_merchant, LAYOUT_TAGMERCHANT);
  }

  /**
   * Builds the binding for local numbers 101 to 150, the block that getDataBinder computes as 2.
   * The result depends only on localizedLayoutId and tag. A matching tag gives a new binding
   * object on each call, a mismatched or null tag throws IllegalArgumentException, and a number
   * outside the range returns null. Because the method is public and static, a direct caller skips
   * the range lookup and null-tag check that getDataBinder does first.
   */
  public static ViewDataBinding getBindingForIds101To150(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Every case either returns or throws. Control therefore never falls through into the next
    // case, even though no case ends with a break.
    switch(localizedLayoutId) {
      // Number 101 worked through: getDataBinder looks up the layoutId of fragment_login, gets
      // 101, computes (101 - 1) / 50 = 2 and calls this method. This case then returns a
      // LoginBinding when the tag reads layout/fragment_login_0.
      case  LAYOUT_FRAGMENTLOGIN: {
        // The literal is on the left of equals, so a null tag yields false rather than a
        // NullPointerException and control moves on to the throw. A tag that is not a String also
        // compares false.
        if ("layout/fragment_login_0".equals(tag)) {
          return new LoginBinding(view, component);
        }
        // Reached for any other tag. With a tag of layout/fragment_home_0 the message reads "The
        // tag for fragment_login is invalid. Received: layout/fragment_home_0". String
        // concatenation calls the tag's toString, and it prints null when this helper is called
        // directly with a null tag.
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      // Number 102. Only a root tagged layout/fragment_login_authentication_0 produces an
      // AuthCodeBinding. The binding class is chosen by this case alone, so a layout name and its
      // binding class name need not resemble each other.
      case  LAYOUT_FRAGMENTLOGINAUTHENTICATION: {
        if ("layout/fragment_login_authentication_0".equals(tag)) {
          return new AuthCodeBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_login_authentication is invalid. Received: " + tag);
      }
      // Number 103 gives (103 - 1) / 50 = 2. The tag must match the area-search layout's _0 string
      // exactly; any other suffix or spelling falls to the throw below.
      case  LAYOUT_FRAGMENTMERCHANTAREASEARCH: {
        if ("layout/fragment_merchant_area_search_0".equals(tag)) {
          return new LocationSearchBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_merchant_area_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMERCHANTCATEGORYSEARCH: {
        if ("layout/fragment_merchant_category_search_0".equals(tag)) {
          return new CategoryListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_merchant_category_search is invalid. Received: " + tag);
      }
      // Number 105 gives 104 / 50 = 2. This is the first case in this helper whose constructor
      // call differs in argument order.
      case  LAYOUT_FRAGMENTMERCHANTDETAILACCESS: {
        if ("layout/fragment_merchant_detail_access_0".equals(tag)) {
          // This call passes the component before the view, the reverse of most cases in this
          // class. The order must match a constructor that StoreMapBinding actually declares,
          // because View and DataBindingComponent are unrelated types and a swapped call would not
          // compile without a matching overload.
          return new StoreMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merchant_detail_access is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMERCHANTDETAILCOUPON: {
        if ("layout/fragment_merchant_detail_coupon_0".equals(tag)) {
          return new CouponListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_merchant_detail_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMERCHANTDETAILTOP: {
        if ("layout/fragment_merchant_detail_top_0".equals(tag)) {
          return new ShopDetailBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_merchant_detail_top is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMERCHANTKEYWORDSEARCH: {
        if ("layout/fragment_merchant_keyword_search_0".equals(tag)) {
          return new SearchHistoryBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_merchant_keyword_search is invalid. Received: " + tag);
      }
      // Number 109 produces a MerchantMapBinding. Like every case, it builds a fresh object on
      // each successful call and caches nothing.
      case  LAYOUT_FRAGMENTMERCHANTSEARCHRESULT: {
        if ("layout/fragment_merchant_search_result_0".equals(tag)) {
          return new MerchantMapBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_merchant_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMERCHANTSEARCHTOP: {
        if ("layout/fragment_merchant_search_top_0".equals(tag)) {
          return new SearchHomeBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_merchant_search_top is invalid. Received: " + tag);
      }
      // Number 111, which gives 110 / 50 = 2. Its case returns ProgressOverlayBinding with the
      // view first.
      case  LAYOUT_FRAGMENTMINABANKINGRELOADBRANCH: {
        if ("layout/fragment_mina_banking_reload_branch_0".equals(tag)) {
          // ProgressOverlayBinding here and ProgressOverlayBinding2 at number 92 are distinct
          // classes. The latter is called with the component first, so check the argument order
          // when copying one of these cases.
          return new ProgressOverlayBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_mina_banking_reload_branch is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINABANKINGRELOADCONFIRM: {
        if ("layout/fragment_mina_banking_reload_confirm_0".equals(tag)) {
          return new ReloadInputBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_mina_banking_reload_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINABANKINGRELOADINPUT: {
        if ("layout/fragment_mina_banking_reload_input_0".equals(tag)) {
          return new AccountAmountBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_mina_banking_reload_input is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMODIFYEMAIL: {
        if ("layout/fragment_modify_email_0".equals(tag)) {
          return new EmailInputBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMODIFYPASSWORD: {
        if ("layout/fragment_modify_password_0".equals(tag)) {
          return new PasswordChangeBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPAGE: {
        if ("layout/fragment_my_page_0".equals(tag)) {
          return new AccountSettingBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_my_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTBALANCEDETAIL: {
        if ("layout/fragment_payment_balance_detail_0".equals(tag)) {
          return new BalanceDetailBinding4(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_balance_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTCONFIRM: {
        if ("layout/fragment_payment_confirm_0".equals(tag)) {
          return new PaymentConfirmBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTINPUT: {
        if ("layout/fragment_payment_input_0".equals(tag)) {
          return new PaymentFormBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_input is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONEAUTHBRANCH: {
        if ("layout/fragment_phone_auth_branch_0".equals(tag)) {
          return new ProgressBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_auth_branch is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONEAUTHCOMPLETE: {
        if ("layout/fragment_phone_auth_complete_0".equals(tag)) {
          return new AuthCompleteBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_auth_complete is invalid. Received: " + tag);
      }
      // Number 122 returns TutorialBinding with the view first. The similarly named
      // TutorialBinding2, TutorialBinding3 and TutorialBinding4 are built in other cases, and only
      // TutorialBinding4 takes the component first.
      case  LAYOUT_FRAGMENTPHONEAUTHTUTORIAL: {
        if ("layout/fragment_phone_auth_tutorial_0".equals(tag)) {
          return new TutorialBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_auth_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONECALL: {
        if ("layout/fragment_phone_call_0".equals(tag)) {
          return new PhoneRegisterBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_call is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONENUMBERREGISTER: {
        if ("layout/fragment_phone_number_register_0".equals(tag)) {
          return new RegisterStepBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_number_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONENUMBERREGISTERCOMPLETE: {
        if ("layout/fragment_phone_number_register_complete_0".equals(tag)) {
          return new AuthStepBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_number_register_complete is invalid. Received: " + tag);
      }
      // Number 126 returns RallyDetailBinding2. The rally layouts run from 126 to 134 and all sit
      // in block 2, since 125 / 50 and 133 / 50 both equal 2.
      case  LAYOUT_FRAGMENTRALLYDETAIL: {
        if ("layout/fragment_rally_detail_0".equals(tag)) {
          return new RallyDetailBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_rally_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRALLYLIST: {
        if ("layout/fragment_rally_list_0".equals(tag)) {
          return new RallyListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_rally_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRALLYSTAMPDETAIL: {
        if ("layout/fragment_rally_stamp_detail_0".equals(tag)) {
          return new RallyStampDetailBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_rally_stamp_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRALLYSTAMPDETAILSPOTMAP: {
        if ("layout/fragment_rally_stamp_detail_spot_map_0".equals(tag)) {
          return new MapSpotsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_rally_stamp_detail_spot_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRALLYSTAMPDETAILVIEWPAGER: {
        if ("layout/fragment_rally_stamp_detail_view_pager_0".equals(tag)) {
          return new TabPagerBinding6(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_rally_stamp_detail_view_pager is invalid. Received: " + tag);
      }
      // Number 131 gives 130 / 50 = 2. Its binding class takes its arguments in the reversed
      // order.
      case  LAYOUT_FRAGMENTRALLYSTAMPLIST: {
        if ("layout/fragment_rally_stamp_list_0".equals(tag)) {
          // The component comes first here, as for StoreMapBinding above. Any edit to this line
          // must keep the order of StampCountBinding's declared constructor.
          return new StampCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rally_stamp_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRALLYSTAMPMAP: {
        if ("layout/fragment_rally_stamp_map_0".equals(tag)) {
          return new MapFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_rally_stamp_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRALLYSTAMPVIEWPAGER: {
        if ("layout/fragment_rally_stamp_view_pager_0".equals(tag)) {
          return new TabPagerBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_rally_stamp_view_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRALLYVIEWPAGER: {
        if ("layout/fragment_rally_view_pager_0".equals(tag)) {
          return new TabPagerBinding4(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_rally_view_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECEIVE: {
        if ("layout/fragment_receive_0".equals(tag)) {
          return new RequestQrBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_receive is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECEIVEREQUEST: {
        if ("layout/fragment_receive_request_0".equals(tag)) {
          return new AmountInputBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_receive_request is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREFUNDAPPLYCONFIRM: {
        if ("layout/fragment_refund_apply_confirm_0".equals(tag)) {
          return new RefundConfirmBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_refund_apply_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREFUNDAPPLYINPUT: {
        if ("layout/fragment_refund_apply_input_0".equals(tag)) {
          return new RefundInputBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_refund_apply_input is invalid. Received: " + tag);
      }
      // Number 139 returns ReloadConfirmInputBinding. The reload flow spreads across several
      // blocks: 83 and 84 are handled inline in block 1, while 139 to 141 are handled here.
      case  LAYOUT_FRAGMENTRELOADCONFIRM: {
        if ("layout/fragment_reload_confirm_0".equals(tag)) {
          return new ReloadConfirmInputBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_reload_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRELOADINPUT: {
        if ("layout/fragment_reload_input_0".equals(tag)) {
          return new ReloadInputBinding4(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_reload_input is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRELOADREQUEST: {
        if ("layout/fragment_reload_request_0".equals(tag)) {
          return new ReloadConfirmBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_reload_request is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTICKETACQUISITIONBALANCEDETAIL: {
        if ("layout/fragment_ticket_acquisition_balance_detail_0".equals(tag)) {
          return new PaymentInputBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_acquisition_balance_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTICKETACQUISITIONCOMPLETE: {
        if ("layout/fragment_ticket_acquisition_complete_0".equals(tag)) {
          return new BalanceDetailBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_acquisition_complete is invalid. Received: " + tag);
      }
      // Number 144 gives 143 / 50 = 2. This is the third case in this helper with the
      // component-first order.
      case  LAYOUT_FRAGMENTTICKETACQUISITIONDETAIL: {
        if ("layout/fragment_ticket_acquisition_detail_0".equals(tag)) {
          // CouponDetailBinding4 takes the component first, while CouponDetailBinding (number 97)
          // and CouponDetailBinding3 (number 8) take the view first.
          return new CouponDetailBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_acquisition_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTICKETACQUISITIONINPUT: {
        if ("layout/fragment_ticket_acquisition_input_0".equals(tag)) {
          return new PaymentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_acquisition_input is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTICKETACQUISITIONTAB: {
        if ("layout/fragment_ticket_acquisition_tab_0".equals(tag)) {
          return new TicketFilterBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_acquisition_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSACTIONHISTORY: {
        if ("layout/fragment_transaction_history_0".equals(tag)) {
          return new TransactionHistoryBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSACTIONHISTORYCHART: {
        if ("layout/fragment_transaction_history_chart_0".equals(tag)) {
          return new TransactionHistoryBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_history_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSACTIONHISTORYDETAIL: {
        if ("layout/fragment_transaction_history_detail_0".equals(tag)) {
          return new HistoryDetailBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_history_detail is invalid. Received: " + tag);
      }
      // Number 150 is the last case of this helper. Together with 101 above, it gives exactly 50
      // cases, one for each number this block can produce.
      case  LAYOUT_FRAGMENTTRANSACTIONHISTORYLABEL: {
        if ("layout/fragment_transaction_history_label_0".equals(tag)) {
          return new TransactionHistoryBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_history_label is invalid. Received: " + tag);
      }
    }
    // Called through getDataBinder, every number from 101 to 150 has a case above, so this null is
    // reached only on a direct call with a number outside that range. It would also be reached if
    // a new number in the range were added without a case.
    return null;
  }

  /**
   * Builds the binding for local numbers 151 to 200, block 3 in getDataBinder's arithmetic. It
   * follows the same contract as getBindingForIds101To150: a new binding on a tag match,
   * IllegalArgumentException on a mismatch or null tag, and null for a number it does not list.
   */
  public static ViewDataBinding getBindingForIds151To200(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 151 gives (151 - 1) / 50 = 3, which is why
      // fragment_transaction_history_label_select is handled here. Its four sibling
      // transaction-history layouts, 147 to 150, are handled in the previous helper.
      case  LAYOUT_FRAGMENTTRANSACTIONHISTORYLABELSELECT: {
        if ("layout/fragment_transaction_history_label_select_0".equals(tag)) {
          return new ListScreenBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_history_label_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSFERCONFIRM: {
        if ("layout/fragment_transfer_confirm_0".equals(tag)) {
          return new ConfirmPaymentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_transfer_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSFERINPUT: {
        if ("layout/fragment_transfer_input_0".equals(tag)) {
          return new AmountInputBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_transfer_input is invalid. Received: " + tag);
      }
      // Number 154 returns BarcodeScannerBinding2. Number 162, further down, returns
      // BarcodeScannerBinding; the two classes are kept apart by case.
      case  LAYOUT_FRAGMENTTRANSFERQR: {
        if ("layout/fragment_transfer_qr_0".equals(tag)) {
          return new BarcodeScannerBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_transfer_qr is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSFERSELECT: {
        if ("layout/fragment_transfer_select_0".equals(tag)) {
          return new HistoryBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_transfer_select is invalid. Received: " + tag);
      }
      // Number 156 is the only component-first constructor among the tutorial bindings.
      case  LAYOUT_FRAGMENTTUTORIAL: {
        if ("layout/fragment_tutorial_0".equals(tag)) {
          // TutorialBinding4 takes the component first. Keep this order if the case is edited or
          // copied.
          return new TutorialBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUTORIALACTPAYUTILITYBILLS: {
        if ("layout/fragment_tutorial_act_pay_utility_bills_0".equals(tag)) {
          return new TutorialBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial_act_pay_utility_bills is invalid. Received: " + tag);
      }
      // Numbers 158 and 159 return PaymentDetailBinding and PaymentDetailBinding2. A third,
      // PaymentDetailBinding3, belongs to number 88 in block 1.
      case  LAYOUT_FRAGMENTURLPAYMENTCOMPLETE: {
        if ("layout/fragment_url_payment_complete_0".equals(tag)) {
          return new PaymentDetailBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_url_payment_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTURLPAYMENTCONFIRM: {
        if ("layout/fragment_url_payment_confirm_0".equals(tag)) {
          return new PaymentDetailBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_url_payment_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSETICKETBYMERCHANT: {
        if ("layout/fragment_use_ticket_by_merchant_0".equals(tag)) {
          return new TicketsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_use_ticket_by_merchant is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSETICKETCOMPLETE: {
        if ("layout/fragment_use_ticket_complete_0".equals(tag)) {
          return new TicketListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_use_ticket_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSETICKETQR: {
        if ("layout/fragment_use_ticket_qr_0".equals(tag)) {
          return new BarcodeScannerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_use_ticket_qr is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERACCOUNTMODIFY: {
        if ("layout/fragment_user_account_modify_0".equals(tag)) {
          return new AccountModifyBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_user_account_modify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFYAPPLYCONFIRM: {
        if ("layout/fragment_verify_apply_confirm_0".equals(tag)) {
          return new AccountInfoBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_apply_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFYAPPLYINPUT: {
        if ("layout/fragment_verify_apply_input_0".equals(tag)) {
          return new BankAccountFormBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_apply_input is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFYBRANCH: {
        if ("layout/fragment_verify_branch_0".equals(tag)) {
          return new ProgressBarBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_branch is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFYFORWEB: {
        if ("layout/fragment_verify_for_web_0".equals(tag)) {
          return new AccountLinkingBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_for_web is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFYSUPPORTEMAIL: {
        if ("layout/fragment_verify_support_email_0".equals(tag)) {
          return new EmailShareBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_support_email is invalid. Received: " + tag);
      }
      // Number 169 gives 168 / 50 = 3. Its case expects the tag layout/info_window_stamp_spot_0
      // and returns TitleDetailBinding.
      case  LAYOUT_INFOWINDOWSTAMPSPOT: {
        if ("layout/info_window_stamp_spot_0".equals(tag)) {
          return new TitleDetailBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for info_window_stamp_spot is invalid. Received: " + tag);
      }
      // Number 170 follows the component-first order.
      case  LAYOUT_ITEMSHORTCUTSHOPSEARCH: {
        if ("layout/item_shortcut_shop_search_0".equals(tag)) {
          // MerchantSearchFilterBinding takes the component before the view. A view-first call
          // would need such a constructor to exist.
          return new MerchantSearchFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shortcut_shop_search is invalid. Received: " + tag);
      }
      case  LAYOUT_MERCHANTINFOWINDOW: {
        if ("layout/merchant_info_window_0".equals(tag)) {
          return new MerchantItemBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for merchant_info_window is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBALANCEDETAIL: {
        if ("layout/row_balance_detail_0".equals(tag)) {
          return new CoinExpirationBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_balance_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBOTTOMSHEETLABELSELECTION: {
        if ("layout/row_bottom_sheet_label_selection_0".equals(tag)) {
          return new ButtonBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_bottom_sheet_label_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCAMPAIGN: {
        if ("layout/row_campaign_0".equals(tag)) {
          return new CampaignImageBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_campaign is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCLUBMEMBER: {
        if ("layout/row_club_member_0".equals(tag)) {
          return new ClubMemberItemBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for row_club_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCOUPON: {
        if ("layout/row_coupon_0".equals(tag)) {
          return new CouponItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCOUPONOFMERCHANTDETAIL: {
        if ("layout/row_coupon_of_merchant_detail_0".equals(tag)) {
          return new CardItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for row_coupon_of_merchant_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWEXPIRATIONINFO: {
        if ("layout/row_expiration_info_0".equals(tag)) {
          return new DateAmountBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_expiration_info is invalid. Received: " + tag);
      }
      // Number 179 returns ValueItemBinding, and number 190 returns the separate
      // ValueItemBindingImpl. Both names are imported, and each class is reached only through its
      // own case.
      case  LAYOUT_ROWHEADER: {
        if ("layout/row_header_0".equals(tag)) {
          return new ValueItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHEALTHCAREACHIEVEMENTHISTORY: {
        if ("layout/row_health_care_achievement_history_0".equals(tag)) {
          return new AchievementItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_health_care_achievement_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHEALTHCAREBANNER: {
        if ("layout/row_health_care_banner_0".equals(tag)) {
          return new RowHealthCareBannerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_health_care_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOLDTICKET: {
        if ("layout/row_hold_ticket_0".equals(tag)) {
          return new CouponItemBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for row_hold_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOLDTICKETFORSELECT: {
        if ("layout/row_hold_ticket_for_select_0".equals(tag)) {
          return new CouponCardBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_hold_ticket_for_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMEPUBLICCOUPON: {
        if ("layout/row_home_public_coupon_0".equals(tag)) {
          return new CouponItemBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for row_home_public_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHORIZONTALMERCHANTSEARCHRESULT: {
        if ("layout/row_horizontal_merchant_search_result_0".equals(tag)) {
          return new SummaryCardBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_horizontal_merchant_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWINPUTREFUNDCOIN: {
        if ("layout/row_input_refund_coin_0".equals(tag)) {
          return new CoinItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_input_refund_coin is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWINPUTRELOADCOIN: {
        if ("layout/row_input_reload_coin_0".equals(tag)) {
          return new CoinRateItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_input_reload_coin is invalid. Received: " + tag);
      }
      // Number 188 gives 187 / 50 = 3. Its case returns LabelItemBinding2 for the row_label tag.
      case  LAYOUT_ROWLABEL: {
        if ("layout/row_label_0".equals(tag)) {
          return new LabelItemBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for row_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMANUAL: {
        if ("layout/row_manual_0".equals(tag)) {
          return new ManualItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMERCHANTAREASEARCHHEADER: {
        if ("layout/row_merchant_area_search_header_0".equals(tag)) {
          return new ValueItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for row_merchant_area_search_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMERCHANTSEARCHAREAITEM: {
        if ("layout/row_merchant_search_area_item_0".equals(tag)) {
          return new AreaListItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_merchant_search_area_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMERCHANTSEARCHAREALOCATION: {
        if ("layout/row_merchant_search_area_location_0".equals(tag)) {
          return new LocationItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_merchant_search_area_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMERCHANTSEARCHMAINCATEGORY: {
        if ("layout/row_merchant_search_main_category_0".equals(tag)) {
          return new CategoryCountBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_merchant_search_main_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMERCHANTSEARCHSUBCATEGORY: {
        if ("layout/row_merchant_search_sub_category_0".equals(tag)) {
          return new RowMerchantSearchSubCategoryBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_merchant_search_sub_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMERCHANTSEARCHWORDHISTORY: {
        if ("layout/row_merchant_search_word_history_0".equals(tag)) {
          return new HistoryItemBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for row_merchant_search_word_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMERCHANTTHUMBNAILITEM: {
        if ("layout/row_merchant_thumbnail_item_0".equals(tag)) {
          return new TitleBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_merchant_thumbnail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNEWMERCHANT: {
        if ("layout/row_new_merchant_0".equals(tag)) {
          return new ShopItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_new_merchant is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPAYMENTBALANCEDETAILHEADER: {
        if ("layout/row_payment_balance_detail_header_0".equals(tag)) {
          return new TextArrowBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_payment_balance_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPAYMENTBALANCEDETAILITEM: {
        if ("layout/row_payment_balance_detail_item_0".equals(tag)) {
          return new DetailItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_payment_balance_detail_item is invalid. Received: " + tag);
      }
      // Number 200 gives 199 / 50 = 3. It is the last case here, which completes the 50 numbers
      // from 151 to 200.
      case  LAYOUT_ROWPAYMENTBALANCESPECIFYITEM: {
        if ("layout/row_payment_balance_specify_item_0".equals(tag)) {
          return new BalanceInputBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_payment_balance_specify_item is invalid. Received: " + tag);
      }
    }
    // Through getDataBinder, every number from 151 to 200 has a case above. Null comes back only
    // on a direct call with a number outside that range, or after a number is added without its
    // case.
    return null;
  }

  /**
   * Handles the final, partial block: numbers 201 to 218, which is 18 cases rather than 50. The
   * name records the current top number. A new layout numbered 219 to 250 would still be routed
   * here by getDataBinder, so its case would belong in this switch even though the name would no
   * longer match.
   */
  public static ViewDataBinding getBindingForIds201To218(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 201 gives (201 - 1) / 50 = 4. It is the first case of block 4.
      case  LAYOUT_ROWRALLY: {
        if ("layout/row_rally_0".equals(tag)) {
          return new RallyItemBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for row_rally is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRALLYPARTICIPATE: {
        if ("layout/row_rally_participate_0".equals(tag)) {
          return new RallyItemBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for row_rally_participate is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWREFUNDHISTORY: {
        if ("layout/row_refund_history_0".equals(tag)) {
          return new RefundHistoryItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for row_refund_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSALETICKET: {
        if ("layout/row_sale_ticket_0".equals(tag)) {
          return new ProductCardBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_sale_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSIMPLETRANSACTIONHISTORY: {
        if ("layout/row_simple_transaction_history_0".equals(tag)) {
          return new HistoryItemBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for row_simple_transaction_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSTAMPDETAILSPOT: {
        if ("layout/row_stamp_detail_spot_0".equals(tag)) {
          return new SpotItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_stamp_detail_spot is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSTAMPLIST: {
        if ("layout/row_stamp_list_0".equals(tag)) {
          return new RowStampListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_stamp_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSTAMPSPOTHORIZONTAL: {
        if ("layout/row_stamp_spot_horizontal_0".equals(tag)) {
          return new SpotItemBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for row_stamp_spot_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSUBCAMPAIGN: {
        if ("layout/row_sub_campaign_0".equals(tag)) {
          return new CampaignImageBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for row_sub_campaign is invalid. Received: " + tag);
      }
      // Number 210 gives 209 / 50 = 4. Its case returns UsedHistoryItemBinding.
      case  LAYOUT_ROWTICKETUSEHISTORY: {
        if ("layout/row_ticket_use_history_0".equals(tag)) {
          return new UsedHistoryItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_ticket_use_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWTRANSACTIONHISTORY: {
        if ("layout/row_transaction_history_0".equals(tag)) {
          return new HistoryItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_transaction_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWTRANSACTIONHISTORYDETAILITEM: {
        if ("layout/row_transaction_history_detail_item_0".equals(tag)) {
          return new LabelValueBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_transaction_history_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWTRANSACTIONHISTORYLABEL: {
        if ("layout/row_transaction_history_label_0".equals(tag)) {
          return new LabelRowBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_transaction_history_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWTRANSFERHISTORY: {
        if ("layout/row_transfer_history_0".equals(tag)) {
          return new DealItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_transfer_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWUSABLEMERCHANT: {
        if ("layout/row_usable_merchant_0".equals(tag)) {
          return new MerchantItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_usable_merchant is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWUSEDTICKET: {
        if ("layout/row_used_ticket_0".equals(tag)) {
          return new TicketItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for row_used_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWVERTICALMERCHANTSEARCHRESULT: {
        if ("layout/row_vertical_merchant_search_result_0".equals(tag)) {
          return new ProductDetailBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for row_vertical_merchant_search_result is invalid. Received: " + tag);
      }
      // Number 218 gives (218 - 1) / 50 = 4. It is the highest local number in the class.
      case  LAYOUT_TAGMERCHANT: {
        if ("layout/tag_merchant_0".equals(tag)) {
          return new SingleTextBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for tag_merchant is invalid. Received: " + tag);
      }
    }
    // Returned when the number matches none of the 18 cases. This happens on a direct call with a
    // number outside 201 to 218, or with a block-4 number from 219 to 250 that has no case here.
    return null;
  }

  /**
   * Builds a new list on every call holding one new mapper from
   * androidx.databinding.library.baseAdapters, so each caller gets an independent list. The list's
   * capacity is set to 1, matching the single entry.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single add below. Adding more dependencies still works, because
    // ArrayList grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Main entry point: turns a layoutId and its inflated root view into a binding. It returns null
   * for a layoutId missing from layoutIds, and throws when the layoutId is known but the view's
   * tag is null or does not match. Numbers 1 to 100 are handled inline, and 101 and up go to the
   * static helpers.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when layoutId is absent, so an unknown layout leaves
    // localizedLayoutId at 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only known layouts go further. For 0, the method skips the tag read entirely and returns
    // null at the end, so a null view is never dereferenced for an unknown layout.
    if(localizedLayoutId > 0) {
      // The root view's tag is read once and passed to whichever branch runs below. A null view
      // throws NullPointerException on this line.
      final Object tag = view.getTag();
      // A missing tag is rejected here with a plain RuntimeException, before any case runs. A
      // wrong but present tag instead throws IllegalArgumentException, a subclass of
      // RuntimeException, from its case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 ids
      int group = (localizedLayoutId - 1) / 50;
      // Integer division sorts the numbers into blocks: 1 to 50 give 0, 51 to 100 give 1, 101 to
      // 150 give 2, 151 to 200 give 3, and 201 to 250 give 4. For example, 73 gives 72 / 50 = 1,
      // so component_error_load_data is handled by the switch under group == 1.
      if (group == 0) {
        // Covers all 50 numbers from 1 to 50. Each case returns or throws, so the return null
        // after this switch runs only if a number in the range has no case.
        switch(localizedLayoutId) {
          // Number 1 worked through: the activity_act_pay_utility_bills layoutId maps to 1, (1 -
          // 1) / 50 = 0 selects this switch, and only the tag
          // layout/activity_act_pay_utility_bills_0 yields the AppBarCompleteBinding.
          case  LAYOUT_ACTACTPAYUTILITYBILLS: {
            if ("layout/activity_act_pay_utility_bills_0".equals(tag)) {
              return new AppBarCompleteBinding(view, component);
            }
            // For this layout, a tag left over from another layout, or one with a different
            // suffix, ends here. The message names the expected layout and shows the tag actually
            // received.
            throw new IllegalArgumentException("The tag for activity_act_pay_utility_bills is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYAPPABOUT: {
            if ("layout/activity_app_about_0".equals(tag)) {
              return new AboutBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_app_about is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYAPPSETTINGPINCODE: {
            if ("layout/activity_app_setting_pincode_0".equals(tag)) {
              return new SecuritySettingsBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_app_setting_pincode is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYBALANCEDETAIL: {
            if ("layout/activity_balance_detail_0".equals(tag)) {
              return new BalanceDetailBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_balance_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYBARCODEREADER: {
            if ("layout/activity_barcode_reader_0".equals(tag)) {
              return new QrScannerBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_barcode_reader is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCLUBMEMBER: {
            if ("layout/activity_club_member_0".equals(tag)) {
              return new MainToolbarBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_club_member is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCOUPONACQUISITION: {
            if ("layout/activity_coupon_acquisition_0".equals(tag)) {
              return new MainBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_coupon_acquisition is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCOUPONDETAIL: {
            if ("layout/activity_coupon_detail_0".equals(tag)) {
              return new CouponDetailBinding3(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_coupon_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCOUPONHOLDING: {
            if ("layout/activity_coupon_holding_0".equals(tag)) {
              return new SearchResultBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_coupon_holding is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCOUPONUSE: {
            if ("layout/activity_coupon_use_0".equals(tag)) {
              return new ActivityCouponUseBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_coupon_use is invalid. Received: " + tag);
          }
          // Number 11 returns ConstraintBinding. The case checks the tag just as strictly as every
          // other case, even for a layout named empty.
          case  LAYOUT_ACTIVITYEMPTY: {
            if ("layout/activity_empty_0".equals(tag)) {
              return new ConstraintBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_empty is invalid. Received: " + tag);
          }
          // Number 12 returns WebAgreementBindingImpl with the view first. Compare number 13
          // below.
          case  LAYOUT_ACTIVITYFORCENOTICE: {
            if ("layout/activity_force_notice_0".equals(tag)) {
              return new WebAgreementBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_force_notice is invalid. Received: " + tag);
          }
          // Number 13 gives 12 / 50 = 0. This is the only block-0 case whose constructor takes the
          // component first.
          case  LAYOUT_ACTIVITYFORCENOTICEQ: {
            if ("layout/activity_force_noticeq_0".equals(tag)) {
              // WebAgreementBinding2 is called as (component, view). The order must match that
              // class's constructor, so keep it when editing.
              return new WebAgreementBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_force_noticeq is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYGIFTRESULT: {
            if ("layout/activity_gift_result_0".equals(tag)) {
              return new GiftResultDetailBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_gift_result is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYHEALTHCARE: {
            if ("layout/activity_health_care_0".equals(tag)) {
              return new TitledNavBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_health_care is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYHOLDTICKET: {
            if ("layout/activity_hold_ticket_0".equals(tag)) {
              return new FragmentHostBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_hold_ticket is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLOGIN: {
            if ("layout/activity_login_0".equals(tag)) {
              return new ToolbarContainerBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
          }
          // Number 18 gives 17 / 50 = 0. A view inflated from activity_main always carries the tag
          // layout/activity_main_0 checked here, or the case throws.
          case  LAYOUT_ACTIVITYMAIN: {
            if ("layout/activity_main_0".equals(tag)) {
              return new MainActivityBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMERCHANTDETAIL: {
            if ("layout/activity_merchant_detail_0".equals(tag)) {
              return new TabbedScreenBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_merchant_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMINABANKINGRELOAD: {
            if ("layout/activity_mina_banking_reload_0".equals(tag)) {
              return new MainFrameBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_mina_banking_reload is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYNUMBERPOINTINFO: {
            if ("layout/activity_my_number_point_info_0".equals(tag)) {
              return new ServiceIdBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_my_number_point_info is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYNUMBERPOINTTUTORIAL: {
            if ("layout/activity_my_number_point_tutorial_0".equals(tag)) {
              return new WebViewBinding6(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_my_number_point_tutorial is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYPAGE: {
            if ("layout/activity_my_page_0".equals(tag)) {
              return new ToolbarContainerBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_my_page is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNICKNAMESETTING: {
            if ("layout/activity_nickname_setting_0".equals(tag)) {
              return new ActivityNicknameSettingBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_nickname_setting is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPASSWORDSETTING: {
            if ("layout/activity_password_setting_0".equals(tag)) {
              return new PasswordSettingBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_password_setting is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPAYMENT: {
            if ("layout/activity_payment_0".equals(tag)) {
              return new ToolbarContainerBinding3(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPHONEAUTH: {
            if ("layout/activity_phone_auth_0".equals(tag)) {
              return new TitledNavBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_phone_auth is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPINCODE: {
            if ("layout/activity_pincode_0".equals(tag)) {
              return new PincodeBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_pincode is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPINCODESETTING: {
            if ("layout/activity_pincode_setting_0".equals(tag)) {
              return new PincodeSettingBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_pincode_setting is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPUBLICCOUPONLIST: {
            if ("layout/activity_public_coupon_list_0".equals(tag)) {
              return new CouponListBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_public_coupon_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYQRREADER: {
            if ("layout/activity_qr_reader_0".equals(tag)) {
              return new ScannerActivityBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_qr_reader is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYQUITACCOUNT: {
            if ("layout/activity_quit_account_0".equals(tag)) {
              return new AgreementDialogBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_quit_account is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRALLY: {
            if ("layout/activity_rally_0".equals(tag)) {
              return new EventFabBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_rally is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRALLYTUTORIAL: {
            if ("layout/activity_rally_tutorial_0".equals(tag)) {
              return new WebViewBinding4(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_rally_tutorial is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRESETTINGPASSWORD: {
            if ("layout/activity_re_setting_password_0".equals(tag)) {
              return new PasswordSettingBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_re_setting_password is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRECEIVE: {
            if ("layout/activity_receive_0".equals(tag)) {
              return new SnackbarToolbarBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_receive is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREFUNDAPPLY: {
            if ("layout/activity_refund_apply_0".equals(tag)) {
              return new ActivityRefundApplyBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_refund_apply is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREFUNDHISTORY: {
            if ("layout/activity_refund_history_0".equals(tag)) {
              return new RefundHistoryFilterBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_refund_history is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREGISTEREDTRADEMARK: {
            if ("layout/activity_registered_trademark_0".equals(tag)) {
              return new ToolbarBinding6(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_registered_trademark is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRELOAD: {
            if ("layout/activity_reload_0".equals(tag)) {
              return new NavAppBarBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_reload is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRELOADBANKING: {
            if ("layout/activity_reload_banking_0".equals(tag)) {
              return new ContainerToolbarBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_reload_banking is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRELOADCARD: {
            if ("layout/activity_reload_card_0".equals(tag)) {
              return new ReloadCodeBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_reload_card is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRELOADMACHINE: {
            if ("layout/activity_reload_machine_0".equals(tag)) {
              return new QrCodeBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_reload_machine is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRESETPASSWORD: {
            if ("layout/activity_reset_password_0".equals(tag)) {
              return new MailSendBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSETTLEMENT: {
            if ("layout/activity_settlement_0".equals(tag)) {
              return new WebViewScreenBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_settlement is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSEVENBANKCOMPANYCODE: {
            if ("layout/activity_seven_bank_company_code_0".equals(tag)) {
              return new CardOverviewBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_seven_bank_company_code is invalid. Received: " + tag);
          }
          // Number 47 returns TutorialBinding2 with the view first.
          case  LAYOUT_ACTIVITYSEVENBANKOPERATION: {
            if ("layout/activity_seven_bank_operation_0".equals(tag)) {
              return new TutorialBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_seven_bank_operation is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSIMPLETRANSACTIONHISTORY: {
            if ("layout/activity_simple_transaction_history_0".equals(tag)) {
              return new HistoryListBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_simple_transaction_history is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSTART: {
            if ("layout/activity_start_0".equals(tag)) {
              return new WelcomeBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
          }
          // Number 50 gives 49 / 50 = 0. It is the last case of the first switch, which completes
          // 50 cases for 50 numbers.
          case  LAYOUT_ACTIVITYTERM: {
            if ("layout/activity_term_0".equals(tag)) {
              return new ActivityTermBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_term is invalid. Received: " + tag);
          }
        }
        // With all 50 numbers covered, this null can only come from a number in 1 to 50 that has
        // no case. That would follow if a LAYOUT_ value were changed without adding its case
        // label.
        return null;
      }
      // Block 1, numbers 51 to 100. This branch is tested only after block 0 has returned or
      // thrown, so the if chain is effectively an else-if.
      if (group == 1) {
        // Holds all 50 numbers from 51 to 100. As in the first switch, each case returns or
        // throws.
        switch(localizedLayoutId) {
          // Number 51 gives (51 - 1) / 50 = 1. It is the first case of this switch.
          case  LAYOUT_ACTIVITYTICKET: {
            if ("layout/activity_ticket_0".equals(tag)) {
              return new TabbedListBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_ticket is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTICKETACQUISITION: {
            if ("layout/activity_ticket_acquisition_0".equals(tag)) {
              return new AcquisitionCompleteBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_ticket_acquisition is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTRANSFER: {
            if ("layout/activity_transfer_0".equals(tag)) {
              return new TitledContainerBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_transfer is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTRANSFERSELECT: {
            if ("layout/activity_transfer_select_0".equals(tag)) {
              return new ProgressContainerBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_transfer_select is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTUTORIAL: {
            if ("layout/activity_tutorial_0".equals(tag)) {
              return new OnboardingPagerBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYURLPAYMENT: {
            if ("layout/activity_url_payment_0".equals(tag)) {
              return new ActivityUrlPaymentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_url_payment is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYUSERACCOUNTATTENTION: {
            if ("layout/activity_user_account_attention_0".equals(tag)) {
              return new AttentionStepBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_user_account_attention is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYUSERACCOUNTMODIFY: {
            if ("layout/activity_user_account_modify_0".equals(tag)) {
              return new NavHostScreenBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_user_account_modify is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYUSERACCOUNTSETTING: {
            if ("layout/activity_user_account_setting_0".equals(tag)) {
              return new MailSettingBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_user_account_setting is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYUSERATTRIBUTEREGISTER: {
            if ("layout/activity_user_attribute_register_0".equals(tag)) {
              return new ProfileEditBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_user_attribute_register is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYVERIFY: {
            if ("layout/activity_verify_0".equals(tag)) {
              return new NavHostBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_verify is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYVERIFYCOMPLETE: {
            if ("layout/activity_verify_complete_0".equals(tag)) {
              return new ProgressToolbarBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_verify_complete is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWEBVIEW: {
            if ("layout/activity_webview_0".equals(tag)) {
              return new WebPageBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWEBVIEWWITHFOOTER: {
            if ("layout/activity_webview_with_footer_0".equals(tag)) {
              return new WebPageBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_webview_with_footer is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETLABELSELECTION: {
            if ("layout/bottom_sheet_label_selection_0".equals(tag)) {
              return new NotificationListBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_label_selection is invalid. Received: " + tag);
          }
          // Number 66 gives 65 / 50 = 1. Its case returns MerchantListBinding when the
          // bottom-sheet layout's tag matches.
          case  LAYOUT_BOTTOMSHEETMERCHANTSEARCHRESULTLIST: {
            if ("layout/bottom_sheet_merchant_search_result_list_0".equals(tag)) {
              return new MerchantListBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_merchant_search_result_list is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETOTHERSELECTION: {
            if ("layout/bottom_sheet_other_selection_0".equals(tag)) {
              return new MenuButtonsBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_other_selection is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETRELOADSELECTION: {
            if ("layout/bottom_sheet_reload_selection_0".equals(tag)) {
              return new ReloadMenuBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_reload_selection is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETTICKETACQUISITIONLISTSORT: {
            if ("layout/bottom_sheet_ticket_acquisition_list_sort_0".equals(tag)) {
              return new SortFilterBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_ticket_acquisition_list_sort is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETTICKETUSEHISTORY: {
            if ("layout/bottom_sheet_ticket_use_history_0".equals(tag)) {
              return new GuidedListBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_ticket_use_history is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETUSABLEMERCHANTS: {
            if ("layout/bottom_sheet_usable_merchants_0".equals(tag)) {
              return new ListTitleBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_usable_merchants is invalid. Received: " + tag);
          }
          case  LAYOUT_COMMONRELOADCONFIRM: {
            if ("layout/common_reload_confirm_0".equals(tag)) {
              return new BalanceCardViewBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for common_reload_confirm is invalid. Received: " + tag);
          }
          // Number 73 is the worked example from the group arithmetic above. This case returns
          // ErrorScreenBinding only for the tag layout/component_error_load_data_0.
          case  LAYOUT_COMPONENTERRORLOADDATA: {
            if ("layout/component_error_load_data_0".equals(tag)) {
              return new ErrorScreenBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for component_error_load_data is invalid. Received: " + tag);
          }
          case  LAYOUT_COMPONENTSMONTHLYBREAKDOWNCHART: {
            if ("layout/components_monthly_breakdown_chart_0".equals(tag)) {
              return new PieChartBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for components_monthly_breakdown_chart is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGAPPUPDATE: {
            if ("layout/dialog_app_update_0".equals(tag)) {
              return new OnboardingBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGCOUPONACQUISITIONNUM: {
            if ("layout/dialog_coupon_acquisition_num_0".equals(tag)) {
              return new NumberInputBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_coupon_acquisition_num is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGINPUTAMOUNT: {
            if ("layout/dialog_input_amount_0".equals(tag)) {
              return new AmountInputBinding4(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_input_amount is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGINPUTVOUCHERCODE: {
            if ("layout/dialog_input_voucher_code_0".equals(tag)) {
              return new OverviewCodeInputBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_input_voucher_code is invalid. Received: " + tag);
          }
          // Number 79 gives 78 / 50 = 1. Its binding takes the component before the view.
          case  LAYOUT_DIALOGLATESTNOTICE: {
            if ("layout/dialog_latest_notice_0".equals(tag)) {
              // NoticeDialogBinding is called as (component, view). The argument order follows
              // that class's constructor.
              return new NoticeDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_latest_notice is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGTRANSFERCOMPLETE: {
            if ("layout/dialog_transfer_complete_0".equals(tag)) {
              return new MessageDialogBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_transfer_complete is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTACTPAYUTILITYBILLSCONFIRM: {
            if ("layout/fragment_act_pay_utility_bills_confirm_0".equals(tag)) {
              return new PayConfirmBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_act_pay_utility_bills_confirm is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTACTPAYUTILITYBILLSINPUT: {
            if ("layout/fragment_act_pay_utility_bills_input_0".equals(tag)) {
              return new PayDetailBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_act_pay_utility_bills_input is invalid. Received: " + tag);
          }
          // Number 83 returns ReloadConfirmBindingImpl. It is a different class from
          // ReloadConfirmBinding2, which number 141 returns in getBindingForIds101To150.
          case  LAYOUT_FRAGMENTBANKINGRELOADCONFIRM: {
            if ("layout/fragment_banking_reload_confirm_0".equals(tag)) {
              return new ReloadConfirmBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_banking_reload_confirm is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBANKINGRELOADINPUT: {
            if ("layout/fragment_banking_reload_input_0".equals(tag)) {
              return new ReloadInputBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_banking_reload_input is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBANKINGRELOADLOGININFOINPUT: {
            if ("layout/fragment_banking_reload_login_info_input_0".equals(tag)) {
              return new LoginScreenBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_banking_reload_login_info_input is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCLUBMEMBERDETAIL: {
            if ("layout/fragment_club_member_detail_0".equals(tag)) {
              return new ClubMemberBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_club_member_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCLUBMEMBERLIST: {
            if ("layout/fragment_club_member_list_0".equals(tag)) {
              return new ClubMemberListBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_club_member_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCOUPONACQUISITIONBALANCEDETAIL: {
            if ("layout/fragment_coupon_acquisition_balance_detail_0".equals(tag)) {
              return new PaymentDetailBinding3(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_coupon_acquisition_balance_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCOUPONACQUISITIONCONFIRM: {
            if ("layout/fragment_coupon_acquisition_confirm_0".equals(tag)) {
              return new PaymentConfirmBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_coupon_acquisition_confirm is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCOUPONACQUISITIONINPUT: {
            if ("layout/fragment_coupon_acquisition_input_0".equals(tag)) {
              return new PaymentPointBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_coupon_acquisition_input is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHEALTHCAREACHIEVEMENTHISTORY: {
            if ("layout/fragment_health_care_achievement_history_0".equals(tag)) {
              return new HistoriesBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_health_care_achievement_history is invalid. Received: " + tag);
          }
          // Number 92 gives 91 / 50 = 1. This is the second component-first case in block 1.
          case  LAYOUT_FRAGMENTHEALTHCAREBRANCH: {
            if ("layout/fragment_health_care_branch_0".equals(tag)) {
              // ProgressOverlayBinding2 takes the component first, unlike ProgressOverlayBinding
              // at number 111.
              return new ProgressOverlayBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_health_care_branch is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHEALTHCAREDASHBOARD: {
            if ("layout/fragment_health_care_dashboard_0".equals(tag)) {
              return new StepCountBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_health_care_dashboard is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHEALTHCAREDESCRIPTION: {
            if ("layout/fragment_health_care_description_0".equals(tag)) {
              return new WebTermsBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_health_care_description is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHEALTHCAREINPUTBASEINFO: {
            if ("layout/fragment_health_care_input_base_info_0".equals(tag)) {
              return new ProfileFormBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_health_care_input_base_info is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHOLDTICKETBRANCH: {
            if ("layout/fragment_hold_ticket_branch_0".equals(tag)) {
              return new SimpleContainerBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_hold_ticket_branch is invalid. Received: " + tag);
          }
          // Number 97 returns CouponDetailBinding, view first. Number 8 returns
          // CouponDetailBinding3 and number 144 returns CouponDetailBinding4, each from its own
          // case.
          case  LAYOUT_FRAGMENTHOLDTICKETDETAIL: {
            if ("layout/fragment_hold_ticket_detail_0".equals(tag)) {
              return new CouponDetailBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_hold_ticket_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHOLDTICKETTAB: {
            if ("layout/fragment_hold_ticket_tab_0".equals(tag)) {
              return new TicketListBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_hold_ticket_tab is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHOLDINGCOUPONSTAB: {
            if ("layout/fragment_holding_coupons_tab_0".equals(tag)) {
              return new CouponListBinding3(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_holding_coupons_tab is invalid. Received: " + tag);
          }
          // Number 100 gives 99 / 50 = 1. It is the last case here, one below fragment_login at
          // 101, where the helpers take over.
          case  LAYOUT_FRAGMENTHOME: {
            if ("layout/fragment_home_0".equals(tag)) {
              return new HomeBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
          }
        }
        // Reached only for a number in 51 to 100 that lacks a case. With the current constants
        // every such number has one.
        return null;
      }
      // Blocks 2 to 4 go to static helpers, which receive the tag already read. They do not call
      // getTag again, and the null check above has already run.
      if (group == 2) {
        return getBindingForIds101To150(component, view, localizedLayoutId, tag);
      }
      // Block 3: numbers 151 to 200 resolve in getBindingForIds151To200.
      if (group == 3) {
        return getBindingForIds151To200(component, view, localizedLayoutId, tag);
      }
      // Block 4: numbers 201 and up, currently at most 218, resolve in getBindingForIds201To218.
      if (group == 4) {
        return getBindingForIds201To218(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the layoutId is unknown, giving local number 0. It would also be reached by a
    // local number above 250, which forms block 5 or higher; with numbers capped at 218 that
    // second case does not arise.
    return null;
  }

  /**
   * Overload for a binding built from several root views. For a non-empty array with a known
   * layoutId, it requires a tag on the first view and then returns null. Null is the result on
   * every path that does not throw, since no case here builds a binding from a view array.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array returns null before the table lookup. A null array throws
    // NullPointerException at views.length.
    if(views.length == 0) {
      return null;
    }
    // This lookup is the same as in the single-view overload: 0 means the layoutId is not listed,
    // and the tag check below is skipped.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. Tags on the other views in the array are never read.
      final Object tag = views[0].getTag();
      // This mirrors the null-tag rule of the single-view overload, so a known layout with an
      // untagged first view throws here as well.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for an unknown layoutId and for a known one whose first view has a tag. No
    // binding object is created on either path.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its layoutId, through LayoutTagMap. A result of 0 means no
   * match, whether the tag was null or not listed. For example, layout/fragment_home_0 returns the
   * stored R.layout.fragment_home value, while layout/fragment_home_1 returns 0 because only the
   * _0 strings are stored.
   */
  @Override
  public final int getLayoutId(String tag) {
    // This early return gives 0 for a null tag without touching the map. Without it, the result
    // would also be 0, since HashMap.get(null) returns null when no null key was put.
    if(tag == null) {
      return 0;
    }
    // Reading LayoutTagMap.layoutTags triggers the nested class's static initializer on its first
    // active use, at the latest here. The 218 entries are built once and then reused.
    Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
    // Unboxes the Integer only after the null check, because unboxing null would throw
    // NullPointerException. Any stored value comes back unchanged.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the tag-to-layoutId table apart from layoutIds. As a nested static class, it is
   * initialized on its own first active use, not when the outer class initializes. Its keys are
   * the same layout/<name>_0 strings that the switch cases compare against, so renaming a layout
   * means editing both places.
   */
  public static final class LayoutTagMap {
    /**
     * Public, static and filled once. HashMap(218) sets only an initial capacity, and the map
     * grows as entries are added. String keys compare with equals and hashCode, so a lookup
     * matches by content, not by identity.
     */
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(218);

    static {
      // Each put pairs one tag string with its layoutId, the reverse of the layoutIds entry for
      // the same layout. For example, this line maps layout/activity_act_pay_utility_bills_0 back
      // to the key that layoutIds turns into local number 1.
      layoutTags.put("layout/activity_act_pay_utility_bills_0", jp.elrirel.toyamakankou.R.layout.activity_act_pay_utility_bills);
      layoutTags.put("layout/activity_app_about_0", jp.elrirel.toyamakankou.R.layout.activity_app_about);
      layoutTags.put("layout/activity_app_setting_pincode_0", jp.elrirel.toyamakankou.R.layout.activity_app_setting_pincode);
      layoutTags.put("layout/activity_balance_detail_0", jp.elrirel.toyamakankou.R.layout.activity_balance_detail);
      layoutTags.put("layout/activity_barcode_reader_0", jp.elrirel.toyamakankou.R.layout.activity_barcode_reader);
      layoutTags.put("layout/activity_club_member_0", jp.elrirel.toyamakankou.R.layout.activity_club_member);
      layoutTags.put("layout/activity_coupon_acquisition_0", jp.elrirel.toyamakankou.R.layout.activity_coupon_acquisition);
      layoutTags.put("layout/activity_coupon_detail_0", jp.elrirel.toyamakankou.R.layout.activity_coupon_detail);
      layoutTags.put("layout/activity_coupon_holding_0", jp.elrirel.toyamakankou.R.layout.activity_coupon_holding);
      layoutTags.put("layout/activity_coupon_use_0", jp.elrirel.toyamakankou.R.layout.activity_coupon_use);
      layoutTags.put("layout/activity_empty_0", jp.elrirel.toyamakankou.R.layout.activity_empty);
      layoutTags.put("layout/activity_force_notice_0", jp.elrirel.toyamakankou.R.layout.activity_force_notice);
      layoutTags.put("layout/activity_force_noticeq_0", jp.elrirel.toyamakankou.R.layout.activity_force_noticeq);
      layoutTags.put("layout/activity_gift_result_0", jp.elrirel.toyamakankou.R.layout.activity_gift_result);
      layoutTags.put("layout/activity_health_care_0", jp.elrirel.toyamakankou.R.layout.activity_health_care);
      layoutTags.put("layout/activity_hold_ticket_0", jp.elrirel.toyamakankou.R.layout.activity_hold_ticket);
      layoutTags.put("layout/activity_login_0", jp.elrirel.toyamakankou.R.layout.activity_login);
      layoutTags.put("layout/activity_main_0", jp.elrirel.toyamakankou.R.layout.activity_main);
      layoutTags.put("layout/activity_merchant_detail_0", jp.elrirel.toyamakankou.R.layout.activity_merchant_detail);
      layoutTags.put("layout/activity_mina_banking_reload_0", jp.elrirel.toyamakankou.R.layout.activity_mina_banking_reload);
      layoutTags.put("layout/activity_my_number_point_info_0", jp.elrirel.toyamakankou.R.layout.activity_my_number_point_info);
      layoutTags.put("layout/activity_my_number_point_tutorial_0", jp.elrirel.toyamakankou.R.layout.activity_my_number_point_tutorial);
      layoutTags.put("layout/activity_my_page_0", jp.elrirel.toyamakankou.R.layout.activity_my_page);
      layoutTags.put("layout/activity_nickname_setting_0", jp.elrirel.toyamakankou.R.layout.activity_nickname_setting);
      layoutTags.put("layout/activity_password_setting_0", jp.elrirel.toyamakankou.R.layout.activity_password_setting);
      layoutTags.put("layout/activity_payment_0", jp.elrirel.toyamakankou.R.layout.activity_payment);
      layoutTags.put("layout/activity_phone_auth_0", jp.elrirel.toyamakankou.R.layout.activity_phone_auth);
      layoutTags.put("layout/activity_pincode_0", jp.elrirel.toyamakankou.R.layout.activity_pincode);
      layoutTags.put("layout/activity_pincode_setting_0", jp.elrirel.toyamakankou.R.layout.activity_pincode_setting);
      layoutTags.put("layout/activity_public_coupon_list_0", jp.elrirel.toyamakankou.R.layout.activity_public_coupon_list);
      layoutTags.put("layout/activity_qr_reader_0", jp.elrirel.toyamakankou.R.layout.activity_qr_reader);
      layoutTags.put("layout/activity_quit_account_0", jp.elrirel.toyamakankou.R.layout.activity_quit_account);
      layoutTags.put("layout/activity_rally_0", jp.elrirel.toyamakankou.R.layout.activity_rally);
      layoutTags.put("layout/activity_rally_tutorial_0", jp.elrirel.toyamakankou.R.layout.activity_rally_tutorial);
      layoutTags.put("layout/activity_re_setting_password_0", jp.elrirel.toyamakankou.R.layout.activity_re_setting_password);
      layoutTags.put("layout/activity_receive_0", jp.elrirel.toyamakankou.R.layout.activity_receive);
      layoutTags.put("layout/activity_refund_apply_0", jp.elrirel.toyamakankou.R.layout.activity_refund_apply);
      layoutTags.put("layout/activity_refund_history_0", jp.elrirel.toyamakankou.R.layout.activity_refund_history);
      layoutTags.put("layout/activity_registered_trademark_0", jp.elrirel.toyamakankou.R.layout.activity_registered_trademark);
      layoutTags.put("layout/activity_reload_0", jp.elrirel.toyamakankou.R.layout.activity_reload);
      layoutTags.put("layout/activity_reload_banking_0", jp.elrirel.toyamakankou.R.layout.activity_reload_banking);
      layoutTags.put("layout/activity_reload_card_0", jp.elrirel.toyamakankou.R.layout.activity_reload_card);
      layoutTags.put("layout/activity_reload_machine_0", jp.elrirel.toyamakankou.R.layout.activity_reload_machine);
      layoutTags.put("layout/activity_reset_password_0", jp.elrirel.toyamakankou.R.layout.activity_reset_password);
      layoutTags.put("layout/activity_settlement_0", jp.elrirel.toyamakankou.R.layout.activity_settlement);
      layoutTags.put("layout/activity_seven_bank_company_code_0", jp.elrirel.toyamakankou.R.layout.activity_seven_bank_company_code);
      layoutTags.put("layout/activity_seven_bank_operation_0", jp.elrirel.toyamakankou.R.layout.activity_seven_bank_operation);
      layoutTags.put("layout/activity_simple_transaction_history_0", jp.elrirel.toyamakankou.R.layout.activity_simple_transaction_history);
      layoutTags.put("layout/activity_start_0", jp.elrirel.toyamakankou.R.layout.activity_start);
      layoutTags.put("layout/activity_term_0", jp.elrirel.toyamakankou.R.layout.activity_term);
      layoutTags.put("layout/activity_ticket_0", jp.elrirel.toyamakankou.R.layout.activity_ticket);
      layoutTags.put("layout/activity_ticket_acquisition_0", jp.elrirel.toyamakankou.R.layout.activity_ticket_acquisition);
      layoutTags.put("layout/activity_transfer_0", jp.elrirel.toyamakankou.R.layout.activity_transfer);
      layoutTags.put("layout/activity_transfer_select_0", jp.elrirel.toyamakankou.R.layout.activity_transfer_select);
      layoutTags.put("layout/activity_tutorial_0", jp.elrirel.toyamakankou.R.layout.activity_tutorial);
      layoutTags.put("layout/activity_url_payment_0", jp.elrirel.toyamakankou.R.layout.activity_url_payment);
      layoutTags.put("layout/activity_user_account_attention_0", jp.elrirel.toyamakankou.R.layout.activity_user_account_attention);
      layoutTags.put("layout/activity_user_account_modify_0", jp.elrirel.toyamakankou.R.layout.activity_user_account_modify);
      layoutTags.put("layout/activity_user_account_setting_0", jp.elrirel.toyamakankou.R.layout.activity_user_account_setting);
      layoutTags.put("layout/activity_user_attribute_register_0", jp.elrirel.toyamakankou.R.layout.activity_user_attribute_register);
      layoutTags.put("layout/activity_verify_0", jp.elrirel.toyamakankou.R.layout.activity_verify);
      layoutTags.put("layout/activity_verify_complete_0", jp.elrirel.toyamakankou.R.layout.activity_verify_complete);
      layoutTags.put("layout/activity_webview_0", jp.elrirel.toyamakankou.R.layout.activity_webview);
      layoutTags.put("layout/activity_webview_with_footer_0", jp.elrirel.toyamakankou.R.layout.activity_webview_with_footer);
      layoutTags.put("layout/bottom_sheet_label_selection_0", jp.elrirel.toyamakankou.R.layout.bottom_sheet_label_selection);
      layoutTags.put("layout/bottom_sheet_merchant_search_result_list_0", jp.elrirel.toyamakankou.R.layout.bottom_sheet_merchant_search_result_list);
      layoutTags.put("layout/bottom_sheet_other_selection_0", jp.elrirel.toyamakankou.R.layout.bottom_sheet_other_selection);
      layoutTags.put("layout/bottom_sheet_reload_selection_0", jp.elrirel.toyamakankou.R.layout.bottom_sheet_reload_selection);
      layoutTags.put("layout/bottom_sheet_ticket_acquisition_list_sort_0", jp.elrirel.toyamakankou.R.layout.bottom_sheet_ticket_acquisition_list_sort);
      layoutTags.put("layout/bottom_sheet_ticket_use_history_0", jp.elrirel.toyamakankou.R.layout.bottom_sheet_ticket_use_history);
      layoutTags.put("layout/bottom_sheet_usable_merchants_0", jp.elrirel.toyamakankou.R.layout.bottom_sheet_usable_merchants);
      layoutTags.put("layout/common_reload_confirm_0", jp.elrirel.toyamakankou.R.layout.common_reload_confirm);
      layoutTags.put("layout/component_error_load_data_0", jp.elrirel.toyamakankou.R.layout.component_error_load_data);
      layoutTags.put("layout/components_monthly_breakdown_chart_0", jp.elrirel.toyamakankou.R.layout.components_monthly_breakdown_chart);
      layoutTags.put("layout/dialog_app_update_0", jp.elrirel.toyamakankou.R.layout.dialog_app_update);
      layoutTags.put("layout/dialog_coupon_acquisition_num_0", jp.elrirel.toyamakankou.R.layout.dialog_coupon_acquisition_num);
      layoutTags.put("layout/dialog_input_amount_0", jp.elrirel.toyamakankou.R.layout.dialog_input_amount);
      layoutTags.put("layout/dialog_input_voucher_code_0", jp.elrirel.toyamakankou.R.layout.dialog_input_voucher_code);
      layoutTags.put("layout/dialog_latest_notice_0", jp.elrirel.toyamakankou.R.layout.dialog_latest_notice);
      layoutTags.put("layout/dialog_transfer_complete_0", jp.elrirel.toyamakankou.R.layout.dialog_transfer_complete);
      layoutTags.put("layout/fragment_act_pay_utility_bills_confirm_0", jp.elrirel.toyamakankou.R.layout.fragment_act_pay_utility_bills_confirm);
      layoutTags.put("layout/fragment_act_pay_utility_bills_input_0", jp.elrirel.toyamakankou.R.layout.fragment_act_pay_utility_bills_input);
      layoutTags.put("layout/fragment_banking_reload_confirm_0", jp.elrirel.toyamakankou.R.layout.fragment_banking_reload_confirm);
      layoutTags.put("layout/fragment_banking_reload_input_0", jp.elrirel.toyamakankou.R.layout.fragment_banking_reload_input);
      layoutTags.put("layout/fragment_banking_reload_login_info_input_0", jp.elrirel.toyamakankou.R.layout.fragment_banking_reload_login_info_input);
      layoutTags.put("layout/fragment_club_member_detail_0", jp.elrirel.toyamakankou.R.layout.fragment_club_member_detail);
      layoutTags.put("layout/fragment_club_member_list_0", jp.elrirel.toyamakankou.R.layout.fragment_club_member_list);
      layoutTags.put("layout/fragment_coupon_acquisition_balance_detail_0", jp.elrirel.toyamakankou.R.layout.fragment_coupon_acquisition_balance_detail);
      layoutTags.put("layout/fragment_coupon_acquisition_confirm_0", jp.elrirel.toyamakankou.R.layout.fragment_coupon_acquisition_confirm);
      layoutTags.put("layout/fragment_coupon_acquisition_input_0", jp.elrirel.toyamakankou.R.layout.fragment_coupon_acquisition_input);
      layoutTags.put("layout/fragment_health_care_achievement_history_0", jp.elrirel.toyamakankou.R.layout.fragment_health_care_achievement_history);
      layoutTags.put("layout/fragment_health_care_branch_0", jp.elrirel.toyamakankou.R.layout.fragment_health_care_branch);
      layoutTags.put("layout/fragment_health_care_dashboard_0", jp.elrirel.toyamakankou.R.layout.fragment_health_care_dashboard);
      layoutTags.put("layout/fragment_health_care_description_0", jp.elrirel.toyamakankou.R.layout.fragment_health_care_description);
      layoutTags.put("layout/fragment_health_care_input_base_info_0", jp.elrirel.toyamakankou.R.layout.fragment_health_care_input_base_info);
      layoutTags.put("layout/fragment_hold_ticket_branch_0", jp.elrirel.toyamakankou.R.layout.fragment_hold_ticket_branch);
      layoutTags.put("layout/fragment_hold_ticket_detail_0", jp.elrirel.toyamakankou.R.layout.fragment_hold_ticket_detail);
      layoutTags.put("layout/fragment_hold_ticket_tab_0", jp.elrirel.toyamakankou.R.layout.fragment_hold_ticket_tab);
      layoutTags.put("layout/fragment_holding_coupons_tab_0", jp.elrirel.toyamakankou.R.layout.fragment_holding_coupons_tab);
      // The layout/fragment_home_0 entry; getLayoutId returns its value for exactly this string
      // and no other spelling.
      layoutTags.put("layout/fragment_home_0", jp.elrirel.toyamakankou.R.layout.fragment_home);
      layoutTags.put("layout/fragment_login_0", jp.elrirel.toyamakankou.R.layout.fragment_login);
      layoutTags.put("layout/fragment_login_authentication_0", jp.elrirel.toyamakankou.R.layout.fragment_login_authentication);
      layoutTags.put("layout/fragment_merchant_area_search_0", jp.elrirel.toyamakankou.R.layout.fragment_merchant_area_search);
      layoutTags.put("layout/fragment_merchant_category_search_0", jp.elrirel.toyamakankou.R.layout.fragment_merchant_category_search);
      layoutTags.put("layout/fragment_merchant_detail_access_0", jp.elrirel.toyamakankou.R.layout.fragment_merchant_detail_access);
      layoutTags.put("layout/fragment_merchant_detail_coupon_0", jp.elrirel.toyamakankou.R.layout.fragment_merchant_detail_coupon);
      layoutTags.put("layout/fragment_merchant_detail_top_0", jp.elrirel.toyamakankou.R.layout.fragment_merchant_detail_top);
      layoutTags.put("layout/fragment_merchant_keyword_search_0", jp.elrirel.toyamakankou.R.layout.fragment_merchant_keyword_search);
      layoutTags.put("layout/fragment_merchant_search_result_0", jp.elrirel.toyamakankou.R.layout.fragment_merchant_search_result);
      layoutTags.put("layout/fragment_merchant_search_top_0", jp.elrirel.toyamakankou.R.layout.fragment_merchant_search_top);
      layoutTags.put("layout/fragment_mina_banking_reload_branch_0", jp.elrirel.toyamakankou.R.layout.fragment_mina_banking_reload_branch);
      layoutTags.put("layout/fragment_mina_banking_reload_confirm_0", jp.elrirel.toyamakankou.R.layout.fragment_mina_banking_reload_confirm);
      layoutTags.put("layout/fragment_mina_banking_reload_input_0", jp.elrirel.toyamakankou.R.layout.fragment_mina_banking_reload_input);
      layoutTags.put("layout/fragment_modify_email_0", jp.elrirel.toyamakankou.R.layout.fragment_modify_email);
      layoutTags.put("layout/fragment_modify_password_0", jp.elrirel.toyamakankou.R.layout.fragment_modify_password);
      layoutTags.put("layout/fragment_my_page_0", jp.elrirel.toyamakankou.R.layout.fragment_my_page);
      layoutTags.put("layout/fragment_payment_balance_detail_0", jp.elrirel.toyamakankou.R.layout.fragment_payment_balance_detail);
      layoutTags.put("layout/fragment_payment_confirm_0", jp.elrirel.toyamakankou.R.layout.fragment_payment_confirm);
      layoutTags.put("layout/fragment_payment_input_0", jp.elrirel.toyamakankou.R.layout.fragment_payment_input);
      layoutTags.put("layout/fragment_phone_auth_branch_0", jp.elrirel.toyamakankou.R.layout.fragment_phone_auth_branch);
      layoutTags.put("layout/fragment_phone_auth_complete_0", jp.elrirel.toyamakankou.R.layout.fragment_phone_auth_complete);
      layoutTags.put("layout/fragment_phone_auth_tutorial_0", jp.elrirel.toyamakankou.R.layout.fragment_phone_auth_tutorial);
      layoutTags.put("layout/fragment_phone_call_0", jp.elrirel.toyamakankou.R.layout.fragment_phone_call);
      layoutTags.put("layout/fragment_phone_number_register_0", jp.elrirel.toyamakankou.R.layout.fragment_phone_number_register);
      layoutTags.put("layout/fragment_phone_number_register_complete_0", jp.elrirel.toyamakankou.R.layout.fragment_phone_number_register_complete);
      layoutTags.put("layout/fragment_rally_detail_0", jp.elrirel.toyamakankou.R.layout.fragment_rally_detail);
      layoutTags.put("layout/fragment_rally_list_0", jp.elrirel.toyamakankou.R.layout.fragment_rally_list);
      layoutTags.put("layout/fragment_rally_stamp_detail_0", jp.elrirel.toyamakankou.R.layout.fragment_rally_stamp_detail);
      layoutTags.put("layout/fragment_rally_stamp_detail_spot_map_0", jp.elrirel.toyamakankou.R.layout.fragment_rally_stamp_detail_spot_map);
      layoutTags.put("layout/fragment_rally_stamp_detail_view_pager_0", jp.elrirel.toyamakankou.R.layout.fragment_rally_stamp_detail_view_pager);
      layoutTags.put("layout/fragment_rally_stamp_list_0", jp.elrirel.toyamakankou.R.layout.fragment_rally_stamp_list);
      layoutTags.put("layout/fragment_rally_stamp_map_0", jp.elrirel.toyamakankou.R.layout.fragment_rally_stamp_map);
      layoutTags.put("layout/fragment_rally_stamp_view_pager_0", jp.elrirel.toyamakankou.R.layout.fragment_rally_stamp_view_pager);
      layoutTags.put("layout/fragment_rally_view_pager_0", jp.elrirel.toyamakankou.R.layout.fragment_rally_view_pager);
      layoutTags.put("layout/fragment_receive_0", jp.elrirel.toyamakankou.R.layout.fragment_receive);
      layoutTags.put("layout/fragment_receive_request_0", jp.elrirel.toyamakankou.R.layout.fragment_receive_request);
      layoutTags.put("layout/fragment_refund_apply_confirm_0", jp.elrirel.toyamakankou.R.layout.fragment_refund_apply_confirm);
      layoutTags.put("layout/fragment_refund_apply_input_0", jp.elrirel.toyamakankou.R.layout.fragment_refund_apply_input);
      layoutTags.put("layout/fragment_reload_confirm_0", jp.elrirel.toyamakankou.R.layout.fragment_reload_confirm);
      layoutTags.put("layout/fragment_reload_input_0", jp.elrirel.toyamakankou.R.layout.fragment_reload_input);
      layoutTags.put("layout/fragment_reload_request_0", jp.elrirel.toyamakankou.R.layout.fragment_reload_request);
      layoutTags.put("layout/fragment_ticket_acquisition_balance_detail_0", jp.elrirel.toyamakankou.R.layout.fragment_ticket_acquisition_balance_detail);
      layoutTags.put("layout/fragment_ticket_acquisition_complete_0", jp.elrirel.toyamakankou.R.layout.fragment_ticket_acquisition_complete);
      layoutTags.put("layout/fragment_ticket_acquisition_detail_0", jp.elrirel.toyamakankou.R.layout.fragment_ticket_acquisition_detail);
      layoutTags.put("layout/fragment_ticket_acquisition_input_0", jp.elrirel.toyamakankou.R.layout.fragment_ticket_acquisition_input);
      layoutTags.put("layout/fragment_ticket_acquisition_tab_0", jp.elrirel.toyamakankou.R.layout.fragment_ticket_acquisition_tab);
      layoutTags.put("layout/fragment_transaction_history_0", jp.elrirel.toyamakankou.R.layout.fragment_transaction_history);
      layoutTags.put("layout/fragment_transaction_history_chart_0", jp.elrirel.toyamakankou.R.layout.fragment_transaction_history_chart);
      layoutTags.put("layout/fragment_transaction_history_detail_0", jp.elrirel.toyamakankou.R.layout.fragment_transaction_history_detail);
      layoutTags.put("layout/fragment_transaction_history_label_0", jp.elrirel.toyamakankou.R.layout.fragment_transaction_history_label);
      layoutTags.put("layout/fragment_transaction_history_label_select_0", jp.elrirel.toyamakankou.R.layout.fragment_transaction_history_label_select);
      layoutTags.put("layout/fragment_transfer_confirm_0", jp.elrirel.toyamakankou.R.layout.fragment_transfer_confirm);
      layoutTags.put("layout/fragment_transfer_input_0", jp.elrirel.toyamakankou.R.layout.fragment_transfer_input);
      layoutTags.put("layout/fragment_transfer_qr_0", jp.elrirel.toyamakankou.R.layout.fragment_transfer_qr);
      layoutTags.put("layout/fragment_transfer_select_0", jp.elrirel.toyamakankou.R.layout.fragment_transfer_select);
      layoutTags.put("layout/fragment_tutorial_0", jp.elrirel.toyamakankou.R.layout.fragment_tutorial);
      layoutTags.put("layout/fragment_tutorial_act_pay_utility_bills_0", jp.elrirel.toyamakankou.R.layout.fragment_tutorial_act_pay_utility_bills);
      layoutTags.put("layout/fragment_url_payment_complete_0", jp.elrirel.toyamakankou.R.layout.fragment_url_payment_complete);
      layoutTags.put("layout/fragment_url_payment_confirm_0", jp.elrirel.toyamakankou.R.layout.fragment_url_payment_confirm);
      layoutTags.put("layout/fragment_use_ticket_by_merchant_0", jp.elrirel.toyamakankou.R.layout.fragment_use_ticket_by_merchant);
      layoutTags.put("layout/fragment_use_ticket_complete_0", jp.elrirel.toyamakankou.R.layout.fragment_use_ticket_complete);
      layoutTags.put("layout/fragment_use_ticket_qr_0", jp.elrirel.toyamakankou.R.layout.fragment_use_ticket_qr);
      layoutTags.put("layout/fragment_user_account_modify_0", jp.elrirel.toyamakankou.R.layout.fragment_user_account_modify);
      layoutTags.put("layout/fragment_verify_apply_confirm_0", jp.elrirel.toyamakankou.R.layout.fragment_verify_apply_confirm);
      layoutTags.put("layout/fragment_verify_apply_input_0", jp.elrirel.toyamakankou.R.layout.fragment_verify_apply_input);
      layoutTags.put("layout/fragment_verify_branch_0", jp.elrirel.toyamakankou.R.layout.fragment_verify_branch);
      layoutTags.put("layout/fragment_verify_for_web_0", jp.elrirel.toyamakankou.R.layout.fragment_verify_for_web);
      layoutTags.put("layout/fragment_verify_support_email_0", jp.elrirel.toyamakankou.R.layout.fragment_verify_support_email);
      layoutTags.put("layout/info_window_stamp_spot_0", jp.elrirel.toyamakankou.R.layout.info_window_stamp_spot);
      layoutTags.put("layout/item_shortcut_shop_search_0", jp.elrirel.toyamakankou.R.layout.item_shortcut_shop_search);
      layoutTags.put("layout/merchant_info_window_0", jp.elrirel.toyamakankou.R.layout.merchant_info_window);
      layoutTags.put("layout/row_balance_detail_0", jp.elrirel.toyamakankou.R.layout.row_balance_detail);
      layoutTags.put("layout/row_bottom_sheet_label_selection_0", jp.elrirel.toyamakankou.R.layout.row_bottom_sheet_label_selection);
      layoutTags.put("layout/row_campaign_0", jp.elrirel.toyamakankou.R.layout.row_campaign);
      layoutTags.put("layout/row_club_member_0", jp.elrirel.toyamakankou.R.layout.row_club_member);
      layoutTags.put("layout/row_coupon_0", jp.elrirel.toyamakankou.R.layout.row_coupon);
      layoutTags.put("layout/row_coupon_of_merchant_detail_0", jp.elrirel.toyamakankou.R.layout.row_coupon_of_merchant_detail);
      layoutTags.put("layout/row_expiration_info_0", jp.elrirel.toyamakankou.R.layout.row_expiration_info);
      layoutTags.put("layout/row_header_0", jp.elrirel.toyamakankou.R.layout.row_header);
      layoutTags.put("layout/row_health_care_achievement_history_0", jp.elrirel.toyamakankou.R.layout.row_health_care_achievement_history);
      layoutTags.put("layout/row_health_care_banner_0", jp.elrirel.toyamakankou.R.layout.row_health_care_banner);
      layoutTags.put("layout/row_hold_ticket_0", jp.elrirel.toyamakankou.R.layout.row_hold_ticket);
      layoutTags.put("layout/row_hold_ticket_for_select_0", jp.elrirel.toyamakankou.R.layout.row_hold_ticket_for_select);
      layoutTags.put("layout/row_home_public_coupon_0", jp.elrirel.toyamakankou.R.layout.row_home_public_coupon);
      layoutTags.put("layout/row_horizontal_merchant_search_result_0", jp.elrirel.toyamakankou.R.layout.row_horizontal_merchant_search_result);
      layoutTags.put("layout/row_input_refund_coin_0", jp.elrirel.toyamakankou.R.layout.row_input_refund_coin);
      layoutTags.put("layout/row_input_reload_coin_0", jp.elrirel.toyamakankou.R.layout.row_input_reload_coin);
      layoutTags.put("layout/row_label_0", jp.elrirel.toyamakankou.R.layout.row_label);
      layoutTags.put("layout/row_manual_0", jp.elrirel.toyamakankou.R.layout.row_manual);
      layoutTags.put("layout/row_merchant_area_search_header_0", jp.elrirel.toyamakankou.R.layout.row_merchant_area_search_header);
      layoutTags.put("layout/row_merchant_search_area_item_0", jp.elrirel.toyamakankou.R.layout.row_merchant_search_area_item);
      layoutTags.put("layout/row_merchant_search_area_location_0", jp.elrirel.toyamakankou.R.layout.row_merchant_search_area_location);
      layoutTags.put("layout/row_merchant_search_main_category_0", jp.elrirel.toyamakankou.R.layout.row_merchant_search_main_category);
      layoutTags.put("layout/row_merchant_search_sub_category_0", jp.elrirel.toyamakankou.R.layout.row_merchant_search_sub_category);
      layoutTags.put("layout/row_merchant_search_word_history_0", jp.elrirel.toyamakankou.R.layout.row_merchant_search_word_history);
      layoutTags.put("layout/row_merchant_thumbnail_item_0", jp.elrirel.toyamakankou.R.layout.row_merchant_thumbnail_item);
      layoutTags.put("layout/row_new_merchant_0", jp.elrirel.toyamakankou.R.layout.row_new_merchant);
      layoutTags.put("layout/row_payment_balance_detail_header_0", jp.elrirel.toyamakankou.R.layout.row_payment_balance_detail_header);
      layoutTags.put("layout/row_payment_balance_detail_item_0", jp.elrirel.toyamakankou.R.layout.row_payment_balance_detail_item);
      layoutTags.put("layout/row_payment_balance_specify_item_0", jp.elrirel.toyamakankou.R.layout.row_payment_balance_specify_item);
      layoutTags.put("layout/row_rally_0", jp.elrirel.toyamakankou.R.layout.row_rally);
      layoutTags.put("layout/row_rally_participate_0", jp.elrirel.toyamakankou.R.layout.row_rally_participate);
      layoutTags.put("layout/row_refund_history_0", jp.elrirel.toyamakankou.R.layout.row_refund_history);
      layoutTags.put("layout/row_sale_ticket_0", jp.elrirel.toyamakankou.R.layout.row_sale_ticket);
      layoutTags.put("layout/row_simple_transaction_history_0", jp.elrirel.toyamakankou.R.layout.row_simple_transaction_history);
      layoutTags.put("layout/row_stamp_detail_spot_0", jp.elrirel.toyamakankou.R.layout.row_stamp_detail_spot);
      layoutTags.put("layout/row_stamp_list_0", jp.elrirel.toyamakankou.R.layout.row_stamp_list);
      layoutTags.put("layout/row_stamp_spot_horizontal_0", jp.elrirel.toyamakankou.R.layout.row_stamp_spot_horizontal);
      layoutTags.put("layout/row_sub_campaign_0", jp.elrirel.toyamakankou.R.layout.row_sub_campaign);
      layoutTags.put("layout/row_ticket_use_history_0", jp.elrirel.toyamakankou.R.layout.row_ticket_use_history);
      layoutTags.put("layout/row_transaction_history_0", jp.elrirel.toyamakankou.R.layout.row_transaction_history);
      layoutTags.put("layout/row_transaction_history_detail_item_0", jp.elrirel.toyamakankou.R.layout.row_transaction_history_detail_item);
      layoutTags.put("layout/row_transaction_history_label_0", jp.elrirel.toyamakankou.R.layout.row_transaction_history_label);
      layoutTags.put("layout/row_transfer_history_0", jp.elrirel.toyamakankou.R.layout.row_transfer_history);
      layoutTags.put("layout/row_usable_merchant_0", jp.elrirel.toyamakankou.R.layout.row_usable_merchant);
      layoutTags.put("layout/row_used_ticket_0", jp.elrirel.toyamakankou.R.layout.row_used_ticket);
      layoutTags.put("layout/row_vertical_merchant_search_result_0", jp.elrirel.toyamakankou.R.layout.row_vertical_merchant_search_result);
      // The last of 218 entries, matching the size of layoutIds. A layout added to one table but
      // not the other resolves in one direction only: getDataBinder would find it while
      // getLayoutId returned 0, or the reverse.
      layoutTags.put("layout/tag_merchant_0", jp.elrirel.toyamakankou.R.layout.tag_merchant);
    }
  }
}
