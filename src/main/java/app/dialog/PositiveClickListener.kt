package app.dialog

/**
 * OK button of the coupon count dialog, under the name the dialog builds it by: case 0 of
 * [SoftInputClickListener] hides the keyboard, hands the entered count to the dialog's listener and
 * closes the dialog.
 */
typealias PositiveClickListener = SoftInputClickListener
