/*
 * getLayout returns whatever layoutRes a subclass supplies, so Groupie inflates and binds that
 * layout for the row.
 */
package item

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem

/**
 * A list row bound through data binding; the row names its layout with [layoutRes].
 */
abstract class ComponentItem : BindableItem<ViewDataBinding>() {

    abstract val layoutRes: Int

    override fun getLayout(): Int = layoutRes
}
