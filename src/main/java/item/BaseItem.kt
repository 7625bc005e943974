/*
 * Groupie asks each row for its layout through getLayout, and the answer comes straight from the
 * subclass's layoutId.
 */
package item

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem

/** A list row bound through the layout's data binding; the row names its layout by [layoutId]. */
abstract class BaseItem : BindableItem<ViewDataBinding>() {
    abstract val layoutId: Int

    override fun getLayout(): Int = layoutId
}
