/*
 * Maps text input to validation values, with kind choosing the rule. Kinds 0, 2, 3, 6 and 7 parse
 * a string with AmountFormatter. Kinds 1, 11 and any other value report whether the text is
 * non-empty, 4 checks for at least four characters, and 10 reports only emptiness. Kinds 5, 8 and
 * 9 run the PIN, password and login ID rules. Results are boxed into Object, so callers must cast
 * them to the type their kind yields.
 */
package app.dialog;

import app.format.AmountFormatter;
import app.function.UnaryFunction;
import app.model.ValidationResult;
import android.text.TextUtils;
import widget.binding.TextChangeEvent;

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

            case 0:
                final String str = (String) obj;
                return AmountFormatter.parse(str);
            case 1:
                final TextChangeEvent textChangeEvent = (TextChangeEvent) obj;
                if (textChangeEvent.text().toString().length() > 0) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 2:
                final String str2 = (String) obj;
                return AmountFormatter.parse(str2);
            case 3:
                final String str3 = (String) obj;
                return AmountFormatter.parse(str3);
            case 4:
                final TextChangeEvent textChangeEvent2 = (TextChangeEvent) obj;
                // Exactly four characters already passes, e.g. "1234" gives true and "123" gives
                // false.
                if (textChangeEvent2.text().length() >= 4) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 5:
                final TextChangeEvent textChangeEvent3 = (TextChangeEvent) obj;
                return pincode_value(textChangeEvent3.text());
            case 6:
                final String str4 = (String) obj;
                return AmountFormatter.parse(str4);
            case 7:
                final String str5 = (String) obj;
                return AmountFormatter.parse(str5);
            case 8:
                final TextChangeEvent textChangeEvent4 = (TextChangeEvent) obj;
                return password_value(textChangeEvent4.text());
            case 9:
                final TextChangeEvent textChangeEvent5 = (TextChangeEvent) obj;
                return loginId_value(textChangeEvent5.text());
            case 10:
                final TextChangeEvent textChangeEvent6 = (TextChangeEvent) obj;
                String obj2 = textChangeEvent6.text().toString();
                return obj2.length() == 0 ? ValidationResult.ERROR_EMPTY : ValidationResult.OK;
            case 11:
                final TextChangeEvent textChangeEvent7 = (TextChangeEvent) obj;
                final CharSequence text = textChangeEvent7.text();
                // TextUtils.isEmpty also treats a null text as empty, so this returns false for
                // it.
                return Boolean.valueOf(!TextUtils.isEmpty(text));

            default:
                final TextChangeEvent textChangeEvent8 = (TextChangeEvent) obj;
                final CharSequence text2 = textChangeEvent8.text();
                return Boolean.valueOf(!TextUtils.isEmpty(text2));
        }
    }

    /**
     * Checks run in the order empty, length, format, so the first failure is reported. The length
     * must be 4 to 8, with letters and digits only. For example, "" gives ERROR_EMPTY, "ab1" gives
     * ERROR_LENGTH, "abc-1" gives ERROR_FORMAT because of the hyphen, and "abcd1234" gives OK.
     */
    private static final ValidationResult pincode_value(final CharSequence charSequence) {
        final String obj = charSequence.toString();
        return obj.length() == 0 ? ValidationResult.ERROR_EMPTY : (obj.length() < 4 || obj.length() > 8) ? ValidationResult.ERROR_LENGTH : !Pattern.compile("^[a-zA-Z0-9]+$").matcher(obj).matches() ? ValidationResult.ERROR_FORMAT : ValidationResult.OK;
    }

    /**
     * Same order of checks with a 6 to 12 character range. Allowed characters are U+0021 to U+007E
     * plus U+00A5, so a space fails: "pass word" gives ERROR_FORMAT while "pass!word" gives OK.
     * The pattern is compiled on every call.
     */
    private static final ValidationResult password_value(final CharSequence charSequence) {
        final String obj = charSequence.toString();
        return obj.length() == 0 ? ValidationResult.ERROR_EMPTY : (obj.length() < 6 || obj.length() > 12) ? ValidationResult.ERROR_LENGTH : !Pattern.compile("^[\\u0021-\\u007E\u00a5]+$").matcher(obj).matches() ? ValidationResult.ERROR_FORMAT : ValidationResult.OK;
    }

    /**
     * Uses the same rules as the password check but returns ValidationResult values.
     */
    private static final ValidationResult loginId_value(final CharSequence charSequence) {
        // Uses identical ranges and character set, so "user01" passes and "usr" gives
        // ERROR_LENGTH.
        final String obj = charSequence.toString();
        return obj.length() == 0 ? ValidationResult.ERROR_EMPTY : (obj.length() < 6 || obj.length() > 12) ? ValidationResult.ERROR_LENGTH : !Pattern.compile("^[\\u0021-\\u007E\u00a5]+$").matcher(obj).matches() ? ValidationResult.ERROR_FORMAT : ValidationResult.OK;
    }
}
