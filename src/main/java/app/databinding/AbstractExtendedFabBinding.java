/*
 * Exposes the views of a screen with a toolbar, back button, title label, icon image and an
 * extended floating action button. The icon is stored again as animationView, so both fields name
 * one ImageView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class AbstractExtendedFabBinding extends ViewDataBinding {

    public final ExtendedFloatingActionButton fab;
    public final ImageButton backButton;
    public final ImageView icon;
    public final Toolbar toolbar;
    public final TextView titleLabel;

    /**
     * Unlike most of these bindings, the component comes last here; it is passed to
     * ViewDataBinding as the binding component.
     */
    public AbstractExtendedFabBinding(View rootView, ImageButton backButton, ImageView icon, TextView titleLabel, Toolbar toolbar, ExtendedFloatingActionButton fab, Object component) {
        super(0, rootView, component);
        this.fab = fab;
        this.backButton = backButton;
        this.icon = icon;
        this.toolbar = toolbar;
        this.titleLabel = titleLabel;
        this.animationView = icon;
    }

    /** The completion animation image (icon), as the acquisition callbacks name it. */
    public final ImageView animationView;
}
