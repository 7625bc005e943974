/*
 * One-shot layout listener that pads the bottom of the fragment's map by the height below the item
 * list, then unregisters itself.
 */
package app.rally

import android.view.ViewTreeObserver

class MapLayoutListener(val fragment: RallyStampDetailMapFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // E.g. container height 1000 and item list top 700 give 1000 - 704 = 296 px of bottom
        // padding.
        val base =
            fragment.binding.container.height - (fragment.binding.itemList.top + 4)
        val map = fragment.googleMap
        map.setPadding(0, 0, 0, base)
        fragment.binding.itemList.viewTreeObserver.removeOnGlobalLayoutListener(
            this
        )
    }

}
