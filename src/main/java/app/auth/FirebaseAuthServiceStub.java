/*
 * Decodes incoming binder transactions for the auth service and routes each one to an auth
 * operation. dispatchTransaction switches on the transaction code and reads a typed request
 * parcelable, then a callbacks binder, from the data parcel. It resolves that binder to a
 * FirebaseAuthCallbacks and then does one of two things. Either it hands request and callbacks to
 * a method on FirebaseAuthServiceImpl, or it checks fields and builds a request for the
 * dispatcher's AuthApiClient, wrapping the callbacks in an AuthCallbackHolder that shares
 * FirebaseAuthServiceImpl.logger. Results reach the caller later through those callbacks; the
 * reply parcel only carries the no-exception header. Phone verification codes 122, 130 and 133
 * also share the service's tokenCache, which lets a request join an entry already held for the
 * same phone number.
 */
package app.auth;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import api.AuthApiClient;
import common.Preconditions;
import credential.AuthCredentialRequest;
import identity.ProviderIdentifier;
import ipc.BaseBinderStub;
import model.EmailPasswordInfo;
import model.PhoneNumberInfo;
import model.ProviderInfo;
import model.ProviderUserInfo;
import ops.LinkCredentialOp;
import phone.PhoneAuthRequest;
import timing.TimedValue;

/**
 * Abstract binder stub whose cases all cast this to FirebaseAuthServiceImpl, so an instance that
 * is not a FirebaseAuthServiceImpl would fail with ClassCastException on every code that has a
 * case.
 */
public abstract class FirebaseAuthServiceStub extends BaseBinderStub implements FirebaseAuthService {
    public FirebaseAuthServiceStub() {
        // Hands the service interface descriptor to the base stub; the callbacks binder in each
        // case is resolved against a different descriptor, the callbacks one.
        super("com.google.firebase.auth.api.internal.IFirebaseAuthService", 1);
    }

