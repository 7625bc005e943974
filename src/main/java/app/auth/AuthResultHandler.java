/*
 * One handler type fills several auth roles, and the int kind set by each constructor decides how
 * the untyped first and second slots are read. Kind 0 pairs request data with a completion source
 * that onComplete resolves, and kind 2 pairs a preference key with a SharedPreferences that
 * readKeyset decodes. Kind 6 pairs a refresh token with its grant type for toJson. onError and
 * dispatch switch on kind, with kinds 3 and 4 set only through the generic constructor and every
 * other kind taking the default branch. Each method casts the slots to the types its role expects,
 * so a handler built for another role can fail on those casts.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import com.google.android.gms.common.api.Status;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthMultiFactorException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;

import java.io.CharConversionException;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import appcore.AppInstance;
import auth.internal.IdentityResult;
import auth.internal.MultiFactorSession;
import auth.internal.SignInResult;
import authmodel.ProviderUserInfo;
import authmodel.SignInRequest;
import authmodel.UserInfo;
import binding.ImageBindingAdapter;
import callbacks.LinkCredentialOp;
import common.Preconditions;
import app.format.AmountFormatter;
import tasks.CompletionSource;

/**
 * Multi-purpose handler; {@code kind} selects which role the two generic slots play.
 */
public final class AuthResultHandler implements ResponseCallback, JsonSerializable {
    public final int kind;

    public final Object first;

    public final Object second;

    /**
     * Generic form, used where the caller supplies the kind and both slots, for example kinds 3
     * and 4, which no other constructor sets.
     */
    public AuthResultHandler(int i, Object obj, Object obj2) {
        kind = i;
        first = obj;
        second = obj2;
    }

    /**
     * Kind 2: a null name selects the default preferences of the application context, and mode 0
     * opens a named file privately; readKeyset later looks up the fixed key held in first.
     */
    public AuthResultHandler(Context context, String str) {
        kind = 2;
        first = "GenericIdpKeyset";
        Context applicationContext = context.getApplicationContext();
        if (str == null) {
            second = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        } else {
            second = applicationContext.getSharedPreferences(str, 0);
        }
    }

    /**
     * Kind 6, read by toJson; second is set before the token is checked, so the check runs only
     * after the grant type is in place.
     */
    public AuthResultHandler(String refreshToken) {
        kind = 6;
        second = "refresh_token";
        Preconditions.checkNotEmpty(refreshToken);
        first = refreshToken;
    }

    /**
     * Kind 1 is also set by the next constructor, so kind alone does not show which of the two
     * slots is filled; here first stays null.
     */
    public AuthResultHandler(AeadCipher aeadCipher) {
        kind = 1;
        this.second = aeadCipher;
        first = null;
    }

    public AuthResultHandler(ReloadResultData reloadResultData) {
        kind = 1;
        second = null;
        first = reloadResultData;
    }

    /**
     * Kind 0: onComplete resolves the completion source held in first and reads the request data
     * in second to choose the failure type.
     */
    public AuthResultHandler(AuthRequestData authRequestData, CompletionSource completionSource) {
        kind = 0;
        this.second = authRequestData;
        first = completionSource;
    }

