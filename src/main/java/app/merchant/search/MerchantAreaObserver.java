/*
 * Refreshes the area search screen from observed values, and the kind given to the constructor
 * fixes which of two paths onChanged takes. On kind 0 the value is taken as a list of
 * Area2.AreaGroup. A non-empty list is wrapped item by item in the fragment's AreaItem type and
 * handed to a new ItemAdapter on itemList, and the first group picks a header label. Whatever the
 * list held, the footer and scroll view are then shown and the progress bar hidden. On other kinds
 * a non-null Boolean sends the fragment to its search result, and every path needs
 * fragment.binding assigned first or the call ends in an exception.
 */
package app.merchant.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.AbstractListBinding;

import app.model.Area2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.adapter.ItemAdapter;
import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;
import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantAreaSearchFragment;
import sg.Intrinsics;

/**
 * Observer for {@link MerchantAreaSearchFragment}: kind 0 handles the area list,
 * any other kind handles the navigation flag.
 */
public final class MerchantAreaObserver implements Observer {
    public final int kind;
    /**
     * Fragment whose binding views, inner AreaItem class and navigateToSearchResult this observer
     * drives for its whole life.
     */
    public final MerchantAreaSearchFragment fragment;

    /**
     * Kind 0 selects the list path in onChanged; every other value, negative ones included,
     * selects the navigation path.
     */
    public MerchantAreaObserver(MerchantAreaSearchFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                MerchantAreaSearchFragment fragment = this.fragment;
                // Unchecked cast: a null value skips straight to the final visibility changes,
                // while a value that is not a List fails here with ClassCastException.
                List list = (List) obj;

                int defaultIndex = MerchantAreaSearchFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter("this$0", fragment);

                if (list != null) {
                    // An empty list hides both the label and the list, so only the footer and
                    // scroll view end up shown.
                    if (list.isEmpty()) {
                        AbstractListBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View view = binding.emptyLabel;
                        Intrinsics.checkNotNullExpressionValue("binding.emptyLabel", view);
                        view.setVisibility(8);

                        AbstractListBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View listView = binding2.itemList;
                        Intrinsics.checkNotNullExpressionValue("binding.itemList", listView);
                        listView.setVisibility(8);

                    } else {
                        // A fresh adapter is built and attached on every non-empty emission,
                        // replacing whatever adapter the list held before.
                        ItemAdapter adapter = new ItemAdapter();
                        AbstractListBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.itemList.setAdapter(adapter);

                        AbstractListBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Tells the RecyclerView that adapter changes do not alter its own size,
                        // so it can skip a full layout pass on them.
                        binding2.itemList.setHasFixedSize(true);

                        // Capacity comes from the list's size; the 10 applies only to iterables
                        // that are not collections, which a List never is.
                        ArrayList displayItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            // Each element must be an Area2.AreaGroup or the cast throws; every
                            // wrapper is an inner-class instance tied to this fragment, kept in
                            // source order.
                            displayItems.add(fragment.new AreaItem((Area2.AreaGroup) it.next()));
                        }

                        adapter.update(displayItems);

                        AbstractListBinding binding3 = fragment.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The observer can fire many times; without this check each emission would
                        // add another divider, so dividers would stack up.
                        if (binding3.itemList.getItemDecorationCount() == 0) {
                            Context context = fragment.getContext();
                            fragment.getContext();
                            // This layout manager is never attached to the list; it is built only
                            // to read its default vertical orientation for the divider.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                            DividerItemDecoration divider = new DividerItemDecoration(context, linearLayoutManager.getOrientation());
                            AbstractListBinding binding4 = fragment.binding;
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding4.itemList.addItemDecoration(divider);
                        }

                        AbstractListBinding binding4 = fragment.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // In the non-empty case emptyLabel is reused as the header above the list,
                        // given text and a leading icon below.
                        TextView textView2 = binding4.emptyLabel;
                        // The groups' location count picks the header: areas of one location each
                        // are searched by station, areas of several by region.
                        Area2.AreaLocationStatus areaType = ((Area2.AreaGroup) list.get(0)).getType();
                        // Example: ONLY_ONE gives 1 (station header), ONLY_PLURAL gives 2 (region
                        // header), and any other status or a null type gives -1.
                        int displayOrder = areaType == Area2.AreaLocationStatus.ONLY_ONE ? 1
                                : areaType == Area2.AreaLocationStatus.ONLY_PLURAL ? 2 : -1;
                        if (displayOrder == 1) {
                            textView2.setText(fragment.getString(R.string.merchant_area_search_by_station));
                            // requireContext throws if the fragment is detached; a missing
                            // drawable leaves the text shown without an icon.
                            Drawable drawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_station);
                            if (drawable != null) {
                                textView2.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            }
                            // The label and list are made visible here and in the region branch,
                            // while the -1 branch leaves the list's visibility unchanged.
                            textView2.setVisibility(0);

                            AbstractListBinding binding5 = fragment.binding;
                            if (binding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View view2 = binding5.itemList;
                            Intrinsics.checkNotNullExpressionValue("binding.itemList", view2);
                            view2.setVisibility(0);
                        } else if (displayOrder != 2) {
                            Intrinsics.checkNotNullExpressionValue("", textView2);
                            // For an unrecognised status the header is hidden and no text or icon
                            // is set.
                            textView2.setVisibility(8);
                        } else {
                            // Mirrors the station branch with region text and the map icon; for
                            // example, three groups whose first is ONLY_PLURAL land here.
                            textView2.setText(fragment.getString(R.string.merchant_area_search_by_region));
                            Drawable drawable2 = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_map);
                            if (drawable2 != null) {
                                textView2.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                            }
                            textView2.setVisibility(0);

                            AbstractListBinding binding6 = fragment.binding;
                            if (binding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View view3 = binding6.itemList;
                            Intrinsics.checkNotNullExpressionValue("binding.itemList", view3);
                            view3.setVisibility(0);
                        }
                    }
                }

                // Runs for null, empty and non-empty lists alike, swapping the loading indicator
                // for the footer and scroll content.
                AbstractListBinding binding5 = fragment.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view3 = binding5.footerLabel;
                Intrinsics.checkNotNullExpressionValue("binding.footerLabel", view3);
                view3.setVisibility(0);

                AbstractListBinding binding6 = fragment.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view4 = binding6.scrollView;
                Intrinsics.checkNotNullExpressionValue("binding.scrollView", view4);
                view4.setVisibility(0);

                AbstractListBinding binding7 = fragment.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view5 = binding7.progressBar;
                Intrinsics.checkNotNullExpressionValue("binding.progressBar", view5);
                view5.setVisibility(8);

                return;

            // Any kind other than 0 lands here; the value is cast to Boolean, so a value of
            // another type throws ClassCastException.
            default:
                MerchantAreaSearchFragment fragment2 = this.fragment;
                Boolean bool = (Boolean) obj;

                int index = MerchantAreaSearchFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter("this$0", fragment2);

                // Only null is ignored; true and false both trigger navigation.
                if (bool != null) {
                    fragment2.navigateToSearchResult();
                }
        }
    }
}
