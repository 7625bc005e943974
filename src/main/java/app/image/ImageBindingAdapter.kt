package app.image

import android.widget.ImageView
import com.bumptech.glide.Glide
import jp.elrirel.toyamakankou.R

/**
 * Image loading the completion screens share.
 */
object ImageBindingAdapter {
    /** Plays the payment-complete animation (res/raw, loaded through Glide) in the view. */
    @JvmStatic
    fun startAnimation(view: ImageView) {
        Glide.with(view).load(R.raw.z_payment_complete_anim).into(view)
    }
}
