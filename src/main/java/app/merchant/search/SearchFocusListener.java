/*
 * Toggles the owner fragment's list view with the focus of the view this listener is set on,
 * showing it while that view holds focus and removing it from layout once focus leaves.
 */
package app.merchant.search;

import android.view.View;

import app.databinding.SearchListBinding;
import sg.Intrinsics;

public final class SearchFocusListener implements View.OnFocusChangeListener {

    public final MerchantKeywordSearchFragment owner;

    public SearchFocusListener(MerchantKeywordSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        MerchantKeywordSearchFragment owner = this.owner;

        int startIndex = MerchantKeywordSearchFragment.START_INDEX;
        Intrinsics.checkNotNullParameter("this$0", owner);

        // owner.binding must be assigned before focus first changes, or the call ends in an
        // exception.
        SearchListBinding binding = owner.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        View view = binding.listView;
        Intrinsics.checkNotNullExpressionValue("binding.listView", view);
        view.setVisibility(hasFocus ? 0 : 8);
    }
}
