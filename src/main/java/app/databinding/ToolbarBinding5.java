/*
 * Abstract binding for a toolbar with a back button, an icon and a title; btnClose and
 * completeAnimation are assigned from the same arguments as backButton and icon.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding5 extends ViewDataBinding {
    public final ImageButton backButton;
    public final ImageView icon;
    public final Toolbar toolbar;
    public final TextView title;
    /** The close button (btn_close) and completion animation (complete_animation) under their id names. */
    public final ImageButton btnClose;
    public final ImageView completeAnimation;

    public ToolbarBinding5(Object obj, View view, ImageButton imageButton, ImageView imageView, Toolbar toolbar, TextView textView) {
        super(0, view, obj);
        this.backButton = imageButton;
        this.icon = imageView;
        this.toolbar = toolbar;
        this.title = textView;
        // Same object as backButton, and completeAnimation below is the same object as icon, so
        // each pair always names one view.
        this.btnClose = imageButton;
        this.completeAnimation = imageView;
    }
}
