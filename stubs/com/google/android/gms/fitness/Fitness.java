/*
 * Stand-in for play-services-fitness' Fitness entry point (the library is not served here).
 */
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Fitness {
    private Fitness() {
    }

    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        // The context argument is ignored here; the library's client also uses it.
        return new HistoryClient(account);
    }
}
