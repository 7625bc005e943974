/*
 * Static Glide helpers for image views. The one-url forms all route to loadImage, which clears the
 * view on a null url. The fuller form adds placeholder, error and fallback images and optional
 * circle cropping.
 */
package imagebinding;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.graphics.drawable.Drawable;

/** Binding adapters that load the images of the views bound by the binding classes (Glide). */
public final class ImageBindingAdapter {

    private ImageBindingAdapter() {
    }

    /** Loads the image at url into the view; a null url clears it. */
    public static void loadImage(ImageView view, String url) {
        if (url == null) {
            // Clearing cancels any pending load for the view, so an earlier request cannot fill it
            // after the url became null.
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view).load(url).into(view);
    }

    /**
     * Loads the image at url into the view, showing placeholderRes while it loads and errorRes when
     * it fails or the url is null; circleCrop cuts it to a circle.
     */
    public static void loadImage(ImageView view, String url, int placeholderRes, int errorRes, boolean circleCrop) {
        RequestBuilder<Drawable> request = Glide.with(view).load(url)
                .placeholder(placeholderRes)
                .error(errorRes)
                .fallback(errorRes);
        if (circleCrop) {
            // Keeps the builder returned by circleCrop for the final request.
            request = request.circleCrop();
        }
        request.into(view);
    }

    /** Same as {@link #loadImage(ImageView, String, int, int, boolean)}. */
    public static void loadImageWithFallbacks(ImageView view, String url, int placeholderRes, int errorRes, boolean circleCrop) {
        loadImage(view, url, placeholderRes, errorRes, circleCrop);
    }

    public static void setImageUrl(ImageView view, String url) {
        // setImageUrl, loadThumbnail, loadManualImage and setBannerImageUrl all behave exactly
        // like loadImage, including the clear on a null url.
        loadImage(view, url);
    }

    public static void loadThumbnail(ImageView view, String url) {
        loadImage(view, url);
    }

    public static void loadManualImage(ImageView view, String url) {
        loadImage(view, url);
    }

    public static void setBannerImageUrl(ImageView view, String url) {
        loadImage(view, url);
    }

    /** Shows the drawable resource; 0 clears the image. */
    public static void setIconResource(ImageView view, int iconRes) {
        // 0 is never a valid resource id, so it serves as the empty value.
        if (iconRes == 0) {
            view.setImageDrawable(null);
        } else {
            view.setImageResource(iconRes);
        }
    }
}
