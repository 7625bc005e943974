/*
 * Forwards results of auth requests to the callbacks in an AuthCallbackHolder. The type given at
 * construction picks the route: 0 for create-auth-uri, 1 for token, 2 for email verification, and
 * any other value for set-account-info. Each success casts the response to the matching class and
 * sends it on. Each failure, whatever the type, turns the message into a Status and reports it.
 */
package app.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class ResponseDispatcher implements ResponseCallback {
    /**
     * Besides choosing the callback, type fixes which response class onSuccess casts to, so a
     * mismatched response throws ClassCastException.
     */
    public final int type;
    public final AuthCallbackHolder value;

    public ResponseDispatcher(AuthCallbackHolder holder, int type) {
        this.type = type;
        this.value = holder;
    }

    @Override // app.auth.ResponseCallback
    public final void onFailure(String str) {
        // All four branches do the same thing, so the failure path does not depend on type.
        switch (type) {
            case 0: {
                Status status = format.AmountFormatter.toStatus(str);
                value.reportStatus(status);
                return;
            }
            case 1: {
                Status status = format.AmountFormatter.toStatus(str);
                value.reportStatus(status);
                return;
            }
            case 2: {
                Status status = format.AmountFormatter.toStatus(str);
                value.reportStatus(status);
                return;
            }
            default: {
                Status status = format.AmountFormatter.toStatus(str);
                value.reportStatus(status);
                return;
            }
        }
    }

    @Override // app.auth.ResponseCallback
    public final void onSuccess(AuthResponse authResponse) {
        int type = this.type;
        AuthCallbackHolder authCallbackHolder = this.value;
        switch (type) {
            case 0:
                CreateAuthUriResponse createAuthUriResponse = (CreateAuthUriResponse) authResponse;
                // getClass() throws NullPointerException early if the holder is null.
                authCallbackHolder.getClass();
                try {
                    authCallbackHolder.callbacks.sendCreateAuthUri(createAuthUriResponse);
                    // On success, break leaves the switch and the method ends. A RemoteException
                    // is only logged and the method returns, so the caller never sees it.
                    break;
                } catch (RemoteException e) {
                    authCallbackHolder.logger.warn("RemoteException when sending create auth uri response.", e);
                }
                return;
            case 1:
                ResponseEnvelope result = (ResponseEnvelope) authResponse;
                authCallbackHolder.getClass();
                try {
                    authCallbackHolder.callbacks.sendToken(result);
                    break;
                } catch (RemoteException e) {
                    authCallbackHolder.logger.warn("RemoteException when sending token result.", e);
                }
                return;
            case 2:
                EmailVerificationResponse emailVerificationResponse = (EmailVerificationResponse) authResponse;
                authCallbackHolder.getClass();
                try {
                    // The response is cast only to check its type. None of its contents reach the
                    // callback.
                    authCallbackHolder.callbacks.sendEmailVerification();
                    break;
                } catch (RemoteException e) {
                    authCallbackHolder.logger.warn("RemoteException when sending email verification response.", e);
                }
                return;
            default:
                // Only the response's value string is forwarded, not the whole response.
                String accountInfo = ((SetAccountInfoResponse) authResponse).value;
                authCallbackHolder.getClass();
                try {
                    authCallbackHolder.callbacks.sendAccountInfo(accountInfo);
                    break;
                } catch (RemoteException e) {
                    authCallbackHolder.logger.warn("RemoteException when sending set account info response.", e);
                }
                return;
        }
    }
}
