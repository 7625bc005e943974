/*
 * Holds a row's views under two sets of names, profile names and transaction-history names, where
 * each pair of fields refers to the same view object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileBinding extends ViewDataBinding {
    public final ImageView avatar;
    public final ImageView badge;
    public final View divider;
    public final TextView idText;
    public final TextView levelText;
    public final TextView nameText;
    public final ConstraintLayout root;
    public final TextView statusText;

    /** The same views under their ids in row_transaction_history. */
    public final ImageView icon;
    public final TextView dealerName;
    public final TextView type;
    public final TextView amount;
    public final TextView memo;
    public final ImageView memoIcon;
    public final ConstraintLayout detailArea;

    /**
     * Each view goes into two fields. For example, the first TextView is both nameText and amount,
     * and the ConstraintLayout is both root and detailArea, so writing through either name changes
     * the same view. divider has no second name.
     */
    public ProfileBinding(Object obj, View view, TextView textView, TextView textView2, ConstraintLayout constraintLayout, TextView textView3, View view2, ImageView imageView, TextView textView4, ImageView imageView2) {
        super(obj, view, 0);
        this.nameText = textView;
        this.idText = textView2;
        this.root = constraintLayout;
        this.levelText = textView3;
        this.divider = view2;
        this.avatar = imageView;
        this.statusText = textView4;
        this.badge = imageView2;
        this.icon = imageView;
        this.dealerName = textView3;
        this.type = textView2;
        this.amount = textView;
        this.memo = textView4;
        this.memoIcon = imageView2;
        this.detailArea = constraintLayout;
    }
}
