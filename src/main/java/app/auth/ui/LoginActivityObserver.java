/*
 * Drives LoginActivity's navigation. As an Observer it turns each LoginViewModel.LoginEvent into a
 * fragment swap in R.id.container or a launch of the phone-auth or password-reset screen. As an
 * ActivityResultCallback it closes the login with a success result once an accepted activity
 * result comes back. Events of any other type, and null, are ignored.
 */
package app.auth.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.model.LoginAuthentication;
import app.result.ActivityResultChecker;

import java.io.Serializable;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.view.account.login.LoginActivity;
import jp.elrirel.wallet.presentation.view.account.login.LoginViewModel;
import jp.elrirel.wallet.presentation.view.account.password.ResetPasswordActivity;
import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneAuthActivity;

public final class LoginActivityObserver
        implements Observer,
                   ActivityResultCallback<ActivityResult> {

    public final LoginActivity activity;

    public LoginActivityObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult data) {
        Activity activity = this.activity;
        ActivityResult it = (ActivityResult) data;
        int i = LoginActivity.DEFAULT_FLAG;
        sg.i_2.e("this$0", activity);
        sg.i_2.d("it", it);
        // Results that ActivityResultChecker.isOk rejects leave the activity open with no result
        // set.
        if (ActivityResultChecker.isOk(it)) {
            // A forgotten password's caller has closed itself: the login goes on as its mailed-code
            // route does.
            if (this.activity.getTransactionType() == TransactionType.USER_ACCOUNT_PASSWORD_RESET_FOR_FORGOT) {
                new PhoneLoginResult(this.activity).invoke();
                // The early return means this path neither sets a result nor finishes the activity
                // here.
                return;
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putBoolean("KEY_LOGIN_SUCCESS", true);
            intent.putExtras(bundle);
            // -1 is Activity.RESULT_OK; finish then delivers it, along with KEY_LOGIN_SUCCESS set
            // to true, to the activity's caller.
            activity.setResult(-1, intent);
            activity.finish();
        }
    }

    @Override
    public final void onChanged(Object data) {
        LoginActivity activity = this.activity;
        LoginViewModel.LoginEvent it = (LoginViewModel.LoginEvent) data;
        int i = LoginActivity.DEFAULT_FLAG;
        sg.i_2.e("this$0", activity);
        // The idle event shows a fresh LoginFragment without a back-stack entry, so it simply
        // replaces whatever was in the container.
        if (it instanceof LoginViewModel.LoginEvent.IdleEvent) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            sg.i_2.d("supportFragmentManager", fragmentManager);
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container, new LoginFragment());
            transaction.commit();
        } else if (it instanceof LoginViewModel.LoginEvent.LoginAuthEvent) {
            LoginAuthentication loginAuth = ((LoginViewModel.LoginEvent.LoginAuthEvent) it).getLoginAuth();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            sg.i_2.d("supportFragmentManager", fragmentManager);
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            int j = LoginAuthenticationFragment.INITIAL_STATE;
            sg.i_2.e("loginAuth", loginAuth);
            // The LoginAuthentication goes in as a Serializable argument under EXTRA_TAG, so it is
            // still there when the fragment is recreated from its arguments.
            Fragment fragment = new LoginAuthenticationFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("EXTRA_TAG", loginAuth);
            fragment.setArguments(bundle);
            transaction.replace(R.id.container, fragment);
            // The back-stack entry lets the back key pop the code screen and return the container
            // to the login form.
            transaction.addToBackStack(null);
            transaction.commit();
        } else if (it instanceof LoginViewModel.LoginEvent.ShowDialogEvent) {
            // The phone-auth screen is started through exitLauncher with PHONE_AUTH_FROM_LOGIN
            // under EXTRA_TRANSACTION_TAG, so its result goes to whatever callback that launcher
            // was registered with.
            TransactionType transactionType = TransactionType.PHONE_AUTH_FROM_LOGIN;
            ActivityResultLauncher launcher = activity.exitLauncher;
            sg.i_2.e("transactionType", transactionType);
            sg.i_2.e("launcher", launcher);
            Intent intent = new Intent(activity, PhoneAuthActivity.class);
            intent.putExtra("EXTRA_TRANSACTION_TAG", transactionType);
            launcher.launch(intent);
        } else if (it instanceof LoginViewModel.LoginEvent.NavigateEvent) {
            Intent intent = new Intent(activity, ResetPasswordActivity.class);
            // The reset screen gets a null EXTRA_USER_TAG and is started without asking for a
            // result, so this observer hears nothing back from it.
            intent.putExtra("EXTRA_USER_TAG", (Serializable) null);
            activity.startActivity(intent);
        }
    }
}
