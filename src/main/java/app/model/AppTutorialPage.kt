/*
 * Describes one tutorial page whose image is fixed at construction: indexes 0 to 4 map to five
 * drawables, and a hidden page or any other index gives null.
 */
package app.model

import androidx.annotation.DrawableRes
import jp.elrirel.toyamakankou.R

data class AppTutorialPage(
        val index: Int,
        val isShow: Boolean
) {
    @DrawableRes
    val imageResId: Int? = if (!isShow) {
        null
    } else {
        when (index) {
            0 -> R.drawable.tutorial_01
            1 -> R.drawable.tutorial_02
            2 -> R.drawable.tutorial_03
            3 -> R.drawable.tutorial_04
            4 -> R.drawable.tutorial_05
            else -> null
        }
    }

    /**
     * The hash is isShow as 0 or 1 times 31 plus index; for example, a shown page 2 hashes to 33.
     */
    override fun hashCode() = (if (isShow) 1 else 0) * 31 + index

    override fun toString() = "AppTutorialPage(isShow=$isShow, index=$index)"
}
