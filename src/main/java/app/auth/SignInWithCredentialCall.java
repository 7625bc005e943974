/*
 * Signs in with an external credential. The constructor turns the credential and tenant into an
 * assertion request, and buildRequest packages this call as a task with a runner. doExecute builds
 * the user from the inherited app and account info, tells the listener with the token, then
 * completes with an auth result.
 */
package app.auth;

import account.AuthResultImpl;
import account.AuthUser;
import auth.internal.SignInResult;
import credentials.AuthCredential;
import dispatch.IndexedRunner;
import mappers.Exceptions;
import app.task.RegistrationCall;
import task.TaskCall;

public final class SignInWithCredentialCall extends AuthApiCall<Object, SignInResult> {
    public final ReauthenticateRequest request;

    public SignInWithCredentialCall(AuthCredential credential, String tenantId) {
        super(2);
        // A null credential is rejected here, before the conversion to an assertion request runs.
        if (credential == null) {
            throw new NullPointerException("credential cannot be null");
        }
        VerifyAssertionRequest assertionRequest = Exceptions.toAssertionRequest(credential, tenantId);
        this.request = new ReauthenticateRequest(assertionRequest);
    }

    @Override
    public final String getOperationName() {
        return "signInWithCredential";
    }

    @Override
    public final RegistrationCall buildRequest() {
        TaskCall.Builder builder = new TaskCall.Builder<>();
        builder.runner = new IndexedRunner(14, this);
        return builder.build();
    }

    @Override
    public final void doExecute() {
        AuthUser user = UserFactory.createUser(this.app, this.accountInfo);
        this.listener.onSignedIn(this.token, user);
        setResult(new AuthResultImpl(user));
    }
}
