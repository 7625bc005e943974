package app.dialog

/**
 * Cancel button of the coupon count dialog, under the name the dialog builds it by: case 1 of
 * [ClickHandler] hides the keyboard and closes the dialog, keeping the count chosen before.
 */
typealias NegativeClickListener = ClickHandler
