/*
 * Fills a scrolling merchant detail screen from one Merchant2. setPageItem stores the item and
 * marks bit 0x1, and invalidateAll marks bit 0x4. Either bit makes the scheduled executeBindings
 * turn the item's fields into strings and write nine TextViews through TextBindingAdapter.setText.
 * The constructor maps 37 slots with mapBindings, passes sixteen views to the superclass, clears
 * the tags of the nine bound TextViews and the root, and keeps the tag list RecyclerView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import app.model.Merchant2;
import app.model.NameExtractor;

import kotlin.collections.CollectionsKt;

import jp.elrirel.toyamakankou.R;

import textbinding.TextBindingAdapter;

public final class ShopDetailBinding extends PagerListBinding {

	public static final SparseIntArray viewIds;

	static {
		// Starts at slot 10 because slots 1 to 9 belong to the views that carry binding
		// expressions. mapBindings places those by their binding tags rather than by id, and they
		// are the nine views whose tags the constructor clears.
		viewIds = new SparseIntArray();
		viewIds.put(R.id.summary_card, 10);
		viewIds.put(R.id.thumbnail_view_pager, 11);
		viewIds.put(R.id.indicator, 12);
		viewIds.put(R.id.btn_favorite_bg, 13);
		viewIds.put(R.id.btn_favorite, 14);
		viewIds.put(R.id.club_member_icon, 15);
		viewIds.put(R.id.club_rewards_card, 16);
		viewIds.put(R.id.club_rewards_title, 17);
		viewIds.put(R.id.club_rewards_attention, 18);
		viewIds.put(R.id.detail_card, 19);
		viewIds.put(R.id.detail_title, 20);
		viewIds.put(R.id.business_hours_label, 21);
		viewIds.put(R.id.border_1, 22);
		viewIds.put(R.id.label_barrier, 23);
		viewIds.put(R.id.close_day_label, 24);
		viewIds.put(R.id.border_2, 25);
		viewIds.put(R.id.tel_label, 26);
		viewIds.put(R.id.border_3, 27);
		viewIds.put(R.id.available_coin_label, 28);
		viewIds.put(R.id.border_4, 29);
		viewIds.put(R.id.url_label, 30);
		viewIds.put(R.id.border_5, 31);
		viewIds.put(R.id.sns_label, 32);
		viewIds.put(R.id.sns_recycler_view, 33);
		viewIds.put(R.id.sns_links_barrier, 34);
		viewIds.put(R.id.border_6, 35);
		viewIds.put(R.id.tag_list, 36);
	}

	public long dirtyFlags;

	public ShopDetailBinding(View view, DataBindingComponent bindingComponent) {
		this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 37, null, viewIds));
	}

	// The views are mapped once and handed over here.
	private ShopDetailBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent,
				view,
				(TextView) bindings[8],
				(CheckBox) bindings[14],
				(TextView) bindings[5],
				(TextView) bindings[2],
				(TextView) bindings[6],
				(TextView) bindings[15],
				(TextView) bindings[4],
				(TextView) bindings[18],
				(CardView) bindings[16],
				(TextView) bindings[3],
				(PageIndicatorView) bindings[12],
				(TextView) bindings[1],
				(RecyclerView) bindings[33],
				(TextView) bindings[7],
				(ViewPager) bindings[11],
				(TextView) bindings[9]);
		this.dirtyFlags = -1L;
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.labelText.setTag(null);
		this.valueText.setTag(null);
		this.noteText.setTag(null);
		this.countText.setTag(null);
		((NestedScrollView) bindings[0]).setTag(null);
		this.emptyText.setTag(null);
		this.footerText.setTag(null);
		this.bottomText.setTag(null);
		// Index 36 is R.id.tag_list; this field is assigned here, not through the superclass
		// constructor.
		this.tagList = (RecyclerView) bindings[36];
		view.setTag(R.id.dataBinding, this);
		// Sets bit 0x4, so the first executeBindings writes all nine texts even before setPageItem
		// is called.
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		Merchant2 pageItem;
		String clubRewards;
		String description;
		String url;
		String closedDay;
		String availableCoin;
		String workTime;
		String categoryName;
		String tel;
		String displayName;

		synchronized (this) {
			// Copying and clearing in one locked step means a bit set later by setPageItem
			// triggers another pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		pageItem = this.pageItem;
		workTime = null;
		availableCoin = null;
		url = null;
		closedDay = null;
		clubRewards = null;
		categoryName = null;
		tel = null;
		displayName = null;
		description = null;
		// 0x1: pageItem changed, 0x4: full rebind requested
		if ((dirtyFlags & 5L) != 0L) {
			if (pageItem != null) {
				workTime = pageItem.businessHours;
				workTime = workTime != null ? workTime : "";
				// Unlike the other fields, url is not defaulted to an empty string, so it can
				// reach setText as null.
				url = pageItem.url;
				// A null list yields an empty string. Otherwise each balance is mapped by
				// NameExtractor and joined with newlines, with no prefix, suffix or limit (-1), so
				// two balances give two names on separate lines.
				if (pageItem.availableBalances == null) {
					availableCoin = "";
				} else {
					availableCoin = CollectionsKt.joinToString(pageItem.availableBalances, "\n", "", "", -1, "...", NameExtractor.INSTANCE);
				}
				closedDay = pageItem.closedDay;
				closedDay = closedDay != null ? closedDay : "";
				categoryName = pageItem.categoryName;
				categoryName = categoryName != null ? categoryName : "";
				tel = pageItem.tel;
				tel = tel != null ? tel : "";
				displayName = pageItem.getNameOrEmpty();
				clubRewards = pageItem.clubRewards;
				clubRewards = clubRewards != null ? clubRewards : "";
				description = pageItem.description;
				description = description != null ? description : "";
			}
		}
		// Example: flags of 0x1 give 0x1 & 5 = 1, and flags of 0x4 give 4; both are non-zero,
		// while a lone 0x2 gives 0 and skips. With a null pageItem, the nine strings stay null and
		// are still passed to setText.
		if ((dirtyFlags & 5L) != 0L) {
			TextBindingAdapter.setText(this.titleText, availableCoin);
			TextBindingAdapter.setText(this.subtitleText, workTime);
			TextBindingAdapter.setText(this.labelText, categoryName);
			TextBindingAdapter.setText(this.valueText, closedDay);
			TextBindingAdapter.setText(this.noteText, clubRewards);
			TextBindingAdapter.setText(this.countText, description);
			TextBindingAdapter.setText(this.emptyText, displayName);
			TextBindingAdapter.setText(this.footerText, tel);
			TextBindingAdapter.setText(this.bottomText, url);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Bit 0x4 asks for a full rebind, which the mask 5 in executeBindings() covers along with the item
			// bit 0x1.
			this.dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public final void setPageItem(Merchant2 pageItem) {
		// The item is stored before the bit is set, so a rebind started by that bit reads the new
		// item.
		this.pageItem = pageItem;
		synchronized (this) {
			this.dirtyFlags |= 0x1L;
		}
		notifyChange();
		requestRebind();
	}
}
