/*
 * Takes a new amount, stores it on the view model's transfer amount, and shows it in the amount
 * field as formatted, trimmed text, or empties the field when it is not positive.
 */
package qr.transfer

import app.format.AmountFormatter

internal class AmountChangeHandler(
  private val fragment: TransferInputFragment,
) : Function1<Long, Unit> {
  override fun invoke(amount: Long) {
    val viewModel = fragment.viewModel
    viewModel.transferAmount.value?.also {
      it.inputAmount = amount
      viewModel.transferAmount.value = it
    }

    if (amount > 0) {
      fragment.binding.editAmount.apply {
        setText(AmountFormatter.format(amount).trim().toString())
      }
    } else {
      fragment.binding.editAmount.apply {
        setText("")
      }
    }

    // Moves the cursor to the end of the new text so further typing appends.
    fragment.binding.editAmount.text?.also {
      fragment.binding.editAmount.setSelection(it.length)
    }
  }
}
