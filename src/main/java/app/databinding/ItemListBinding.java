/*
 * Abstract base for bindings that expose a title TextView, an ImageView and a RecyclerView as
 * final fields fixed at construction. It also holds a Merchant2 item that concrete subclasses
 * assign through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Merchant2;

public abstract class ItemListBinding extends ViewDataBinding {

	public static final int DEFAULT_INDEX;

	public final TextView titleView;

	public final ImageView iconView;

	public final RecyclerView recyclerView;

	/**
	 * Nothing in this class reads or writes this field; subclasses assign it.
	 */
	public Merchant2 item;

	public ItemListBinding(Object bindingComponent,
						   View view,
						   TextView titleView,
						   ImageView iconView,
						   RecyclerView recyclerView) {
		super(0, view, bindingComponent);
		this.titleView = titleView;
		this.iconView = iconView;
		this.recyclerView = recyclerView;
	}

	public abstract void setItem(Merchant2 item);

	static {
		DEFAULT_INDEX = 0;
	}
}
