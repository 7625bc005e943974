/*
 * Signs in with email and password. The constructor validates both and packs them with the tenant
 * id into a request, and buildRequest wraps this call in a remote task runner. doExecute turns the
 * inherited app and account info into a user, reports it with the token to the listener, then sets
 * the auth result.
 */
package app.auth;

import account.AuthResultImpl;
import account.AuthUser;
import auth.internal.SignInResult;
import callbacks.IndexedRemoteCall;
import common.Preconditions;
import app.task.RegistrationCall;
import task.TaskCall;

public final class SignInWithEmailCall extends AuthApiCall<Object, SignInResult> {
    public final DeleteAccountRequest request;

    public SignInWithEmailCall(String email, String password, String tenantId) {
        super(2);
        // A null or empty email or password fails here, so no request is ever built from them.
        Preconditions.checkNotEmpty(email, "email cannot be null or empty");
        Preconditions.checkNotEmpty(password, "password cannot be null or empty");
        this.request = new DeleteAccountRequest(email, password, tenantId);
    }

    @Override
    public final String getOperationName() {
        return "signInWithEmailAndPassword";
    }

    @Override
    public final RegistrationCall buildRequest() {
        TaskCall.Builder builder = new TaskCall.Builder<>();
        builder.runner = new IndexedRemoteCall(14, this);
        return builder.build();
    }

    @Override
    public final void doExecute() {
        AuthUser user = UserFactory.createUser(this.app, this.accountInfo);
        this.listener.onSignedIn(this.token, user);
        setResult(new AuthResultImpl(user));
    }
}
