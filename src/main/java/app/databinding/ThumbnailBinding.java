/*
 * Abstract binding for a single image and the URL it shows; setImageUrl is left to a subclass, and
 * inflate builds one from row_merchant_thumbnail_item.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailBinding extends ViewDataBinding {
    public static final int emptyIncludeId;
    public final ImageView image;
    public String imageUrl;

    static {
        emptyIncludeId = 0;
    }

    public ThumbnailBinding(Object obj, View view, ImageView imageView) {
        super(0, view, obj);
        this.image = imageView;
    }

    public abstract void setImageUrl(String str);

    public static ThumbnailBinding inflate(android.view.LayoutInflater inflater) {
        // No parent and attachToRoot false, so the view comes back detached.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.row_merchant_thumbnail_item, null, false);
    }
}
