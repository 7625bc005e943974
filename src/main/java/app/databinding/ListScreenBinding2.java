/*
 * Abstract binding base for a layout with a title, a RecyclerView, two buttons, and several text
 * and image views. It also holds a Ticket.Sale that subclasses receive through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Ticket;

public abstract class ListScreenBinding2 extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Unlike the view fields, this field is not final. It starts null and can be reassigned after
     * construction.
     */
    public Ticket.Sale item;

    public final TextView countText;
    public final TextView dateText;
    public final TextView descText;
    public final Button primaryButton;
    public final RecyclerView recyclerList;
    public final Button secondaryButton;
    public final TextView statusText;
    public final ImageView thumbnailImage;
    public final TextView titleText;

    /**
     * The parameters come in a different order from the field declarations, and each is assigned
     * to the field of the same name. Callers must follow the parameter order, not the field order.
     */
    public ListScreenBinding2(Object obj, View view, TextView titleText, RecyclerView recyclerList, Button primaryButton, Button secondaryButton, TextView countText, TextView dateText, ImageView thumbnailImage, TextView statusText, TextView descText) {
        super(DEFAULT_FLAG, view, obj);
        this.titleText = titleText;
        this.recyclerList = recyclerList;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.countText = countText;
        this.dateText = dateText;
        this.thumbnailImage = thumbnailImage;
        this.statusText = statusText;
        this.descText = descText;
    }

    /**
     * Each subclass defines how a new item is stored and reflected in the views.
     */
    public abstract void setItem(Ticket.Sale item);
}
