/*
 * Abstract binding for a shop search shortcut item. It holds the card and logo views, keeps the
 * filter that subclasses store through setFilter, and inflates the item layout unattached.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.elrirel.wallet.model.MerchantSearchFilter;

abstract public class MerchantFilterBaseBinding extends ViewDataBinding {

    public static final int layoutFlag = 0;

    public final androidx.cardview.widget.CardView cardView;

    public final android.widget.ImageView logoView;

    // variables
    public MerchantSearchFilter mFilter;

    public MerchantFilterBaseBinding(Object _bindingComponent, View root
        , androidx.cardview.widget.CardView cardView
        , android.widget.ImageView logoView
    ) {
        super(0, root, _bindingComponent);
        this.cardView = cardView;
        this.logoView = logoView;
    }

    public abstract void setFilter(jp.elrirel.wallet.model.MerchantSearchFilter Filter);

    public static MerchantFilterBaseBinding inflate(android.view.LayoutInflater inflater) {
        // A null parent with attach false means the returned binding's view has no parent until
        // the caller adds it somewhere.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.item_shortcut_shop_search, null, false);
    }
}
