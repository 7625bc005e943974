package app.core;

import java.util.List;

import internal.ServiceFlags;

import app.function.TernaryPredicate;
import lang.Checks;

/**
 * Password form check; it is true only when all three checks pass.
 */
public final class PasswordValidator implements ValueLoader, TernaryPredicate {
    public static final PasswordValidator INSTANCE = new PasswordValidator();
    public static final actions.IndexedAction FACTORY = new actions.IndexedAction(12);

    @Override
    public Object loadValue() {
        List flags = Flags.all;
        return ServiceFlags.holder.get().flagValue();
    }

    @Override // app.function.TernaryPredicate
    public Boolean test(Object arg0, Object arg1, Object arg2) {
        Boolean isCorrectNewPasswordConfirm = (Boolean) arg2;
        Boolean isCorrectNewPassword = (Boolean) arg1;
        Boolean isCorrectOldPassword = (Boolean) arg0;
        Checks.checkNotNull("isCorrectOldPassword", isCorrectOldPassword);
        // Checks short-circuit: a null later argument throws only if every earlier one is true.
        if (isCorrectOldPassword) {
            Checks.checkNotNull("isCorrectNewPassword", isCorrectNewPassword);
            if (isCorrectNewPassword) {
                Checks.checkNotNull("isCorrectNewPasswordConfirm", isCorrectNewPasswordConfirm);
                if (isCorrectNewPasswordConfirm) {
                    return true;
                }
            }
        }
        return false;
    }
}
