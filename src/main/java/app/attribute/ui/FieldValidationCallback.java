/*
 * Turns a Boolean validity result into feedback on the registration screen: apply either clears or
 * sets a string-resource error on a layout of the host's binding, marks an input field valid or
 * invalid through Exceptions, and returns the same Boolean so the caller can pass it on.
 */
package app.attribute.ui;

import app.util.Exceptions;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.account.attribute.UserAttributeRegisterActivity;

public final class FieldValidationCallback implements bd.i_2 {

    /**
     * Set once at construction and read on every apply call.
     */
    public final int kind;

    public final UserAttributeRegisterActivity host;

    public FieldValidationCallback(UserAttributeRegisterActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    // Kind 0 checks the nickname, any other kind the postal code
    @Override
    public final Object apply(Object o) {
        // A null input throws when the if unboxes it; a non-Boolean input fails the cast.
        Boolean predicate = (Boolean) o;

        int kind = this.kind;
        switch (kind) {
            case 0:
                if (predicate) {
                    host.binding.nameLayout.setError(null);
                    Exceptions.markValid(host.binding.phoneInput);
                } else {
                    host.binding.nameLayout.setError(host.getString(R.string.nickname_attention_empty));
                    Exceptions.markInvalid(host.binding.phoneInput);
                }
                return predicate;
            default:
                if (predicate) {
                    host.binding.phoneLayout.setError(null);
                    Exceptions.markValid(host.binding.codeInput);
                } else {
                    host.binding.phoneLayout.setError(host.getString(R.string.postal_code_attention_length));
                    Exceptions.markInvalid(host.binding.codeInput);
                }
                return predicate;
        }
    }

}
