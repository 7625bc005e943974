/*
 * Listener that ClubMemberBaseActivity registers; once a context is available it fetches the
 * activity's component, casts it to ClubMemberActivityEntryPoint and calls inject.
 */
package app.clubmember;

import contextaware.ContextAvailableListener;

import jp.elrirel.wallet.presentation.view.clubmember.ClubMemberActivity;

public final class ClubMemberActivityInjector implements ContextAvailableListener {

    public final ClubMemberBaseActivity activity;

    public ClubMemberActivityInjector(ClubMemberBaseActivity clubMemberBaseActivity) {
        this.activity = clubMemberBaseActivity;
    }

    @Override
    public final void onContextAvailable() {
        ClubMemberBaseActivity baseActivity = this.activity;
        // The activity's injected flag limits this to one run, even if the context becomes
        // available again.
        if (!baseActivity.injected) {
            baseActivity.injected = true;
            ClubMemberActivityEntryPoint entryPoint = (ClubMemberActivityEntryPoint) baseActivity.generatedComponent();
            ClubMemberActivity clubMemberActivity = (ClubMemberActivity) baseActivity;
            entryPoint.inject();
        }
    }
}
