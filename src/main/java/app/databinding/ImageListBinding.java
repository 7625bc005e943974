/*
 * Abstract holder for an image button and a recycler view, passed in that order and kept as public
 * final fields; it declares no bindable variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final RecyclerView recyclerView;


    public ImageListBinding(Object _bindingComponent, View _root
        , ImageButton imageButton
        , RecyclerView recyclerView
    
        ) {
        super(0, _root, _bindingComponent);
        this.imageButton = imageButton;
        this.recyclerView = recyclerView;
    }

}
