package app.dialog;

import app.format.AmountFormatter;
import app.norrerex.BankingReloadInputFragment;
import app.norrerex.BankingReloadLoginInfoFragment;
import app.function.UnaryFunction;
import app.model.ValidationResult;
import app.platform.EmptyCheckResult;
import app.platform.LoginIdResult;
import app.platform.PasswordResult;
import jp.elrirel.wallet.presentation.view.account.attribute.UserAttributeRegisterActivity;
import jp.elrirel.wallet.presentation.view.payment.PaymentBalanceDetailFragment;
import jp.elrirel.wallet.presentation.view.payment.PaymentInputFragment;
import jp.elrirel.wallet.presentation.view.pincode.PincodeActivity;
import jp.elrirel.wallet.presentation.view.pincode.PincodeSettingActivity;
import jp.elrirel.wallet.presentation.view.reload.ReloadInputFragment;
import jp.elrirel.wallet.presentation.view.verify.VerifyApplyInputFragment;
import strings.Strings;
import textchange.TextChangeEvent;

import java.util.regex.Pattern;

public final class ValidationMapper implements UnaryFunction {

    //どの変換を行うかの種類
    public final int kind;
    public ValidationMapper(int i) {
        this.kind = i;
    }

    //以下switch文が関数本体
    @Override
    public final Object apply(Object obj) {
        boolean z = false;
        switch (this.kind) {

            // Kinds 0, 2, 3, 6 and 7 all parse the text as an amount with AmountFormatter.
            case 0:
                final String str = (String) obj;
                return AmountFormatter.parse(str);
            case 1:
                final TextChangeEvent textChangeEvent = (TextChangeEvent) obj;
                final int initial_value = UserAttributeRegisterActivity.INITIAL_VALUE;
                // Kind 1 is true for any non-empty text.
                if (textChangeEvent.text().toString().length() > 0) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 2:
                final String str2 = (String) obj;
                final int default_position = PaymentBalanceDetailFragment.DEFAULT_POSITION;
                return AmountFormatter.parse(str2);
            case 3:
                final String str3 = (String) obj;
                final int initial_amount = PaymentInputFragment.INITIAL_AMOUNT;
                return AmountFormatter.parse(str3);
            case 4:
                final TextChangeEvent textChangeEvent2 = (TextChangeEvent) obj;
                final int default_value = PincodeActivity.DEFAULT_VALUE;
                // Kind 4 is true once the text has at least 4 characters, for example "1234".
                if (textChangeEvent2.text().length() >= 4) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 5:
                final TextChangeEvent textChangeEvent3 = (TextChangeEvent) obj;
                final int default_value2 = PincodeSettingActivity.DEFAULT_VALUE;
                return pincode_value(textChangeEvent3.text());
            case 6:
                final String str4 = (String) obj;
                final int default_value3 = ReloadInputFragment.DEFAULT_VALUE;
                return AmountFormatter.parse(str4);
            case 7:
                final String str5 = (String) obj;
                final int default_offset = BankingReloadInputFragment.DEFAULT_OFFSET;
                return AmountFormatter.parse(str5);
            case 8:
                final TextChangeEvent textChangeEvent4 = (TextChangeEvent) obj;
                final int default_value4 = BankingReloadLoginInfoFragment.DEFAULT_VALUE;
                return password_value(textChangeEvent4.text());
            case 9:
                final TextChangeEvent textChangeEvent5 = (TextChangeEvent) obj;
                final int default_value5 = BankingReloadLoginInfoFragment.DEFAULT_VALUE;
                return loginId_value(textChangeEvent5.text());
            case 10:
                final TextChangeEvent textChangeEvent6 = (TextChangeEvent) obj;
                final int default_value6 = BankingReloadLoginInfoFragment.DEFAULT_VALUE;
                String obj2 = textChangeEvent6.text().toString();
                // Kind 10 checks emptiness only; any non-empty text is OK.
                return obj2.length() == 0 ? EmptyCheckResult.ERROR_EMPTY : EmptyCheckResult.OK;
            case 11:
                final TextChangeEvent textChangeEvent7 = (TextChangeEvent) obj;
                final int default_value7 = VerifyApplyInputFragment.DEFAULT_VALUE;
                final CharSequence text = textChangeEvent7.text();
                return Boolean.valueOf(!Strings.isEmpty(text));

            default:
                final TextChangeEvent textChangeEvent8 = (TextChangeEvent) obj;
                final int default_value8 = VerifyApplyInputFragment.DEFAULT_VALUE;
                final CharSequence text2 = textChangeEvent8.text();
                return Boolean.valueOf(!Strings.isEmpty(text2));
        }
    }

    /**
     * Checks in order empty, then length 4 to 8, then ASCII letters and digits only; "abc" gives
     * ERROR_LENGTH and "abcd!" gives ERROR_FORMAT.
     */
    private static final ValidationResult pincode_value(final CharSequence charSequence) {
        final String obj = charSequence.toString();
        return obj.length() == 0 ? ValidationResult.ERROR_EMPTY : (obj.length() < 4 || obj.length() > 8) ? ValidationResult.ERROR_LENGTH : !Pattern.compile("^[a-zA-Z0-9]+$").matcher(obj).matches() ? ValidationResult.ERROR_FORMAT : ValidationResult.OK;
    }

    /**
     * Checks in order empty, then length 6 to 12, then printable ASCII from ! to ~ plus the yen
     * sign; spaces fail the format check.
     */
    private static final PasswordResult password_value(final CharSequence charSequence) {
        final String obj = charSequence.toString();
        return obj.length() == 0 ? PasswordResult.ERROR_EMPTY : (obj.length() < 6 || obj.length() > 12) ? PasswordResult.ERROR_LENGTH : !Pattern.compile("^[\\u0021-\\u007E\u00a5]+$").matcher(obj).matches() ? PasswordResult.ERROR_FORMAT : PasswordResult.OK;
    }

    /**
     * Uses the same rules as the password check but returns LoginIdResult values.
     */
    private static final LoginIdResult loginId_value(final CharSequence charSequence) {
        final String obj = charSequence.toString();
        return obj.length() == 0 ? LoginIdResult.ERROR_EMPTY : (obj.length() < 6 || obj.length() > 12) ? LoginIdResult.ERROR_LENGTH : !Pattern.compile("^[\\u0021-\\u007E\u00a5]+$").matcher(obj).matches() ? LoginIdResult.ERROR_FORMAT : LoginIdResult.OK;
    }
}
