/*
 * Checks three Boolean results in the order old password, new password, confirmation. It returns
 * true only when all three are true. Each value is passed to sg.i_2.d with its name just before it
 * is tested.
 */
package app.core;

import app.function.TernaryPredicate;

public final class PasswordValidator implements TernaryPredicate {
    public static final PasswordValidator INSTANCE = new PasswordValidator();

    @Override // app.function.TernaryPredicate
    public Boolean test(Object arg0, Object arg1, Object arg2) {
        Boolean isCorrectNewPasswordConfirm = (Boolean) arg2;
        Boolean isCorrectNewPassword = (Boolean) arg1;
        Boolean isCorrectOldPassword = (Boolean) arg0;
        sg.i_2.d("isCorrectOldPassword", isCorrectOldPassword);
        // The checks short-circuit: if the old-password result is false, the other two are never
        // passed on or tested. A non-Boolean argument throws ClassCastException in the casts
        // above.
        if (isCorrectOldPassword) {
            sg.i_2.d("isCorrectNewPassword", isCorrectNewPassword);
            if (isCorrectNewPassword) {
                sg.i_2.d("isCorrectNewPasswordConfirm", isCorrectNewPasswordConfirm);
                if (isCorrectNewPasswordConfirm) {
                    return true;
                }
            }
        }
        return false;
    }
}
