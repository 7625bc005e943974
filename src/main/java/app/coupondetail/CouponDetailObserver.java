/*
 * Receives values as an androidx lifecycle Observer and writes each value into the coupon detail
 * screen's view binding. The kind set at construction picks the branch. Kind 0 treats the value as
 * a coupon detail and fills in the name, price, limits, caution, validity period and the action
 * button. Every other kind treats the value as an API error and shows a close dialog. The
 * activity's binding, its lazy holding coupon and its adapter are shared state that this code
 * reads and changes. When the user already holds the coupon, the holding's dates decide the
 * button; otherwise the detail's own period, expiry and issue limits decide it.
 */
package app.coupondetail;

import org.threeten.bp.ZonedDateTime;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import app.format.AmountFormatter;
import app.click.ActionClickListener;
import app.databinding.ToolbarScreenBinding;
import app.dialog.ErrorDialog;
import app.listeners.ClickDispatcher;
import app.listeners.ViewClickListener;
import app.listeners2.ViewClickHandler;
import app.model.ApiErrorHandler;
import app.model.ProductItem;
import org.threeten.bp.format.DateTimeFormatter;
import kotlin.Unit;
import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.coupon.detail.CouponDetailActivity;
import app.util.Logger2;
import app.mapper.ErrorTypeMapper;
import checks.Intrinsics;

/**
 * Holds no state of its own beyond the two final fields, and every view change goes through the
 * activity's binding. The activity must have set binding before a value arrives; otherwise the
 * null checks end in throw null.
 */
public final class CouponDetailObserver implements Observer {

    /**
     * Chooses the branch in onChanged: 0 handles a ProductItem.Detail and any other value handles
     * an ApiErrorHandler. The value is fixed for the life of the instance, so each kind of stream
     * needs its own observer instance.
     */
    public final int kind;

    /**
     * Screen whose binding, string resources, holding coupon and adapter are read or changed on
     * each emitted value. The observer only refers to it and neither creates nor releases it.
     */
    public final CouponDetailActivity activity;

    /**
     * Stores both arguments as given. Nothing here ties kind to the type of value that will later
     * arrive, so a mismatch only shows up as a ClassCastException when onChanged casts the value.
     */
    public CouponDetailObserver(CouponDetailActivity couponDetailActivity, int kind) {
        this.kind = kind;
        this.activity = couponDetailActivity;
    }

