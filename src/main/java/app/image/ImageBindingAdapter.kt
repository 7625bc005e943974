/*
 * Helpers for the completion screens: one registers a subscription for disposal, and one loads the
 * payment-complete animation into an image view.
 */
package app.image

import android.widget.ImageView
import com.bumptech.glide.Glide
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer
import jp.elrirel.toyamakankou.R

/**
 * Image loading the completion screens share.
 */
object ImageBindingAdapter {
    /** Puts the subscription in the screen's bag, which disposes it with the screen. */
    @JvmStatic
    fun addTo(disposable: Disposable, bag: DisposableContainer): Disposable {
        bag.add(disposable)
        // Returns the same disposable so the call can stay in a chain.
        return disposable
    }

    /** Plays the payment-complete animation (res/raw, loaded through Glide) in the view. */
    @JvmStatic
    fun startAnimation(view: ImageView) {
        // Glide.with(view) ties this load to the lifecycle of the view's host.
        Glide.with(view).load(R.raw.z_payment_complete_anim).into(view)
    }
}
