/*
 * Routes a remote auth reply or error to the operation callbacks, and kind picks how a reply is
 * handled. Errors are handled the same way for every kind: the message becomes a Status passed to
 * onFailure. A successful reply either becomes a bearer SecureToken handed to the request handler,
 * or starts a follow-up account update or account lookup, so one class serves several request
 * types.
 */
package app.auth;

import android.text.TextUtils;

import com.google.android.gms.common.api.Status;

import callbacks.IndexedResultCallback;
import errors.StatusMapper;
import remote.AuthService;
import util.TokenUtils;

public final class TaskCallback implements ResponseCallback {
    /**
     * onResponse casts the reply to the type this kind expects, so a kind paired with the wrong
     * reply type fails with ClassCastException.
     */
    public final int kind;
    public final AuthRequestHandler handler;
    public final OperationCallbacks callbacks;

    public TaskCallback(AuthRequestHandler handler, OperationCallbacks callbacks, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.callbacks = callbacks;
    }

    @Override
    public final void onError(String message) {
        // Every branch, default included, maps the message to a Status and reports failure in the
        // same way; kind makes no difference here.
        switch (kind) {
            case 0:
                {
                    Status status = StatusMapper.fromErrorMessage(message);
                    callbacks.onFailure(status);
                    return;
                }
            case 1:
                {
                    Status status = StatusMapper.fromErrorMessage(message);
                    callbacks.onFailure(status);
                    return;
                }
            case 2:
                {
                    Status status = StatusMapper.fromErrorMessage(message);
                    callbacks.onFailure(status);
                    return;
                }
            case 3:
                {
                    Status status = StatusMapper.fromErrorMessage(message);
                    callbacks.onFailure(status);
                    return;
                }
            case 4:
                {
                    Status status = StatusMapper.fromErrorMessage(message);
                    callbacks.onFailure(status);
                    return;
                }
            default:
                {
                    Status status = StatusMapper.fromErrorMessage(message);
                    callbacks.onFailure(status);
                    return;
                }
        }
    }

    @Override
    public final void onResponse(AuthResponse response) {
        switch (kind) {
            case 0:
                {
                    PhoneSignInResponse phoneResponse = (PhoneSignInResponse) response;
                    // A non-empty temporary proof is reported with the phone number through
                    // onPhoneVerificationFailure, and no token is built. Otherwise the reply's
                    // tokens and expiry form a bearer token, with the new-user flag fixed at
                    // false.
                    if (!TextUtils.isEmpty(phoneResponse.temporaryProof)) {
                        this.callbacks.onPhoneVerificationFailure(new PhoneVerificationFailure(phoneResponse.temporaryProof, phoneResponse.phoneNumber, null));
                    } else {
                        SecureToken token = new SecureToken(phoneResponse.refreshToken, phoneResponse.idToken, Long.valueOf(phoneResponse.expiresIn), "Bearer");
                        AuthRequestHandler handler = this.handler;
                        Boolean isNewUser = Boolean.FALSE;
                        AuthRequestHandler.onTokenReceived(handler, this.callbacks, this, token, isNewUser, null);
                    }
                    return;
                }
            case 1:
                {
                    TokenSignInResponse signInResponse = (TokenSignInResponse) response;
                    SecureToken token = new SecureToken(signInResponse.refreshToken, signInResponse.idToken, Long.valueOf(signInResponse.expiresIn), "Bearer");
                    AuthRequestHandler handler = this.handler;
                    // Unlike kinds 0 and 4, this branch takes the new-user flag from the server
                    // reply.
                    Boolean isNewUser = signInResponse.isNewUser;
                    AuthRequestHandler.onTokenReceived(handler, this.callbacks, this, token, isNewUser, null);
                    return;
                }
            case 2:
                {
                    SecureToken token = (SecureToken) response;
                    // The reply is already a token; its access token authorizes an account update
                    // that sets both the display name and the photo URL to null.
                    AccountUpdateRequest request = new AccountUpdateRequest();
                    request.setIdToken(token.accessToken);
                    request.setDisplayName(null);
                    request.setPhotoUrl(null);
                    AuthRequestHandler.updateAccount(this.handler, this.callbacks, this, token, request);
                    return;
                }
            case 3:
                {
                    PasswordSignInResponse passwordResponse = (PasswordSignInResponse) response;
                    SecureToken token = new SecureToken(passwordResponse.refreshToken, passwordResponse.idToken, Long.valueOf(passwordResponse.expiresIn), "Bearer");
                    AuthRequestHandler handler = this.handler;
                    Boolean isNewUser = passwordResponse.isNewUser;
                    AuthRequestHandler.onTokenReceived(handler, this.callbacks, this, token, isNewUser, null);
                    return;
                }
            case 4:
                {
                    ExchangedTokenResponse exchanged = (ExchangedTokenResponse) response;
                    // Expiry is derived from the ID token itself through TokenUtils rather than
                    // read from a reply field; the result is then wrapped like the other branches.
                    long expiresIn = TokenUtils.parseExpiresIn(exchanged.idToken);
                    SecureToken token = new SecureToken(exchanged.refreshToken, exchanged.idToken, Long.valueOf(expiresIn), "Bearer");
                    AuthRequestHandler handler = this.handler;
                    Boolean isNewUser = Boolean.FALSE;
                    AuthRequestHandler.onTokenReceived(handler, this.callbacks, this, token, isNewUser, null);
                    return;
                }
            default:
                {
                    // Any other kind, 5 included, looks up the account with the token's access
                    // token; the result callback is tagged 6 and carries this callback and the
                    // token forward.
                    SecureToken token = (SecureToken) response;
                    String accessToken = token.accessToken;
                    GetAccountInfoRequest request = new GetAccountInfoRequest(accessToken);
                    ((AuthService) this.handler.service).getAccountInfo(request, new IndexedResultCallback(this, this, token, 6));
                    return;
                }
        }
    }
}