    @Override
	public final String toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("grantType", (String) second);
        jSONObject.put("refreshToken", (String) first);
        return jSONObject.toString();
    }

    /**
     * A null status means success and resolves with result. A non-null status fails the task: with
     * a multi-factor exception when credential data is present, with a collision exception for
     * some codes when a link target is present, and otherwise with the generic mapped exception.
     */
    public final void onComplete(Object result, Status status) {
        Preconditions.checkNotNull((CompletionSource) first, "completion source cannot be null");
        if (status != null) {
            AuthRequestData authRequestData = (AuthRequestData) second;
            if (authRequestData.credentialData != null) {
                CompletionSource completionSource = (CompletionSource) first;
                FirebaseAuth instance = FirebaseAuth.getInstance(authRequestData.app);
                AuthCredentialData authCredentialData = ((AuthRequestData) second).credentialData;
                // The sign-in request is passed on only for the two reauthenticate operations;
                // every other operation gets null.
                SignInRequest signInRequest = !"reauthenticateWithCredential".equals(((AuthRequestData) second).getOperation()) && !"reauthenticateWithCredentialWithData".equals(((AuthRequestData) second).getOperation()) ? null : ((AuthRequestData) second).signInRequest;
                SparseArray<Pair<String, String>> sparseArray = AuthErrors.ERROR_MESSAGES;
                instance.getClass();
                authCredentialData.getClass();
                // Both the exception's code string and its message come from the table entry keyed
                // 17078.
                Pair pair = AuthErrors.ERROR_MESSAGES.get(17078);
                String str = (String) pair.first;
                String str2 = (String) pair.second;
                // The factor entries are read twice, and each pass keeps only ProviderUserInfo
                // entries: this copy goes straight to the session, the second fills the identity
                // result.
                ArrayList items = ImageBindingAdapter.getItems(authCredentialData.factorEntries);
                ArrayList arrayList = new ArrayList();
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    UserInfo userInfo = (UserInfo) it.next();
                    if (userInfo instanceof ProviderUserInfo) {
                        arrayList.add((ProviderUserInfo) userInfo);
                    }
                }
                ArrayList items2 = ImageBindingAdapter.getItems(authCredentialData.factorEntries);
                String str3 = authCredentialData.pendingCredential;
                // The pending credential must be non-empty because it becomes the identity
                // result's session.
                Preconditions.checkNotEmpty(str3);
                IdentityResult identityResult = new IdentityResult();
                identityResult.factors = new ArrayList<>();
                Iterator it2 = items2.iterator();
                while (it2.hasNext()) {
                    UserInfo userInfo2 = (UserInfo) it2.next();
                    if (userInfo2 instanceof ProviderUserInfo) {
                        identityResult.factors.add((ProviderUserInfo) userInfo2);
                    }
                }
                identityResult.session = str3;
                AppInstance app = instance.a;
                // The app must be active before its name is read for the session.
                app.ensureActive();
                new MultiFactorSession(arrayList, identityResult, app.name, authCredentialData.userDetails, (SignInResult) signInRequest);
                completionSource.setException(new FirebaseAuthMultiFactorException(str, str2));
                return;
            }
            if (authRequestData.linkTarget != null) {
                CompletionSource completionSource2 = (CompletionSource) first;
                FirebaseException exception;
                SparseArray<Pair<String, String>> sparseArray2 = AuthErrors.ERROR_MESSAGES;
                // Field b is the status code compared against the collision codes below.
                int i = status.b;
                if (i == 17012 || i == 17007 || i == 17025) {
                    Pair pair2 = AuthErrors.ERROR_MESSAGES.get(i);
                    // When the table has no entry for the code, the fixed internal-error text is
                    // formatted with the status instead.
                    exception = new FirebaseAuthUserCollisionException(AuthErrors.errorName(i), AuthErrors.formatMessage(pair2 != null ? (String) pair2.second : "An internal error has occurred.", status));
                } else {
                    exception = AuthErrors.toException(status);
                }
                completionSource2.setException(exception);
                return;
            }
            ((CompletionSource) first).setException(AuthErrors.toException(status));
            return;
        }
        ((CompletionSource) first).setResult(result);
    }

    /** Hex-decodes the keyset stored in shared preferences. */
    public final byte[] readKeyset() throws CharConversionException, FileNotFoundException {
        // first holds the preference key and second the preferences. For example, "0aff" has
        // length 4 and yields two bytes, 0x0a and 0xff, and the second becomes -1 once narrowed to
        // a byte.
        try {
            String string = ((SharedPreferences) second).getString((String) first, null);
            // A missing value is reported as FileNotFoundException and kept apart from malformed
            // content, which becomes CharConversionException below.
            if (string == null) {
                throw new FileNotFoundException(String.format("can't read keyset; the pref value %s does not exist", (String) first));
            }
            if (string.length() % 2 != 0) {
                throw new IllegalArgumentException("Expected a string of even length");
            }
            int length = string.length() / 2;
            byte[] bArr = new byte[length];
            for (int i = 0; i < length; i++) {
                // i2 is the index of the high nibble of byte i; the low nibble follows at i2 + 1.
                int i2 = i + i;
                // Character.digit returns -1 for any character that is not a hex digit and accepts
                // both upper and lower case.
                int digit = Character.digit(string.charAt(i2), 16);
                int digit1 = Character.digit(string.charAt(i2 + 1), 16);
                if (digit == -1 || digit1 == -1) {
                    throw new IllegalArgumentException("input is not hexadecimal");
                }
                bArr[i] = (byte) ((digit * 16) + digit1);
            }
            return bArr;
        } catch (ClassCastException | IllegalArgumentException e) {
            throw new CharConversionException(String.format("can't read keyset; the pref value %s is not a valid hex string", (String) first));
        }
    }

    @Override
	public final void onError(String str) {
        // Kinds 3 and 4 pass the message unchanged to the wrapped callback; every other kind
        // converts it to a Status and reports a failure to the callback holder.
        switch (kind) {
            case 3:
                ((ResponseCallback) second).onError(str);
                return;
            case 4:
                ((ResponseCallback) second).onError(str);
                return;
            default:
                Status status1 = AmountFormatter.toStatus(str);
                ((AuthCallbackHolder) second).onFailure(status1);
                return;
        }
    }

    @Override
	public final void dispatch(AuthResponse response) {
        // In kind 3, first is a LinkCredentialOp. Its handler sends the token response onward with
        // this handler as callback, so later errors come back through onError case 3.
        switch (kind) {
            case 3:
                TokenResponse r = (TokenResponse) response;
                final LinkCredentialOp op = (LinkCredentialOp) first;
                final ApiRequestHandler handler = (ApiRequestHandler) op.handler;
                ApiRequestHandler.send(handler, r, (AuthCallbackHolder) op.callbackHolder, (ResponseCallback) this);
                return;
            case 4:
                // Kind 4 ignores the response and only signals success; a RemoteException from the
                // callbacks is logged and not rethrown.
                Void void_ = (Void) (Object) response;
                final AuthCallbackHolder authCallbackHolder = ((OperationListener) first).callbackHolder;
                authCallbackHolder.getClass();
                try {
                    authCallbackHolder.callbacks.onSuccess();
                } catch (RemoteException e) {
                    authCallbackHolder.logger.error("RemoteException when sending delete account response.", e);
                }
                return;
            default:
                TokenResponse authResponse = (TokenResponse) response;
                // An empty pending credential lets the flow continue through the request handler,
                // while a non-empty one stops it and reports that a second factor is needed.
                if (TextUtils.isEmpty(authResponse.pendingCredential)) {
                    ApiRequestHandler.send((ApiRequestHandler) first, authResponse, (AuthCallbackHolder) second, (ResponseCallback) this);
                    return;
                } else {
                    ((AuthCallbackHolder) second).onMultiFactorRequired(new AuthCredentialData(authResponse.pendingCredential, authResponse.factorEntries, authResponse.getUserDetails()));
                    return;
                }
        }
    }
}