    @Override
    public final void onChanged(Object it) {
        switch (this.kind) {
            case 0: {
                CouponDetailActivity activity = this.activity;
                ProductItem.Detail detail = (ProductItem.Detail) it;
                DateTimeFormatter formatter = CouponDetailActivity.DATE_FORMAT;
                Intrinsics.e("this$0", activity);
                // A disabled coupon gets only the disable-message dialog and leaves the switch at
                // once. None of the labels, the button or the adapter below are touched for it.
                if (!detail.getEnable()) {
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(activity);
                    errorDialogBuilder.setFormattedMessage(R.string.coupon_detail_disable_message);
                    errorDialogBuilder.showCloseDialog();
                    break;
                } else {
                    // Every later view access repeats this pattern of rereading activity.binding
                    // and checking it for null. When binding is null the branch ends in throw
                    // null, so a missing binding stops the update at the first view it reaches.
                    ToolbarScreenBinding modelBinding = activity.binding;
                    if (modelBinding == null) {
                        Intrinsics.k("binding");
                        throw null;
                    }
                    // Gives the whole detail to the binding as its view model. The labels set
                    // explicitly below are filled from the same detail with formatted resource
                    // strings.
                    modelBinding.setViewModel(detail);
                    ToolbarScreenBinding priceBinding = activity.binding;
                    if (priceBinding == null) {
                        Intrinsics.k("binding");
                        throw null;
                    }
                    // The price text comes from a format string with two arguments: the price run
                    // through AmountFormatter, then the coin unit string. A price of 500 supplies
                    // the formatted 500 and the coin text.
                    priceBinding.labelI.setText(activity.getString(R.string.coupon_detail_price_format, AmountFormatter.format(detail.getPrice()), activity.getString(R.string.coin)));
                    ToolbarScreenBinding nameBinding = activity.binding;
                    if (nameBinding == null) {
                        Intrinsics.k("binding");
                        throw null;
                    }
                    nameBinding.labelA.setText(detail.getName());
                    ToolbarScreenBinding issueLimitBinding = activity.binding;
                    if (issueLimitBinding == null) {
                        Intrinsics.k("binding");
                        throw null;
                    }
                    TextView issueLimitView = issueLimitBinding.labelB;
                    // A null total limit means no limit: the string stays null and the check below
                    // swaps in the no-limit text. A limit of 1000 instead gives the with-unit
                    // string filled with AmountFormatter.format(1000L).
                    Number issueLimit = detail.getTotalIssueLimitNum();
                    String issueLimitString;
                    if (issueLimit == null) {
                        issueLimitString = null;
                    } else {
                        issueLimitString = activity.getString(R.string.coupon_detail_issue_limit_with_unit, AmountFormatter.format(issueLimit.longValue()));
                    }
                    if (issueLimitString == null) {
                        issueLimitString = activity.getString(R.string.coupon_detail_issue_no_limit);
                    }
                    issueLimitView.setText(issueLimitString);
                    ToolbarScreenBinding userLimitBinding = activity.binding;
                    if (userLimitBinding == null) {
                        Intrinsics.k("binding");
                        throw null;
                    }
                    TextView userLimitView = userLimitBinding.labelD;
                    // The per-user limit follows the same null-means-unlimited rule and uses the
                    // same two resource strings as the total limit, but writes into labelD.
                    Number userLimit = detail.getOwnIssueLimitNum();
                    String userLimitString;
                    if (userLimit == null) {
                        userLimitString = null;
                    } else {
                        userLimitString = activity.getString(R.string.coupon_detail_issue_limit_with_unit, AmountFormatter.format(userLimit.longValue()));
                    }
                    if (userLimitString == null) {
                        userLimitString = activity.getString(R.string.coupon_detail_issue_no_limit);
                    }
                    userLimitView.setText(userLimitString);
                    ToolbarScreenBinding merchantBinding = activity.binding;
                    if (merchantBinding == null) {
                        Intrinsics.k("binding");
                        throw null;
                    }
                    // The merchant label is underlined and made clickable. Its dispatcher receives
                    // code 7, the activity and this detail, so ClickDispatcher, not this method,
                    // decides what a tap does.
                    TextView merchantInfoName = merchantBinding.labelF;
                    Intrinsics.d("binding.labelF", merchantInfoName);
                    app.util.TextInputsKt.underline(merchantInfoName);
                    ToolbarScreenBinding merchantClickBinding = activity.binding;
                    if (merchantClickBinding == null) {
                        Intrinsics.k("binding");
                        throw null;
                    }
                    merchantClickBinding.labelF.setOnClickListener(new ClickDispatcher(7, activity, detail));
                    String caution = detail.getCaution();
                    boolean noCaution;
                    // Null and empty caution count the same. A caution made only of spaces has a
                    // length above zero, so it keeps the group shown.
                    if (caution == null || caution.length() == 0) {
                        noCaution = true;
                    } else {
                        noCaution = false;
                    }
                    if (noCaution) {
                        ToolbarScreenBinding cautionBinding = activity.binding;
                        if (cautionBinding == null) {
                            Intrinsics.k("binding");
                            throw null;
                        }
                        Group group = cautionBinding.infoGroup;
                        Intrinsics.d("binding.cautionLayoutGroup", group);
                        // 8 is View.GONE, so the caution views take no layout space. Nothing in
                        // this observer makes the group visible again if a later detail does carry
                        // a caution.
                        group.setVisibility(8);
                    }
                    // A coupon the user already holds, read from the activity's lazy value,
                    // decides the period text and the button state. If there is none, unit stays
                    // null and the detail's own period, expiry and issue limits are used instead.
                    ProductItem.Holding holding = (ProductItem.Holding) activity.holdingCouponLazy.getValue();
                    Unit unit;
                    if (holding == null) {
                        unit = null;
                    } else {
                        ToolbarScreenBinding periodTitleBinding = activity.binding;
                        if (periodTitleBinding == null) {
                            Intrinsics.k("binding");
                            throw null;
                        }
                        // For a held coupon, the title switches to the available-and-expiry period
                        // wording. The period text shows the holding's enable start and end, both
                        // formatted with the activity's DATE_FORMAT.
                        periodTitleBinding.valueText.setText(activity.getString(R.string.coupon_detail_available_expired_period_title));
                        ToolbarScreenBinding periodBinding = activity.binding;
                        if (periodBinding == null) {
                            Intrinsics.k("binding");
                            throw null;
                        }
                        TextView periodView = periodBinding.titleText;
                        Object[] periodArgs = new Object[2];
                        // Both ends of the holding's window are formatted with no null check, so a
                        // holding that reaches this point must carry both dates.
                        ZonedDateTime holdingStart = holding.getEnableStartDateTime();
                        DateTimeFormatter dateFormat = CouponDetailActivity.DATE_FORMAT;
                        periodArgs[0] = holdingStart.format(dateFormat);
                        periodArgs[1] = holding.getEnableEndDateTime().format(dateFormat);
                        String periodText = activity.getString(R.string.coupon_detail_period_format, periodArgs);
                        Intrinsics.d("getString(\n            R…(dateFormatter)\n        )", periodText);
                        periodView.setText(periodText);
                        // For a free held coupon only the free label changes here. The button
                        // label always comes from the time checks that follow.
                        if (holding.isFree()) {
                            ToolbarScreenBinding freeLabelBinding = activity.binding;
                            if (freeLabelBinding == null) {
                                Intrinsics.k("binding");
                                throw null;
                            }
                            freeLabelBinding.labelE.setText(activity.getString(R.string.coupon_detail_issue_user_limit_free_coupon));
                        }
                        // The checks run in a fixed order: a start still in the future wins over
                        // everything, then a recorded use, then an end that has passed. Only a
                        // holding that clears all three gets the enabled button. A holding whose
                        // start is tomorrow shows as not yet available even if it has a use time.
                        if (ZonedDateTime.now().isBefore(holding.getEnableStartDateTime())) {
                            ToolbarScreenBinding buttonBinding = activity.binding;
                            if (buttonBinding == null) {
                                Intrinsics.k("binding");
                                throw null;
                            }
                            View button = buttonBinding.actionButton;
                            Intrinsics.d("binding.btnNext", button);
                            button.setEnabled(false);
                            ToolbarScreenBinding labelBinding = activity.binding;
                            if (labelBinding == null) {
                                Intrinsics.k("binding");
                                throw null;
                            }
                            labelBinding.actionButton.setText(activity.getString(R.string.coupon_detail_button_label_not_yet_available));
                            ToolbarScreenBinding attentionBinding = activity.binding;
                            if (attentionBinding == null) {
                                Intrinsics.k("binding");
                                throw null;
                            }
                            // Before the start, the attention line under the button explains that
                            // the period has not begun. Visibility 0 below is View.VISIBLE.
                            attentionBinding.subtitleText.setText(activity.getString(R.string.coupon_detail_available_period_before_start_attention));
                            ToolbarScreenBinding visibilityBinding = activity.binding;
                            if (visibilityBinding == null) {
                                Intrinsics.k("binding");
                                throw null;
                            }
                            View attention = visibilityBinding.subtitleText;
                            Intrinsics.d("binding.availablePeriodAttention", attention);
                            attention.setVisibility(0);
                        } else {
                            boolean used;
                            // Any non-null use time counts as used, whatever its value.
                            if (holding.getUsedDateTime() != null) {
                                used = true;
                            } else {
                                used = false;
                            }
                            if (used) {
                                ToolbarScreenBinding buttonBinding = activity.binding;
                                if (buttonBinding == null) {
                                    Intrinsics.k("binding");
                                    throw null;
                                }
                                View button = buttonBinding.actionButton;
                                Intrinsics.d("binding.btnNext", button);
                                button.setEnabled(false);
                                ToolbarScreenBinding labelBinding = activity.binding;
                                if (labelBinding == null) {
                                    Intrinsics.k("binding");
                                    throw null;
                                }
                                labelBinding.actionButton.setText(activity.getString(R.string.coupon_detail_button_label_used));
                            } else if (ZonedDateTime.now().isAfter(holding.getEnableEndDateTime())) {
                                ToolbarScreenBinding buttonBinding = activity.binding;
                                if (buttonBinding == null) {
                                    Intrinsics.k("binding");
                                    throw null;
                                }
                                View button = buttonBinding.actionButton;
                                Intrinsics.d("binding.btnNext", button);
                                button.setEnabled(false);
                                ToolbarScreenBinding labelBinding = activity.binding;
                                if (labelBinding == null) {
                                    Intrinsics.k("binding");
                                    throw null;
                                }
                                // An expired holding gets the expired button label and the expired
                                // attention text, and the attention view is made visible.
                                labelBinding.actionButton.setText(activity.getString(R.string.coupon_detail_button_label_expired));
                                ToolbarScreenBinding attentionBinding = activity.binding;
                                if (attentionBinding == null) {
                                    Intrinsics.k("binding");
                                    throw null;
                                }
                                attentionBinding.subtitleText.setText(activity.getString(R.string.coupon_detail_available_period_expired_attention));
                                ToolbarScreenBinding visibilityBinding = activity.binding;
                                if (visibilityBinding == null) {
                                    Intrinsics.k("binding");
                                    throw null;
                                }
                                View attention = visibilityBinding.subtitleText;
                                Intrinsics.d("binding.availablePeriodAttention", attention);
                                attention.setVisibility(0);
                            } else {
                                ToolbarScreenBinding buttonBinding = activity.binding;
                                if (buttonBinding == null) {
                                    Intrinsics.k("binding");
                                    throw null;
                                }
                                View button = buttonBinding.actionButton;
                                Intrinsics.d("binding.btnNext", button);
                                button.setEnabled(true);
                                ToolbarScreenBinding labelBinding = activity.binding;
                                if (labelBinding == null) {
                                    Intrinsics.k("binding");
                                    throw null;
                                }
                                // Only this held-coupon case attaches a listener, built from code
                                // 11 and the activity. The three disabled cases rely on
                                // setEnabled(false) alone.
                                labelBinding.actionButton.setText(activity.getString(R.string.coupon_detail_button_label_available));
                                ToolbarScreenBinding listenerBinding = activity.binding;
                                if (listenerBinding == null) {
                                    Intrinsics.k("binding");
                                    throw null;
                                }
                                listenerBinding.actionButton.setOnClickListener(new ViewClickHandler(11, activity));
                            }
                        }
                        // Unit.INSTANCE only marks that a holding was handled, so the null check
                        // below skips the detail path.
                        unit = Unit.INSTANCE;
                    }
                    if (unit == null) {
                        ToolbarScreenBinding periodBinding = activity.binding;
                        if (periodBinding == null) {
                            Intrinsics.k("binding");
                            throw null;
                        }
                        TextView periodView = periodBinding.titleText;
                        // The period type is computed from this single now reading, so whether the
                        // start has passed is judged once for all three branches.
                        ZonedDateTime now = ZonedDateTime.now();
                        ZonedDateTime startAt = detail.getAvailableStartDateTime();
                        // 1-6: start date set (even once it has passed), 7-9: no start date, 10: nothing to show
                        int periodType;
                        // Example: a start of yesterday with an end date and no day count gives 4.
                        // A start of tomorrow with only a day count gives 1. No start with both an
                        // end date and a day count gives 9.
                        if (startAt != null) {
                            ZonedDateTime expireAt = detail.getAvailableEndDateTime();
                            if (expireAt != null && detail.getAvailableEndDayNum() != null) {
                                periodType = startAt.isBefore(now) ? 6 : 5;
                            } else if (expireAt != null) {
                                periodType = startAt.isBefore(now) ? 4 : 3;
                            } else if (detail.getAvailableEndDayNum() != null) {
                                periodType = startAt.isBefore(now) ? 2 : 1;
                            } else {
                                periodType = 10;
                            }
                        } else {
                            ZonedDateTime expireAt = detail.getAvailableEndDateTime();
                            if (expireAt != null && detail.getAvailableEndDayNum() != null) {
                                periodType = 9;
                            } else if (expireAt != null) {
                                periodType = 8;
                            } else if (detail.getAvailableEndDayNum() != null) {
                                periodType = 7;
                            } else {
                                periodType = 10;
                            }
                        }
                        String periodText;
                        // The type goes through ErrorTypeMapper.ordinalOf, and that result picks
                        // the case. Each case reads only the fields it prints and passes any date
                        // it formats to Intrinsics.checkNotNull first.
                        switch (ErrorTypeMapper.INSTANCE.ordinalOf(periodType)) {
                            // Fills the from-date-to-days string with the formatted start date and
                            // the day count. String.valueOf turns a null count into the text null
                            // instead of throwing.
                            case 0: {
                                ZonedDateTime startDate = detail.getAvailableStartDateTime();
                                Intrinsics.checkNotNull(startDate);
                                periodText = activity.getString(R.string.coupon_detail_period_format_from_date_to_days, new Object[]{startDate.format(CouponDetailActivity.DATE_FORMAT), String.valueOf(detail.getAvailableEndDayNum())});
                                Intrinsics.d("getString(R.string.coupo…s, startDate, expireDays)", periodText);
                                break;
                            }
                            // Day count alone, with no date in the text.
                            case 1:
                                periodText = activity.getString(R.string.coupon_detail_period_format_to_days, new Object[]{String.valueOf(detail.getAvailableEndDayNum())});
                                Intrinsics.d("getString(R.string.coupo…rmat_to_days, expireDays)", periodText);
                                break;
                            // Start and end dates, both formatted with DATE_FORMAT, fill the
                            // from-date-to-date string in that order.
                            case 2: {
                                ZonedDateTime startDate = detail.getAvailableStartDateTime();
                                Intrinsics.checkNotNull(startDate);
                                DateTimeFormatter dateFormat = CouponDetailActivity.DATE_FORMAT;
                                String formattedStart = startDate.format(dateFormat);
                                ZonedDateTime expireDate = detail.getAvailableEndDateTime();
                                Intrinsics.checkNotNull(expireDate);
                                periodText = activity.getString(R.string.coupon_detail_period_format_from_date_to_date, new Object[]{formattedStart, expireDate.format(dateFormat)});
                                Intrinsics.d("getString(R.string.coupo…e, startDate, expireDate)", periodText);
                                break;
                            }
                            // End date only, formatted with DATE_FORMAT into the to-date string.
                            case 3: {
                                ZonedDateTime expireDate = detail.getAvailableEndDateTime();
                                Intrinsics.checkNotNull(expireDate);
                                periodText = activity.getString(R.string.coupon_detail_period_format_to_date, new Object[]{expireDate.format(CouponDetailActivity.DATE_FORMAT)});
                                Intrinsics.d("getString(R.string.coupo…rmat_to_date, expireDate)", periodText);
                                break;
                            }
                            // Produces the same text as case 0: the start date and the day count.
                            case 4: {
                                ZonedDateTime startDate = detail.getAvailableStartDateTime();
                                Intrinsics.checkNotNull(startDate);
                                periodText = activity.getString(R.string.coupon_detail_period_format_from_date_to_days, new Object[]{startDate.format(CouponDetailActivity.DATE_FORMAT), String.valueOf(detail.getAvailableEndDayNum())});
                                Intrinsics.d("getString(R.string.coupo…s, startDate, expireDays)", periodText);
                                break;
                            }
                            // Day count and end date together. The count comes first in the
                            // argument array, matching the to-days-and-date string.
                            case 5: {
                                String expireDays = String.valueOf(detail.getAvailableEndDayNum());
                                ZonedDateTime expireDate = detail.getAvailableEndDateTime();
                                Intrinsics.checkNotNull(expireDate);
                                periodText = activity.getString(R.string.coupon_detail_period_format_to_days_and_date, new Object[]{expireDays, expireDate.format(CouponDetailActivity.DATE_FORMAT)});
                                Intrinsics.d("getString(R.string.coupo…, expireDays, expireDate)", periodText);
                                break;
                            }
                            // Produces the same day-count-only text as case 1.
                            case 6:
                                periodText = activity.getString(R.string.coupon_detail_period_format_to_days, new Object[]{String.valueOf(detail.getAvailableEndDayNum())});
                                Intrinsics.d("getString(R.string.coupo…rmat_to_days, expireDays)", periodText);
                                break;
                            // Produces the same end-date-only text as case 3.
                            case 7: {
                                ZonedDateTime expireDate = detail.getAvailableEndDateTime();
                                Intrinsics.checkNotNull(expireDate);
                                periodText = activity.getString(R.string.coupon_detail_period_format_to_date, new Object[]{expireDate.format(CouponDetailActivity.DATE_FORMAT)});
                                Intrinsics.d("getString(R.string.coupo…rmat_to_date, expireDate)", periodText);
                                break;
                            }
                            // Produces the same day-count-and-end-date text as case 5.
                            case 8: {
                                String expireDays = String.valueOf(detail.getAvailableEndDayNum());
                                ZonedDateTime expireDate = detail.getAvailableEndDateTime();
                                Intrinsics.checkNotNull(expireDate);
                                periodText = activity.getString(R.string.coupon_detail_period_format_to_days_and_date, new Object[]{expireDays, expireDate.format(CouponDetailActivity.DATE_FORMAT)});
                                Intrinsics.d("getString(R.string.coupo…, expireDays, expireDate)", periodText);
                                break;
                            }
                            // Any other result of ordinalOf throws IllegalArgumentException, with
                            // a message that carries the coupon id, start, end and day count. Such
                            // a value stops the whole update with an exception instead of leaving
                            // the period blank.
                            default: {
                                StringBuilder message = new StringBuilder("クーポン詳細の利用可能期間表示でエラー id=");
                                message.append(detail.getId());
                                message.append(" startAt=");
                                message.append(detail.getAvailableStartDateTime());
                                message.append(" expireAt=");
                                message.append(detail.getAvailableEndDateTime());
                                message.append(" expireDays=");
                                message.append(detail.getAvailableEndDayNum());
                                throw new IllegalArgumentException(message.toString());
                            }
                        }
                        periodView.setText(periodText);
                        // A free coupon gets the free label and free button text here. Each branch
                        // below writes the button label again as it decides the button state.
                        if (detail.isFree()) {
                            ToolbarScreenBinding freeLabelBinding = activity.binding;
                            if (freeLabelBinding == null) {
                                Intrinsics.k("binding");
                                throw null;
                            }
                            freeLabelBinding.labelE.setText(activity.getString(R.string.coupon_detail_issue_user_limit_free_coupon));
                            ToolbarScreenBinding freeButtonBinding = activity.binding;
                            if (freeButtonBinding == null) {
                                Intrinsics.k("binding");
                                throw null;
                            }
                            freeButtonBinding.actionButton.setText(activity.getString(R.string.coupon_detail_button_label_free_coupon));
                        }
                        // Logs the start, end and day count before the checks. These Logger2 calls
                        // do not change any result.
                        StringBuilder expiryLog = new StringBuilder("このクーポンの有効期限情報: 利用可能開始日=");
                        expiryLog.append(detail.getAvailableStartDateTime());
                        expiryLog.append(" 利用期限日=");
                        expiryLog.append(detail.getAvailableEndDateTime());
                        expiryLog.append(" or 利用可能日数=");
                        expiryLog.append(detail.getAvailableEndDayNum());
                        Logger2.log(expiryLog.toString());
                        // Only the end date decides whether the period is current: a null end
                        // passes, and an end is current while now is strictly before it. The start
                        // date and day count are not checked here, so a detail with a future start
                        // still goes on to the issue-limit checks.
                        ZonedDateTime endDate = detail.getAvailableEndDateTime();
                        boolean withinPeriod;
                        if (endDate == null) {
                            Logger2.log("このクーポンに有効期限はないのでOK");
                            withinPeriod = true;
                        } else {
                            Logger2.log(Intrinsics.stringPlus("このクーポンの有効期限=", endDate));
                            withinPeriod = ZonedDateTime.now().isBefore(detail.getAvailableEndDateTime());
                        }
                        // Out of period, the button is disabled and given the not-yet-available
                        // label, and the period attention text is shown under it.
                        if (!withinPeriod) {
                            ToolbarScreenBinding buttonBinding = activity.binding;
                            if (buttonBinding == null) {
                                Intrinsics.k("binding");
                                throw null;
                            }
                            View button = buttonBinding.actionButton;
                            Intrinsics.d("binding.btnNext", button);
                            button.setEnabled(false);
                            ToolbarScreenBinding labelBinding = activity.binding;
                            if (labelBinding == null) {
                                Intrinsics.k("binding");
                                throw null;
                            }
                            labelBinding.actionButton.setText(activity.getString(R.string.coupon_detail_button_label_not_yet_available));
                            ToolbarScreenBinding attentionBinding = activity.binding;
                            if (attentionBinding == null) {
                                Intrinsics.k("binding");
                                throw null;
                            }
                            attentionBinding.subtitleText.setText(activity.getString(R.string.coupon_detail_available_period_attention));
                            ToolbarScreenBinding visibilityBinding = activity.binding;
                            if (visibilityBinding == null) {
                                Intrinsics.k("binding");
                                throw null;
                            }
                            View attention = visibilityBinding.subtitleText;
                            Intrinsics.d("binding.availablePeriodAttention", attention);
                            attention.setVisibility(0);
                        } else {
                            StringBuilder issueLog = new StringBuilder("このクーポンの発行情報: 総発行最大数=");
                            issueLog.append(detail.getTotalIssueLimitNum());
                            issueLog.append(" 総発行数=");
                            issueLog.append(detail.getTotalIssueNum());
                            Logger2.log(issueLog.toString());
                            Long issuedTotal;
                            boolean issuable;
                            // The total issue check needs both numbers: a null limit or a null
                            // issued count counts as issuable. The issued count is read into
                            // issuedTotal only after the limit is known to be non-null. The test
                            // is >=, so a limit of 100 with 100 issued blocks, while 99 issued
                            // allows.
                            if (detail.getTotalIssueLimitNum() != null && (issuedTotal = detail.getTotalIssueNum()) != null && issuedTotal.longValue() >= detail.getTotalIssueLimitNum().longValue()) {
                                StringBuilder limitLog = new StringBuilder("発行可能最大数(");
                                limitLog.append(detail.getTotalIssueLimitNum());
                                limitLog.append(")より発行数(");
                                limitLog.append(detail.getTotalIssueNum());
                                limitLog.append(")が多いため発行不可");
                                Logger2.log(limitLog.toString());
                                issuable = false;
                            } else {
                                Logger2.log("発行可能です。");
                                issuable = true;
                            }
                            if (!issuable) {
                                ToolbarScreenBinding buttonBinding = activity.binding;
                                if (buttonBinding == null) {
                                    Intrinsics.k("binding");
                                    throw null;
                                }
                                View button = buttonBinding.actionButton;
                                Intrinsics.d("binding.btnNext", button);
                                button.setEnabled(false);
                                ToolbarScreenBinding labelBinding = activity.binding;
                                if (labelBinding == null) {
                                    Intrinsics.k("binding");
                                    throw null;
                                }
                                labelBinding.actionButton.setText(activity.getString(R.string.coupon_detail_button_label_upper_total_limit));
                                ToolbarScreenBinding attentionBinding = activity.binding;
                                if (attentionBinding == null) {
                                    Intrinsics.k("binding");
                                    throw null;
                                }
                                // The total-limit attention goes into labelC, the same view the
                                // own-limit branch uses. It is made visible with 0, View.VISIBLE.
                                attentionBinding.labelC.setText(activity.getString(R.string.coupon_detail_issue_total_limit_attention));
                                ToolbarScreenBinding visibilityBinding = activity.binding;
                                if (visibilityBinding == null) {
                                    Intrinsics.k("binding");
                                    throw null;
                                }
                                View attention = visibilityBinding.labelC;
                                Intrinsics.d("binding.labelC", attention);
                                attention.setVisibility(0);
                            } else {
                                StringBuilder purchaseLog = new StringBuilder("このクーポンの発行情報: 1ユーザーの購入最大数=");
                                purchaseLog.append(detail.getOwnIssueLimitNum());
                                purchaseLog.append(" 購入数=");
                                purchaseLog.append(detail.getOwnIssueNum());
                                Logger2.log(purchaseLog.toString());
                                Long purchased;
                                boolean purchasable;
                                // The per-user check mirrors the total one: both the own limit and
                                // the own count must be non-null, and reaching the limit exactly
                                // blocks. With a limit of 1 and 1 purchased, purchasable becomes
                                // false.
                                if (detail.getOwnIssueLimitNum() != null && (purchased = detail.getOwnIssueNum()) != null && purchased.longValue() >= detail.getOwnIssueLimitNum().longValue()) {
                                    StringBuilder limitLog = new StringBuilder("1ユーザーの購入可能最大数(");
                                    limitLog.append(detail.getOwnIssueLimitNum());
                                    limitLog.append(")より購入数(");
                                    limitLog.append(detail.getOwnIssueNum());
                                    limitLog.append(")が多いため発行不可");
                                    Logger2.log(limitLog.toString());
                                    purchasable = false;
                                } else {
                                    Logger2.log("発行可能です。");
                                    purchasable = true;
                                }
                                if (!purchasable) {
                                    ToolbarScreenBinding buttonBinding = activity.binding;
                                    if (buttonBinding == null) {
                                        Intrinsics.k("binding");
                                        throw null;
                                    }
                                    View button = buttonBinding.actionButton;
                                    Intrinsics.d("binding.btnNext", button);
                                    button.setEnabled(false);
                                    // Free and paid coupons differ here only in the button label
                                    // and the attention string. Both pass the user's own count
                                    // through AmountFormatter as the single format argument.
                                    if (detail.isFree()) {
                                        ToolbarScreenBinding labelBinding = activity.binding;
                                        if (labelBinding == null) {
                                            Intrinsics.k("binding");
                                            throw null;
                                        }
                                        labelBinding.actionButton.setText(activity.getString(R.string.coupon_detail_button_label_upper_own_acquisition_limit_free_coupon));
                                        ToolbarScreenBinding attentionBinding = activity.binding;
                                        if (attentionBinding == null) {
                                            Intrinsics.k("binding");
                                            throw null;
                                        }
                                        TextView attentionView = attentionBinding.labelC;
                                        Object[] attentionArgs = new Object[1];
                                        Long purchasedCount = detail.getOwnIssueNum();
                                        // On this path the own count was already non-null in the
                                        // check above, provided the getter returns the same value
                                        // when called again.
                                        Intrinsics.checkNotNull(purchasedCount);
                                        attentionArgs[0] = AmountFormatter.format(purchasedCount);
                                        attentionView.setText(activity.getString(R.string.coupon_detail_issue_own_limit_attention_free_coupon, attentionArgs));
                                    } else {
                                        ToolbarScreenBinding labelBinding = activity.binding;
                                        if (labelBinding == null) {
                                            Intrinsics.k("binding");
                                            throw null;
                                        }
                                        labelBinding.actionButton.setText(activity.getString(R.string.coupon_detail_button_label_upper_own_acquisition_limit));
                                        ToolbarScreenBinding attentionBinding = activity.binding;
                                        if (attentionBinding == null) {
                                            Intrinsics.k("binding");
                                            throw null;
                                        }
                                        TextView attentionView = attentionBinding.labelC;
                                        Object[] attentionArgs = new Object[1];
                                        Long purchasedCount = detail.getOwnIssueNum();
                                        Intrinsics.checkNotNull(purchasedCount);
                                        attentionArgs[0] = AmountFormatter.format(purchasedCount);
                                        attentionView.setText(activity.getString(R.string.coupon_detail_issue_own_limit_attention, attentionArgs));
                                    }
                                    ToolbarScreenBinding visibilityBinding = activity.binding;
                                    if (visibilityBinding == null) {
                                        Intrinsics.k("binding");
                                        throw null;
                                    }
                                    View attention = visibilityBinding.labelC;
                                    Intrinsics.d("binding.labelC", attention);
                                    attention.setVisibility(0);
                                } else {
                                    ToolbarScreenBinding buttonBinding = activity.binding;
                                    if (buttonBinding == null) {
                                        Intrinsics.k("binding");
                                        throw null;
                                    }
                                    View button = buttonBinding.actionButton;
                                    Intrinsics.d("binding.btnNext", button);
                                    // Passing every check enables the button. The listener then
                                    // depends on isFree, so the free flag decides what a tap
                                    // starts.
                                    button.setEnabled(true);
                                    if (detail.isFree()) {
                                        ToolbarScreenBinding labelBinding = activity.binding;
                                        if (labelBinding == null) {
                                            Intrinsics.k("binding");
                                            throw null;
                                        }
                                        labelBinding.actionButton.setText(activity.getString(R.string.coupon_detail_button_label_free_coupon));
                                        ToolbarScreenBinding listenerBinding = activity.binding;
                                        if (listenerBinding == null) {
                                            Intrinsics.k("binding");
                                            throw null;
                                        }
                                        // A free coupon gets an ActionClickListener built with
                                        // code 3, the activity and this detail. A paid coupon gets
                                        // a ViewClickListener with code 15 and only the activity,
                                        // so only the free path hands the detail to its handler.
                                        listenerBinding.actionButton.setOnClickListener(new ActionClickListener(3, activity, detail));
                                    } else {
                                        ToolbarScreenBinding labelBinding = activity.binding;
                                        if (labelBinding == null) {
                                            Intrinsics.k("binding");
                                            throw null;
                                        }
                                        labelBinding.actionButton.setText(activity.getString(R.string.coupon_detail_button_label_purchase));
                                        ToolbarScreenBinding listenerBinding = activity.binding;
                                        if (listenerBinding == null) {
                                            Intrinsics.k("binding");
                                            throw null;
                                        }
                                        listenerBinding.actionButton.setOnClickListener(new ViewClickListener(15, activity));
                                    }
                                }
                            }
                        }
                    }
                    // The adapter is dismissed only after a detail passes all the way through. The
                    // disabled-coupon path leaves earlier, and an exception from the period
                    // default skips this line.
                    activity.getAdapter().dismiss();
                    break;
                }
            }
            // Every kind other than 0 lands here and treats the value as an API error.
            default: {
                CouponDetailActivity activity = this.activity;
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) it;
                DateTimeFormatter formatter = CouponDetailActivity.DATE_FORMAT;
                Intrinsics.e("this$0", activity);
                // The adapter is dismissed before the null check, so even a null error value
                // closes it.
                activity.getAdapter().dismiss();
                // A non-null error is passed whole to setErrorMessage, and a close dialog is
                // shown. A null value ends the branch with no dialog.
                if (apiErrorHandler != null) {
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(activity);
                    errorDialogBuilder.setErrorMessage(apiErrorHandler);
                    errorDialogBuilder.showCloseDialog();
                    break;
                }
                break;
            }
        }
    }
}
