/*
 * Click listener for MinaBankingReloadInputFragment: kind 0 sets the amount back to 0 through the
 * mutable amount holder, and any other kind passes 10000 to addAmount.
 */
package app.evvenex;

import android.view.View;

import checks.NullChecks;


import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadInputFragment;

public final class InputFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final MinaBankingReloadInputFragment fragment;

    public InputFragmentClickListener(MinaBankingReloadInputFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MinaBankingReloadInputFragment minaBankingReloadInputFragment = this.fragment;
                NullChecks.checkParameterNotNull("this$0", minaBankingReloadInputFragment);
                // Writes the holder directly rather than through addAmount, so the result is 0
                // whatever the previous value was.
                minaBankingReloadInputFragment.getViewModel().getMutableAmount().setValue(0L);
                break;
            default:
                MinaBankingReloadInputFragment minaBankingReloadInputFragment2 = this.fragment;
                NullChecks.checkParameterNotNull("this$0", minaBankingReloadInputFragment2);
                minaBankingReloadInputFragment2.getViewModel().addAmount(10000L);
                break;
        }
    }
}