    /**
     * Returns true once a case has written the no-exception header, and false from default for any
     * code without a case, such as 110, 118 or 125. Every case reads the request parcelable before
     * the callbacks binder, so the sending side must write them in that same order or the reads
     * will misalign. An exception thrown inside a case propagates out of this method before
     * writeNoException is reached, so no success header is written for that call.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // The labels are not in numeric order, and default sits between 109 and 111; in a Java
        // switch that position has no effect, because default runs only when no case label equals
        // code.
        switch (code) {
            // Code 101 decodes the request and callbacks and delegates the whole operation to
            // setAccountInfo, with no checks in this method.
            case 101: {
                FirebaseAuthCallbacks callbacks;
                // Reads the request through the parcelable's CREATOR; this read must come first
                // because the callbacks binder follows it in the parcel.
                SetAccountInfoRequest request = ParcelHelper.readTypedObject(data, SetAccountInfoRequest.CREATOR);
                // A sender may write a null binder, so the result is checked before it is used.
                IBinder binder = data.readStrongBinder();
                // A null binder leaves callbacks null, and here that null is passed straight on to
                // setAccountInfo.
                if (binder == null) {
                    callbacks = null;
                } else {
                    // queryLocalInterface returns a non-null object only when the binder lives in
                    // this process and was attached under the callbacks descriptor; for a binder
                    // from another process it returns null, so the instanceof test below fails.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    // In-process callbacks are used directly, so their calls are plain Java calls
                    // with no parceling.
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        // A remote binder is wrapped in a proxy that turns callback calls into
                        // outgoing transactions on that binder.
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).setAccountInfo(request, callbacks);
                // Marks the reply as having no exception; the operation's real result is delivered
                // later through callbacks, not through this reply.
                reply.writeNoException();
                // True tells the binder layer that this code was recognised and handled.
                return true;
            }
            // Code 102 asks the API client for the providers tied to an identifier, after checking
            // the request here rather than in the service.
            case 102: {
                FirebaseAuthCallbacks callbacks;
                // Unlike 101, the request fields are checked in this method before any work is
                // queued.
                ProviderRequest request = ParcelHelper.readTypedObject(data, ProviderRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Same callbacks resolution as in 101: local object when in process, proxy
                    // otherwise, null for a null binder.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                // These checks need a non-null request, a non-empty identifier and non-null
                // callbacks; continueUri is not checked and goes into the ProviderIdentifier as it
                // was read.
                Preconditions.checkNotNull(request);
                Preconditions.checkNotEmpty(request.identifier);
                Preconditions.checkNotNull(callbacks);
                // Pairs the identifier with the continue URI so the client receives both in one
                // value.
                ProviderIdentifier identifier = new ProviderIdentifier(request.identifier, request.continueUri);
                AuthRequestDispatcher dispatcher = service.dispatcher;
                // Wraps the callbacks together with the shared static logger; every case that
                // builds a holder uses this same logger.
                AuthCallbackHolder holder = new AuthCallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                // Calling getClass on the dispatcher dereferences it, so a null dispatcher fails
                // here with NullPointerException before any request is sent.
                dispatcher.getClass();
                ((AuthApiClient) dispatcher.client).requestProviders(identifier, new TaskCallback(dispatcher, holder, 3));
                // The provider lookup has only been handed to the client at this point; its
                // outcome reaches the caller through the TaskCallback built with this holder.
                reply.writeNoException();
                return true;
            }
            // Code 103 decodes request and callbacks and leaves all checks and work to
            // reauthenticate.
            case 103: {
                FirebaseAuthCallbacks callbacks;
                ReauthenticateRequest request = ParcelHelper.readTypedObject(data, ReauthenticateRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Resolves the callbacks binder the same way as the other codes.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).reauthenticate(request, callbacks);
                // Written once reauthenticate returns; whether that method finished its work or
                // only queued it is decided there.
                reply.writeNoException();
                return true;
            }
            // Code 104 runs an operation bound to the caller's ID token that uses the supplied
            // provider info.
            case 104: {
                FirebaseAuthCallbacks callbacks;
                LinkCredentialRequest request = ParcelHelper.readTypedObject(data, LinkCredentialRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Standard callbacks resolution; a null binder is rejected by the check below.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service2 = (FirebaseAuthServiceImpl) this;
                // Requires the request, a non-empty idToken, non-null providerInfo and non-null
                // callbacks before touching the dispatcher.
                Preconditions.checkNotNull(request);
                Preconditions.checkNotEmpty(request.idToken);
                Preconditions.checkNotNull(request.providerInfo);
                Preconditions.checkNotNull(callbacks);
                AuthRequestDispatcher dispatcher2 = service2.dispatcher;
                // Copies the fields into locals so the dispatcher call reads them from locals
                // rather than from the request.
                String idToken = request.idToken;
                ProviderInfo providerInfo = request.providerInfo;
                AuthCallbackHolder holder2 = new AuthCallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                // Dereferences the dispatcher so a null one fails here, before the token-bound
                // operation is created.
                dispatcher2.getClass();
                // Repeats the token and provider checks on the local copies, which hold the same
                // references checked above.
                Preconditions.checkNotEmpty(idToken);
                Preconditions.checkNotNull(providerInfo);
                // Passes the token and an AuthCredentialRequest built from the dispatcher,
                // provider info and holder to runWithToken, which decides when that operation
                // runs.
                dispatcher2.runWithToken(idToken, new AuthCredentialRequest(dispatcher2, providerInfo, holder2));
                reply.writeNoException();
                return true;
            }
            // Code 105 runs a token-bound operation that carries an email address.
            case 105: {
                FirebaseAuthCallbacks callbacks;
                EmailPasswordRequest request = ParcelHelper.readTypedObject(data, EmailPasswordRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Callbacks are resolved here and required non-null a few lines down.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service3 = (FirebaseAuthServiceImpl) this;
                // Requires the request, a non-empty idToken, a non-empty email and non-null
                // callbacks.
                Preconditions.checkNotNull(request);
                Preconditions.checkNotEmpty(request.idToken);
                Preconditions.checkNotEmpty(request.email);
                Preconditions.checkNotNull(callbacks);
                AuthRequestDispatcher dispatcher3 = service3.dispatcher;
                String idToken = request.idToken;
                String email = request.email;
                AuthCallbackHolder holder3 = new AuthCallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                dispatcher3.getClass();
                Preconditions.checkNotEmpty(idToken);
                Preconditions.checkNotEmpty(email);
                // TokenBoundOperation instances differ here only in their last argument: this case
                // passes 1, code 131 passes 0.
                dispatcher3.runWithToken(idToken, new TokenBoundOperation(dispatcher3, email, holder3, 1));
                reply.writeNoException();
                return true;
            }
            // Code 106 runs a token-bound update that carries an email link.
            case 106: {
                FirebaseAuthCallbacks callbacks;
                EmailLinkRequest request = ParcelHelper.readTypedObject(data, EmailLinkRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Same callbacks resolution as the other codes.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service4 = (FirebaseAuthServiceImpl) this;
                // Requires non-empty idToken and emailLink, and non-null callbacks.
                Preconditions.checkNotNull(request);
                Preconditions.checkNotEmpty(request.idToken);
                Preconditions.checkNotEmpty(request.emailLink);
                Preconditions.checkNotNull(callbacks);
                AuthRequestDispatcher dispatcher4 = service4.dispatcher;
                String idToken = request.idToken;
                String emailLink = request.emailLink;
                AuthCallbackHolder holder4 = new AuthCallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                dispatcher4.getClass();
                Preconditions.checkNotEmpty(idToken);
                Preconditions.checkNotEmpty(emailLink);
                // TokenBoundUpdate instances differ here only in their last argument: this case
                // passes 1 with the email link, code 114 passes 0 with a password.
                dispatcher4.runWithToken(idToken, new TokenBoundUpdate(dispatcher4, emailLink, holder4, 1));
                reply.writeNoException();
                return true;
            }
            // Code 107 sends email, password and tenant ID to the client as a UserRequest, without
            // a caller token.
            case 107: {
                FirebaseAuthCallbacks callbacks;
                PhoneVerifyRequest request = ParcelHelper.readTypedObject(data, PhoneVerifyRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Same callbacks resolution as the other codes.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service5 = (FirebaseAuthServiceImpl) this;
                // Email and password must be non-empty; tenantId is not checked and goes into the
                // UserRequest as it was read, possibly null.
                Preconditions.checkNotNull(request);
                Preconditions.checkNotEmpty(request.email);
                Preconditions.checkNotEmpty(request.password);
                Preconditions.checkNotNull(callbacks);
                AuthRequestDispatcher dispatcher5 = service5.dispatcher;
                String email = request.email;
                String password = request.password;
                String tenantId = request.tenantId;
                AuthCallbackHolder holder5 = new AuthCallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                dispatcher5.getClass();
                Preconditions.checkNotEmpty(email);
                Preconditions.checkNotEmpty(password);
                // The three-argument UserRequest form; codes 109 and 116 use two- and one-argument
                // forms of the same type.
                UserRequest userRequest = new UserRequest(email, password, tenantId);
                ((AuthApiClient) dispatcher5.client).submitUserRequest(userRequest, new DispatcherCallback(dispatcher5, holder5, 0));
                reply.writeNoException();
                return true;
            }
            // Code 108 decodes request and callbacks and delegates entirely to deleteAccount.
            case 108: {
                FirebaseAuthCallbacks callbacks;
                DeleteAccountRequest request = ParcelHelper.readTypedObject(data, DeleteAccountRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Same callbacks resolution as the other codes.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).deleteAccount(request, callbacks);
                reply.writeNoException();
                return true;
            }
            // Code 109 sends a pair of strings to the client; only the first is required to be
            // non-empty.
            case 109: {
                FirebaseAuthCallbacks callbacks;
                ParcelableStringPair request = ParcelHelper.readTypedObject(data, ParcelableStringPair.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Same callbacks resolution as the other codes.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service6 = (FirebaseAuthServiceImpl) this;
                // Checks the request and its first string only; callbacks are not checked in this
                // case, so a null binder still reaches the AuthCallbackHolder.
                Preconditions.checkNotNull(request);
                Preconditions.checkNotEmpty(request.first);
                AuthRequestDispatcher dispatcher6 = service6.dispatcher;
                String first = request.first;
                // The second string is not checked and goes into the UserRequest as it was read,
                // possibly null.
                String second = request.second;
                AuthCallbackHolder holder6 = new AuthCallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                dispatcher6.getClass();
                Preconditions.checkNotEmpty(first);
                UserRequest userRequest2 = new UserRequest(first, second);
                ((AuthApiClient) dispatcher6.client).submitPairRequest(userRequest2, new ResponseDispatcher(holder6, 0));
                reply.writeNoException();
                return true;
            }
            // Any code without a case lands here; false is returned and nothing is written to
            // reply.
            default:
                return false;
            // Code 111 decodes request and callbacks and delegates to signOut.
            case 111: {
                FirebaseAuthCallbacks callbacks;
                SignOutRequest request = ParcelHelper.readTypedObject(data, SignOutRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Same callbacks resolution as the other codes.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).signOut(request, callbacks);
                reply.writeNoException();
                return true;
            }
            // Code 112 decodes request and callbacks and delegates to getToken.
            case 112: {
                FirebaseAuthCallbacks callbacks;
                GetTokenRequest request = ParcelHelper.readTypedObject(data, GetTokenRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Same callbacks resolution as the other codes.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).getToken(request, callbacks);
                reply.writeNoException();
                return true;
            }
            // Code 113 runs a token-bound TaskCallback for the caller's ID token.
            case 113: {
                FirebaseAuthCallbacks callbacks;
                ProfileUpdateRequest request = ParcelHelper.readTypedObject(data, ProfileUpdateRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Same callbacks resolution as the other codes.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service7 = (FirebaseAuthServiceImpl) this;
                // Only the request, a non-empty idToken and non-null callbacks are required.
                Preconditions.checkNotNull(request);
                Preconditions.checkNotEmpty(request.idToken);
                Preconditions.checkNotNull(callbacks);
                AuthRequestDispatcher dispatcher7 = service7.dispatcher;
                String idToken = request.idToken;
                AuthCallbackHolder holder7 = new AuthCallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                dispatcher7.getClass();
                Preconditions.checkNotEmpty(idToken);
                // TaskCallback is built here with 2; code 102 passes 3, 115 passes 5 and 134
                // passes 4, and this is one of the two codes that hand it to runWithToken rather
                // than straight to a client method.
                dispatcher7.runWithToken(idToken, new TaskCallback(dispatcher7, holder7, 2));
                reply.writeNoException();
                return true;
            }
            // Code 114 runs a token-bound update that carries a new password.
            case 114: {
                FirebaseAuthCallbacks callbacks;
                ChangePasswordRequest request = ParcelHelper.readTypedObject(data, ChangePasswordRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Same callbacks resolution as the other codes.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service8 = (FirebaseAuthServiceImpl) this;
                // The password is checked before the token; both must be non-empty and the
                // callbacks non-null.
                Preconditions.checkNotNull(request);
                Preconditions.checkNotEmpty(request.password);
                Preconditions.checkNotEmpty(request.idToken);
                Preconditions.checkNotNull(callbacks);
                AuthRequestDispatcher dispatcher8 = service8.dispatcher;
                String password = request.password;
                String idToken = request.idToken;
                AuthCallbackHolder holder8 = new AuthCallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                dispatcher8.getClass();
                Preconditions.checkNotEmpty(password);
                Preconditions.checkNotEmpty(idToken);
                // Built with 0, unlike code 106, which builds the same type with 1 and an email
                // link.
                dispatcher8.runWithToken(idToken, new TokenBoundUpdate(dispatcher8, password, holder8, 0));
                reply.writeNoException();
                return true;
            }
            // Code 115 runs a token-bound TaskCallback for the request's token field.
            case 115: {
                FirebaseAuthCallbacks callbacks;
                CustomTokenRequest request = ParcelHelper.readTypedObject(data, CustomTokenRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Same callbacks resolution as the other codes.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service9 = (FirebaseAuthServiceImpl) this;
                // The token must be non-empty and callbacks non-null before the dispatcher is
                // used.
                Preconditions.checkNotNull(request);
                Preconditions.checkNotEmpty(request.token);
                Preconditions.checkNotNull(callbacks);
                AuthRequestDispatcher dispatcher9 = service9.dispatcher;
                String token = request.token;
                AuthCallbackHolder holder9 = new AuthCallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                dispatcher9.getClass();
                Preconditions.checkNotEmpty(token);
                // runWithToken receives request.token here rather than an idToken field, with a
                // TaskCallback built with 5.
                dispatcher9.runWithToken(token, new TaskCallback(dispatcher9, holder9, 5));
                reply.writeNoException();
                return true;
            }
            // Code 116 wraps a single token in a UserRequest and submits it to the client.
            case 116: {
                FirebaseAuthCallbacks callbacks;
                ReloadRequest request = ParcelHelper.readTypedObject(data, ReloadRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Same callbacks resolution as the other codes.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service10 = (FirebaseAuthServiceImpl) this;
                // Only the request and callbacks are required here; the token is placed into the
                // one-argument UserRequest as it was read.
                Preconditions.checkNotNull(request);
                Preconditions.checkNotNull(callbacks);
                AuthRequestDispatcher dispatcher10 = service10.dispatcher;
                String token = request.token;
                AuthCallbackHolder holder10 = new AuthCallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                dispatcher10.getClass();
                UserRequest userRequest3 = new UserRequest(token);
                ((AuthApiClient) dispatcher10.client).submitUserRequest(userRequest3, new DispatcherCallback(dispatcher10, holder10, 3));
                reply.writeNoException();
                return true;
            }
            // Code 117 runs a token-bound DispatcherCallback for the caller's ID token.
            case 117: {
                FirebaseAuthCallbacks callbacks;
                SendVerificationRequest request = ParcelHelper.readTypedObject(data, SendVerificationRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Same callbacks resolution as the other codes.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service11 = (FirebaseAuthServiceImpl) this;
                // Needs a non-empty idToken and non-null callbacks.
                Preconditions.checkNotNull(request);
                Preconditions.checkNotEmpty(request.idToken);
                Preconditions.checkNotNull(callbacks);
                AuthRequestDispatcher dispatcher11 = service11.dispatcher;
                String idToken = request.idToken;
                AuthCallbackHolder holder11 = new AuthCallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                dispatcher11.getClass();
                Preconditions.checkNotEmpty(idToken);
                // This case hands a DispatcherCallback, built with 2, to runWithToken, while codes
                // 107 and 116 pass the same type straight to submitUserRequest.
                dispatcher11.runWithToken(idToken, new DispatcherCallback(dispatcher11, holder11, 2));
                reply.writeNoException();
                return true;
            }
            // Code 119 submits a credential request built from an email and tenant ID with no
            // password.
            case 119: {
                FirebaseAuthCallbacks callbacks;
                SignInWithCredentialRequest request = ParcelHelper.readTypedObject(data, SignInWithCredentialRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Same callbacks resolution as the other codes.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service12 = (FirebaseAuthServiceImpl) this;
                Preconditions.checkNotNull(request);
                // Only the email must be non-empty; tenantId may be null.
                Preconditions.checkNotEmpty(request.email);
                Preconditions.checkNotNull(callbacks);
                AuthRequestDispatcher dispatcher12 = service12.dispatcher;
                String email = request.email;
                String tenantId = request.tenantId;
                AuthCallbackHolder holder12 = new AuthCallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                dispatcher12.getClass();
                Preconditions.checkNotEmpty(email);
                // The cast makes the second argument resolve to the constructor taking String;
                // null stands for the password, which code 121 fills in with the same constructor.
                AuthCredentialRequest authCredentialRequest = new AuthCredentialRequest(email, (String) null, tenantId);
                ((AuthApiClient) dispatcher12.client).submitCredentialRequest(authCredentialRequest, new ResultForwarder(holder12, 0));
                reply.writeNoException();
                return true;
            }
            // Code 120 submits a ProfileRequest that carries an email and tenant ID.
            case 120: {
                FirebaseAuthCallbacks callbacks;
                SignUpRequest request = ParcelHelper.readTypedObject(data, SignUpRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Same callbacks resolution as the other codes.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service13 = (FirebaseAuthServiceImpl) this;
                Preconditions.checkNotNull(request);
                // Email must be non-empty and callbacks non-null; tenantId is passed on even when
                // null.
                Preconditions.checkNotEmpty(request.email);
                Preconditions.checkNotNull(callbacks);
                AuthRequestDispatcher dispatcher13 = service13.dispatcher;
                String email = request.email;
                String tenantId = request.tenantId;
                AuthCallbackHolder holder13 = new AuthCallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                dispatcher13.getClass();
                Preconditions.checkNotEmpty(email);
                // The ProfileRequest is built empty and filled field by field, so any of its
                // fields not set here keep the values its constructor gives them.
                ProfileRequest profileRequest = new ProfileRequest();
                Preconditions.checkNotEmpty(email);
                profileRequest.email = email;
                profileRequest.tenantId = tenantId;
                ((AuthApiClient) dispatcher13.client).submitProfileRequest(profileRequest, new ResponseDispatcher(holder13, 3));
                reply.writeNoException();
                return true;
            }
            // Code 121 submits email, password and tenant ID as an AuthCredentialRequest.
            case 121: {
                FirebaseAuthCallbacks callbacks;
                ProviderCredentialRequest request = ParcelHelper.readTypedObject(data, ProviderCredentialRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Same callbacks resolution as the other codes.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service14 = (FirebaseAuthServiceImpl) this;
                // Email and password must both be non-empty here, unlike code 119, where only the
                // email is required.
                Preconditions.checkNotNull(request);
                Preconditions.checkNotEmpty(request.email);
                Preconditions.checkNotEmpty(request.password);
                Preconditions.checkNotNull(callbacks);
                AuthRequestDispatcher dispatcher14 = service14.dispatcher;
                String email = request.email;
                String password = request.password;
                String tenantId = request.tenantId;
                AuthCallbackHolder holder14 = new AuthCallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                dispatcher14.getClass();
                Preconditions.checkNotEmpty(email);
                Preconditions.checkNotEmpty(password);
                // The full three-value form of the constructor that code 119 calls with a null
                // password.
                AuthCredentialRequest authCredentialRequest2 = new AuthCredentialRequest(email, password, tenantId);
                ((AuthApiClient) dispatcher14.client).submitCredentialRequest(authCredentialRequest2, new ResponseRelay(holder14, 1));
                reply.writeNoException();
                return true;
            }
            // Code 122 starts phone verification from TokenOptions, sharing the token cache with
            // codes 130 and 133.
            case 122: {
                FirebaseAuthCallbacks callbacks;
                TokenExchangeRequest request = ParcelHelper.readTypedObject(data, TokenExchangeRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Same callbacks resolution as the other codes.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service15 = (FirebaseAuthServiceImpl) this;
                // Callbacks are checked before the request in this case; both, and the options,
                // must be non-null.
                Preconditions.checkNotNull(callbacks);
                Preconditions.checkNotNull(request);
                TokenOptions tokenOptions = request.options;
                Preconditions.checkNotNull(tokenOptions);
                // The phone number is the cache key; its non-empty check happens further down,
                // after the cache lookup.
                String phoneNumber = tokenOptions.phoneNumber;
                AuthCallbackHolder holder15 = new AuthCallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                // An existing cache entry for this phone number means a request for it is already
                // outstanding.
                boolean alreadyPending = service15.tokenCache.entries.get(phoneNumber) != null;
                if (alreadyPending) {
                    // Without forceResend, the new holder is attached to the existing entry and
                    // nothing is sent. Example: two 122 calls for the same number with forceResend
                    // false give one client call, and the second caller's holder is attached to
                    // the first caller's entry.
                    if (!tokenOptions.forceResend) {
                        service15.tokenCache.attach(holder15, phoneNumber);
                        // Returns success at once; this caller's callbacks are served through the
                        // attached entry.
                        reply.writeNoException();
                        return true;
                    }
                    // With forceResend the old entry is dropped, so registering below starts a
                    // fresh one instead of adding to the stale entry.
                    service15.tokenCache.remove(phoneNumber);
                }
                long timeoutMillis = tokenOptions.timeoutMillis;
                boolean instantVerification = tokenOptions.instantVerification;
                // needsTimedValue decides from the instant-verification flag and timeout whether
                // the options get a TimedValue stamped with the cache's current time; when it
                // returns false, timedValue is left as it was read.
                if (FirebaseAuthServiceImpl.needsTimedValue(instantVerification, timeoutMillis)) {
                    tokenOptions.timedValue = new TimedValue(service15.tokenCache.currentTime(), 1);
                }
                // Registers the entry before the request goes out, so the entry already exists
                // when any response comes back.
                service15.tokenCache.register(phoneNumber, holder15, timeoutMillis, instantVerification);
                AuthRequestDispatcher dispatcher15 = service15.dispatcher;
                TokenCache tokenCache = service15.tokenCache;
                // This callback holds the cache, the holder and the same phone number key used to
                // register the entry.
                TokenRefreshCallback refreshCallback = new TokenRefreshCallback(tokenCache, holder15, phoneNumber);
                dispatcher15.getClass();
                // Last check on the phone number before submission; a failure here comes after the
                // entry was registered above.
                Preconditions.checkNotEmpty(tokenOptions.phoneNumber);
                ((AuthApiClient) dispatcher15.client).submitTokenOptions(tokenOptions, new ResultForwarder(refreshCallback, 1));
                reply.writeNoException();
                return true;
            }
            // Code 123 decodes request and callbacks and delegates to handleRequest.
            case 123: {
                FirebaseAuthCallbacks callbacks;
                ParcelableRequest request = ParcelHelper.readTypedObject(data, ParcelableRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Same callbacks resolution as the other codes.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).handleRequest(request, callbacks);
                reply.writeNoException();
                return true;
            }
            // Code 124 decodes request and callbacks and delegates to unlink.
            case 124: {
                FirebaseAuthCallbacks callbacks;
                UnlinkRequest request = ParcelHelper.readTypedObject(data, UnlinkRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Same callbacks resolution as the other codes.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).unlink(request, callbacks);
                reply.writeNoException();
                return true;
            }
            // Code 126 submits a TokenRequest made from the caller's ID token and optional phone
            // number info.
            case 126: {
                FirebaseAuthCallbacks callbacks;
                PhoneSignInRequest request = ParcelHelper.readTypedObject(data, PhoneSignInRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Same callbacks resolution as the other codes.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service16 = (FirebaseAuthServiceImpl) this;
                Preconditions.checkNotNull(request);
                // idToken must be non-empty; phoneNumberInfo may be null.
                Preconditions.checkNotEmpty(request.idToken);
                Preconditions.checkNotNull(callbacks);
                AuthRequestDispatcher dispatcher16 = service16.dispatcher;
                String idToken = request.idToken;
                PhoneNumberInfo phoneNumberInfo = request.phoneNumberInfo;
                AuthCallbackHolder holder16 = new AuthCallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                dispatcher16.getClass();
                Preconditions.checkNotEmpty(idToken);
                // The request type is fixed at 4 here, while code 128 takes it from the phone
                // number info.
                TokenRequest tokenRequest = new TokenRequest(4);
                Preconditions.checkNotEmpty(idToken);
                tokenRequest.idToken = idToken;
                // The info is set only when present, so with a null value the TokenRequest keeps
                // whatever its constructor gave the field.
                if (phoneNumberInfo != null) {
                    tokenRequest.phoneNumberInfo = phoneNumberInfo;
                }
                ((AuthApiClient) dispatcher16.client).submitTokenRequest(tokenRequest, new ResponseDispatcher(holder16, 2));
                reply.writeNoException();
                return true;
            }
            // Code 127 passes a token to the client's revokeToken.
            case 127: {
                FirebaseAuthCallbacks callbacks;
                RevokeTokenRequest request = ParcelHelper.readTypedObject(data, RevokeTokenRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Same callbacks resolution as the other codes.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service17 = (FirebaseAuthServiceImpl) this;
                // Requires the request and callbacks; the token itself is passed to revokeToken as
                // it was read.
                Preconditions.checkNotNull(request);
                Preconditions.checkNotNull(callbacks);
                AuthRequestDispatcher dispatcher17 = service17.dispatcher;
                String token = request.token;
                AuthCallbackHolder holder17 = new AuthCallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                dispatcher17.getClass();
                ((AuthApiClient) dispatcher17.client).revokeToken(token, new RevokeListener(holder17));
                reply.writeNoException();
                return true;
            }
            // Code 128 submits a TokenRequest whose type is taken from the request's phone number
            // info.
            case 128: {
                FirebaseAuthCallbacks callbacks;
                CredentialParcel request = ParcelHelper.readTypedObject(data, CredentialParcel.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Same callbacks resolution as the other codes.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service18 = (FirebaseAuthServiceImpl) this;
                Preconditions.checkNotNull(request);
                // The email must be non-empty; phoneNumberInfo is read without a null check and
                // dereferenced below.
                Preconditions.checkNotEmpty(request.email);
                Preconditions.checkNotNull(callbacks);
                AuthRequestDispatcher dispatcher18 = service18.dispatcher;
                String email = request.email;
                PhoneNumberInfo phoneNumberInfo2 = request.phoneNumberInfo;
                String locale = request.locale;
                AuthCallbackHolder holder18 = new AuthCallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                dispatcher18.getClass();
                Preconditions.checkNotEmpty(email);
                // The TokenRequest type comes from phoneNumberInfo2.requestType instead of a fixed
                // value as in code 126.
                TokenRequest tokenRequest2 = new TokenRequest(phoneNumberInfo2.requestType);
                Preconditions.checkNotEmpty(email);
                tokenRequest2.email = email;
                // All three values, email, info and locale, are set; locale is not checked and may
                // be null.
                tokenRequest2.phoneNumberInfo = phoneNumberInfo2;
                tokenRequest2.locale = locale;
                ((AuthApiClient) dispatcher18.client).submitTokenRequest(tokenRequest2, new ResponseRelay(holder18, 0));
                reply.writeNoException();
                return true;
            }
            // Code 129 decodes request and callbacks and delegates to signInAnonymously.
            case 129: {
                FirebaseAuthCallbacks callbacks;
                SignInAnonymousRequest request = ParcelHelper.readTypedObject(data, SignInAnonymousRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Same callbacks resolution as the other codes.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).signInAnonymously(request, callbacks);
                reply.writeNoException();
                return true;
            }
            // Code 130 starts a phone verification sign-in, sharing the token cache with codes 122
            // and 133.
            case 130: {
                FirebaseAuthCallbacks callbacks;
                UpdateProfileRequest request = ParcelHelper.readTypedObject(data, UpdateProfileRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Same callbacks resolution as the other codes.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service19 = (FirebaseAuthServiceImpl) this;
                Preconditions.checkNotNull(request);
                Preconditions.checkNotNull(callbacks);
                // The request's phone number is the cache key, read here before the number is
                // checked for emptiness.
                String phoneNumber = request.phoneNumber;
                AuthCallbackHolder holder19 = new AuthCallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                // A cache entry for this number means a verification is already outstanding.
                boolean alreadyPending = service19.tokenCache.entries.get(phoneNumber) != null;
                if (alreadyPending) {
                    // Without forceResend the holder joins the existing entry and no new request
                    // is sent.
                    if (!request.forceResend) {
                        service19.tokenCache.attach(holder19, phoneNumber);
                        reply.writeNoException();
                        return true;
                    }
                    // forceResend drops the old entry so the register call below creates a new
                    // one.
                    service19.tokenCache.remove(phoneNumber);
                }
                long timeoutMillis = request.timeoutMillis;
                boolean instantVerification = request.instantVerification;
                String idToken = request.idToken;
                // Reads the same field as the cache key; this copy feeds the non-empty check and
                // the request.
                String requestPhoneNumber = request.phoneNumber;
                String sessionInfo = request.sessionInfo;
                String tenantId = request.tenantId;
                String appSignature = request.appSignature;
                Preconditions.checkNotEmpty(requestPhoneNumber);
                // Builds the sign-in request from the token, phone number, session info, tenant ID
                // and app signature; only the phone number has been checked.
                ProviderSignInRequest providerSignInRequest = new ProviderSignInRequest(idToken, requestPhoneNumber, sessionInfo, tenantId, appSignature);
                // Same timing rule as code 122: a TimedValue stamped with the cache's current time
                // is attached only when needsTimedValue agrees.
                if (FirebaseAuthServiceImpl.needsTimedValue(instantVerification, timeoutMillis)) {
                    providerSignInRequest.timedValue = new TimedValue(service19.tokenCache.currentTime(), 1);
                }
                // Registered before submission so the entry exists when the response arrives
                // through refreshCallback2.
                service19.tokenCache.register(phoneNumber, holder19, timeoutMillis, instantVerification);
                AuthRequestDispatcher dispatcher19 = service19.dispatcher;
                TokenCache tokenCache2 = service19.tokenCache;
                TokenRefreshCallback refreshCallback2 = new TokenRefreshCallback(tokenCache2, holder19, phoneNumber);
                dispatcher19.getClass();
                ((AuthApiClient) dispatcher19.client).submitProviderSignIn(providerSignInRequest, new ResultForwarder(refreshCallback2, 2));
                reply.writeNoException();
                return true;
            }
            // Code 131 runs a token-bound operation that carries an email.
            case 131: {
                FirebaseAuthCallbacks callbacks;
                ConfirmEmailRequest request = ParcelHelper.readTypedObject(data, ConfirmEmailRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Same callbacks resolution as the other codes.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service20 = (FirebaseAuthServiceImpl) this;
                // Only the request and callbacks are checked against the request; token and email
                // are checked on the local copies below, before the operation is built.
                Preconditions.checkNotNull(request);
                Preconditions.checkNotNull(callbacks);
                AuthRequestDispatcher dispatcher20 = service20.dispatcher;
                String idToken = request.idToken;
                String email = request.email;
                AuthCallbackHolder holder20 = new AuthCallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                dispatcher20.getClass();
                Preconditions.checkNotEmpty(idToken);
                Preconditions.checkNotEmpty(email);
                // TokenBoundOperation with 0; code 105 builds the same type with 1.
                dispatcher20.runWithToken(idToken, new TokenBoundOperation(dispatcher20, email, holder20, 0));
                reply.writeNoException();
                return true;
            }
            // Code 132 links an email and password credential to the account behind the caller's
            // token.
            case 132: {
                FirebaseAuthCallbacks callbacks;
                PhoneCredentialRequest request = ParcelHelper.readTypedObject(data, PhoneCredentialRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Same callbacks resolution as the other codes.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service21 = (FirebaseAuthServiceImpl) this;
                Preconditions.checkNotNull(request);
                Preconditions.checkNotNull(callbacks);
                AuthRequestDispatcher dispatcher21 = service21.dispatcher;
                String idToken = request.idToken;
                // The nested credential is read and dereferenced for its email and password
                // without its own null check.
                EmailPasswordInfo emailPasswordInfo = request.credential;
                String email = emailPasswordInfo.email;
                String password = emailPasswordInfo.password;
                String tenantId = request.tenantId;
                // Password is checked before email; the idToken is not checked in this case.
                Preconditions.checkNotEmpty(password);
                Preconditions.checkNotEmpty(email);
                // Bundles token, email, password and tenant ID into one link request that travels
                // inside the token-bound operation.
                ProviderLinkRequest providerLinkRequest = new ProviderLinkRequest(idToken, email, password, tenantId);
                // Reads the same idToken field again; this copy is the token handed to
                // runWithToken.
                String linkIdToken = request.idToken;
                AuthCallbackHolder holder21 = new AuthCallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                dispatcher21.getClass();
                // LinkCredentialOp holds the dispatcher, link request and holder, and runs under
                // runWithToken.
                dispatcher21.runWithToken(linkIdToken, new LinkCredentialOp(dispatcher21, providerLinkRequest, holder21));
                reply.writeNoException();
                return true;
            }
            // Code 133 starts a multi-factor phone verification, sharing the token cache with
            // codes 122 and 130.
            case 133: {
                FirebaseAuthCallbacks callbacks;
                MultiFactorRequest request = ParcelHelper.readTypedObject(data, MultiFactorRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Same callbacks resolution as the other codes.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service22 = (FirebaseAuthServiceImpl) this;
                Preconditions.checkNotNull(request);
                Preconditions.checkNotNull(callbacks);
                // The cache key is the phone number inside factorInfo, read before any check on
                // factorInfo or the number.
                String phoneNumber = request.factorInfo.phoneNumber;
                AuthCallbackHolder holder22 = new AuthCallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                // An existing entry for this number means a verification is already outstanding.
                boolean alreadyPending = service22.tokenCache.entries.get(phoneNumber) != null;
                if (alreadyPending) {
                    // Without forceResend the holder is attached to the existing entry and no
                    // request is sent.
                    if (!request.forceResend) {
                        service22.tokenCache.attach(holder22, phoneNumber);
                        reply.writeNoException();
                        return true;
                    }
                    // forceResend removes the old entry so a new one is registered below.
                    service22.tokenCache.remove(phoneNumber);
                }
                long timeoutMillis = request.timeoutMillis;
                boolean instantVerification = request.instantVerification;
                String idToken = request.idToken;
                ProviderUserInfo providerUserInfo = request.factorInfo;
                String uid = providerUserInfo.uid;
                // Holds the same number as the cache key, read again from the same factorInfo
                // object.
                String factorPhoneNumber = providerUserInfo.phoneNumber;
                String sessionInfo = request.sessionInfo;
                String tenantId = request.tenantId;
                String appSignature = request.appSignature;
                Preconditions.checkNotEmpty(factorPhoneNumber);
                // Builds the request from the token, factor UID, phone number, session info,
                // tenant ID and app signature; only the phone number has been checked.
                MultiFactorSignInRequest multiFactorSignInRequest = new MultiFactorSignInRequest(idToken, uid, factorPhoneNumber, sessionInfo, tenantId, appSignature);
                // Same rule as codes 122 and 130 for attaching a TimedValue stamped with the
                // cache's current time.
                if (FirebaseAuthServiceImpl.needsTimedValue(instantVerification, timeoutMillis)) {
                    multiFactorSignInRequest.timedValue = new TimedValue(service22.tokenCache.currentTime(), 1);
                }
                // Registers before submission so the entry exists when the response reaches
                // refreshCallback3.
                service22.tokenCache.register(phoneNumber, holder22, timeoutMillis, instantVerification);
                AuthRequestDispatcher dispatcher22 = service22.dispatcher;
                TokenCache tokenCache3 = service22.tokenCache;
                TokenRefreshCallback refreshCallback3 = new TokenRefreshCallback(tokenCache3, holder22, phoneNumber);
                dispatcher22.getClass();
                ((AuthApiClient) dispatcher22.client).submitMultiFactorSignIn(multiFactorSignInRequest, new ResponseRelay(refreshCallback3, 2));
                reply.writeNoException();
                return true;
            }
            // Code 134 submits an email and password credential with a tenant ID as a
            // PhoneAuthRequest.
            case 134: {
                FirebaseAuthCallbacks callbacks;
                AccountLinkRequest request = ParcelHelper.readTypedObject(data, AccountLinkRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Same callbacks resolution as the other codes.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service23 = (FirebaseAuthServiceImpl) this;
                Preconditions.checkNotNull(request);
                Preconditions.checkNotNull(callbacks);
                AuthRequestDispatcher dispatcher23 = service23.dispatcher;
                String tenantId = request.tenantId;
                // The credential object is dereferenced for email and password with no null check
                // of its own.
                EmailPasswordInfo emailPasswordInfo2 = request.credential;
                String email = emailPasswordInfo2.email;
                String password = emailPasswordInfo2.password;
                // Password, then email, must be non-empty; tenantId is not checked.
                Preconditions.checkNotEmpty(password);
                Preconditions.checkNotEmpty(email);
                // The constructor takes tenant ID first, then email and password, which differs
                // from the email-first order used by other request types here.
                PhoneAuthRequest phoneAuthRequest = new PhoneAuthRequest(tenantId, email, password);
                AuthCallbackHolder holder23 = new AuthCallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                dispatcher23.getClass();
                ((AuthApiClient) dispatcher23.client).submitPhoneAuth(phoneAuthRequest, new TaskCallback(dispatcher23, holder23, 4));
                reply.writeNoException();
                return true;
            }
            // Code 135 submits a TokenRequest built from phone number info, ID token and email.
            case 135: {
                FirebaseAuthCallbacks callbacks;
                VerifyCustomTokenRequest request = ParcelHelper.readTypedObject(data, VerifyCustomTokenRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    callbacks = null;
                } else {
                    // Same callbacks resolution as the other codes.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service24 = (FirebaseAuthServiceImpl) this;
                // Callbacks are not checked in this case; the request is, and below so are email,
                // idToken and the info.
                Preconditions.checkNotNull(request);
                AuthRequestDispatcher dispatcher24 = service24.dispatcher;
                PhoneNumberInfo phoneNumberInfo3 = request.phoneNumberInfo;
                String email = request.email;
                String idToken = request.idToken;
                // Email, token and info are all required here, while code 126 lets the info be
                // null.
                Preconditions.checkNotEmpty(email);
                Preconditions.checkNotEmpty(idToken);
                Preconditions.checkNotNull(phoneNumberInfo3);
                // The three-argument constructor takes the info first, then the token, then the
                // email.
                TokenRequest tokenRequest3 = new TokenRequest(phoneNumberInfo3, idToken, email);
                AuthCallbackHolder holder24 = new AuthCallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                ((AuthApiClient) dispatcher24.client).submitTokenRequest(tokenRequest3, new ResponseDispatcher(holder24, 2));
                reply.writeNoException();
                return true;
            }
        }
    }
}
