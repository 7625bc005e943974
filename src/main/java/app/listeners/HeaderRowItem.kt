/*
 * A Groupie row that shows one fixed string in the row_header layout.
 */
package app.listeners

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem
import app.databinding.LinearTextBinding
import jp.elrirel.toyamakankou.R

class HeaderRowItem(private val text: String) : BindableItem<ViewDataBinding>() {

  override fun getLayout(): Int {
    return R.layout.row_header
  }

  /**
   * The cast assumes row_header inflates to a LinearTextBinding; any other binding throws.
   */
  override fun bind(viewBinding: ViewDataBinding, position: Int) {
    (viewBinding as LinearTextBinding).apply {
      label.text = text
    }
  }
}
