/*
 * Holds the list, search view and toolbar of a keyword search layout and offers a static inflate
 * that creates the binding through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

 public abstract class SearchListBinding extends ViewDataBinding {
     public static final int DEFAULT_VALUE;
     public final RecyclerView listView;
     public final SearchView searchView;
     public final Toolbar toolbar;

     static {
         DEFAULT_VALUE = 0;
     }

     public SearchListBinding(Object _bindingComponent, View _root, RecyclerView listView, SearchView searchView, Toolbar toolbar) {
         super(0, _root, _bindingComponent);
         this.listView = listView;
         this.searchView = searchView;
         this.toolbar = toolbar;
     }
 

    public static SearchListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns the binding for that layout, and the generic return type
        // casts it to SearchListBinding; attachToRoot decides whether the inflated view is added
        // to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_merchant_keyword_search, root, attachToRoot);
    }
}
