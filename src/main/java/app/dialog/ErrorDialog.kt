/*
 * Shows error dialogs in two ways: showErrorDialog puts up one account-status dialog at a time,
 * guarded by currentDialog, and ErrorDialogBuilder collects a message, title and up to three
 * buttons in public fields that show turns into a new AlertDialog. The preset methods
 * (showCloseDialog, showDuplicatePaymentWarning, showSettingsPrompt) fill some of those fields and
 * then call show, so values set beforehand are kept unless a preset overwrites them. Builder and
 * the top-level alias are the same builder under other names.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import app.model.ApiErrorHandler
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.common.TransactionType
import jp.elrirel.wallet.presentation.view.history.simple.SimpleTransactionHistoryActivity

object ErrorDialog {

    /**
     * Holds the last dialog showErrorDialog created, so a later call can see whether it is still
     * on screen.
     */
    var currentDialog: AlertDialog? = null

    @JvmStatic
    fun showErrorDialog(activity: Activity, isApplying: Boolean, isTicketUseActivityAlive: Boolean) {
        // While that dialog is still showing, the call returns without building another, so
        // repeated errors don't stack dialogs.
        currentDialog?.let { dialog ->
            if (dialog.isShowing) {
                return
            }
        }

        // isApplying selects which of the two account-status messages is shown.
        val messageStringId =
            if (isApplying) R.string.error_user_applying_quit else R.string.error_user_not_active
        val dialogBuilder = AlertDialog.Builder(activity)
        dialogBuilder.setMessage(messageStringId)
        // Both buttons get the activity and isTicketUseActivityAlive; the OK and Help buttons
        // differ in label and listener class.
        dialogBuilder
            .setPositiveButton(
                activity.getString(R.string.dialog_ok),
                FinishActivityClickListener(activity, isTicketUseActivityAlive)
            )

        dialogBuilder.setNegativeButton(
            activity.getString(R.string.dialog_help),
            HelpFinishClickListener(activity, isTicketUseActivityAlive)
        )

        val dialog = dialogBuilder.create()
        // Stored before show, so a call made while this dialog is up returns at the guard above.
        currentDialog = dialog
        dialog.show()
    }

    /**
     * ApiErrorHandler を利用して動的にエラーメッセージを表示
     *
     */
    open class ErrorDialogBuilder(@JvmField val context: Context) {
        /**
         * These fields are public JVM fields, so callers may set them directly instead of through
         * the setters; show reads them only when it is called.
         */
        @JvmField
        var title: String? = null
        @JvmField var message: String? = null

        @JvmField
        var positiveButtonRes: Int? = null
        @JvmField var positiveAction: (() -> Unit)? = null
        /**
         * Without this flag show adds no negative button, even when negativeAction is set;
         * setNegativeButton and the preset dialogs turn it on.
         */
        @JvmField
        var hasNegativeButton = false
        @JvmField
        var negativeButtonRes: Int? = null
        @JvmField var negativeAction: (() -> Unit)? = null

        /**
         * When set, show adds a neutral button with this label; null leaves that button out.
         */
        @JvmField
        var neutralButtonRes: Int? = null

        /** Whether back or a tap outside may close the dialog; off unless a screen sets it. */
        @JvmField
        var cancelable = false
        @JvmField var neutralAction: (() -> Unit)? = null

        /**
         * A network error always gets the network text, even when the handler carries a message;
         * otherwise the handler's message is used, or the unknown-error text when it is null.
         */
        fun setErrorMessage(error: ApiErrorHandler) {
            message = if (error.networkError) {
                context.getString(R.string.error_network)
            } else {
                error.message ?: context.getString(R.string.error_unknown)
            }
        }

        /** The error's message, under the name some screens call it by. */
        fun setError(error: ApiErrorHandler) = setErrorMessage(error)

        fun setApiError(error: ApiErrorHandler) = setErrorMessage(error)

        fun setHasNegativeButton(hasNegativeButton: Boolean) {
            this.hasNegativeButton = hasNegativeButton
        }

        fun setPositiveButtonRes(positiveButtonRes: Int?) {
            this.positiveButtonRes = positiveButtonRes
        }

        /**
         * formatArgs are spread into getString, so they fill the resource's placeholders in order.
         */
        fun setFormattedMessage(messageResId: Int, vararg formatArgs: Any?) {
            message = context.getString(messageResId, *formatArgs)
        }

        fun setMessage(message: String) {
            this.message = message
        }

        fun setMessage(messageResId: Int) {
            this.message = context.getString(messageResId)
        }

        fun setMessageRes(messageResId: Int) = setMessage(messageResId)

        fun setMessageResource(messageResId: Int) = setMessage(messageResId)

        fun show2() = show()
        fun showDialog() = show()

        /**
         * Also switches the negative button on; its label is the cancel text unless
         * negativeButtonRes is set.
         */
        fun setNegativeButton(negativeAction: (() -> Unit)?) {
            this.negativeAction = negativeAction
            hasNegativeButton = true
        }

        /** [setNeutralButton] under the name the reload error observer calls. */
        fun addButton(labelRes: Int, action: (() -> Unit)?) = setNeutralButton(labelRes, action)

        fun setNeutralButton(neutralButtonRes: Int, neutralAction: (() -> Unit)?) {
            this.neutralButtonRes = neutralButtonRes
            this.neutralAction = neutralAction
        }

        /**
         * Unless [cancelable] is set, the user can leave only through a button; a null message
         * falls back to the unknown-error text.
         */
        fun show() {
            val dialogBuilder = AlertDialog.Builder(context)
                .setMessage(message ?: context.getString(R.string.error_unknown))
                .setCancelable(cancelable)

            title?.let { dialogBuilder.setTitle(it) }

            // The positive button is always added, labelled with positiveButtonRes or the platform
            // OK text; each button listener is given this builder and 0.
            dialogBuilder.setPositiveButton(
                context.getText(positiveButtonRes ?: android.R.string.ok),
                PrimaryButtonListener(this, 0)
            )

            if (hasNegativeButton) {
                val negativeButtonText =
                    context.getString(negativeButtonRes ?: R.string.dialog_cancel)
                dialogBuilder.setNegativeButton(
                    negativeButtonText,
                    SecondaryButtonListener(this, 0)
                )
            }

            // The neutral label is read with getText, like the positive one, so styled resource
            // text keeps its styling.
            neutralButtonRes?.let {
                dialogBuilder.setNeutralButton(
                    context.getText(it),
                    DialogButtonClickListener(this, 0)
                )
            }


            // Each call builds a new AlertDialog from the current fields and keeps no reference to
            // it.
            dialogBuilder.create().show()
        }

        /** The close-only dialog (showCloseDialog), under the name some screens call it by. */
        fun showAndFinish() = showCloseDialog()

        /**
         * 閉じるだけのダイアログ
         */
        fun showCloseDialog() {
            // Throws IllegalArgumentException when the context is not an Activity, because the
            // positive action has to finish it.
            require(context is Activity) { "プログラムバグ。ダイアログのCloseActivityでContextが渡されています。" }
            // Overwrites any positiveAction set before.
            positiveAction = {
                context.finish()
            }
            show()
        }

        /**
         * 決済の重複を警告し、取引履歴を確認するボタンを出すダイアログ
         */
        fun showDuplicatePaymentWarning(transactionType: TransactionType) {
            // With a context that is not an Activity, nothing is shown.
            if (context is Activity) {
                // Appends the history prompt after the existing message, separated by a blank
                // line.
                message += " \n\n " + context.getString(R.string.error_history_payment_confirm)
                positiveAction = {
                    context.finish()
                }
                hasNegativeButton = true
                // Replaces any negative label or action the caller set: the positive button
                // finishes the screen, the negative one opens the transaction history for
                // transactionType and then finishes.
                negativeButtonRes =
                    R.string.payment_duplicate_warning_check_transaction_history_button
                negativeAction = {
                    SimpleTransactionHistoryActivity.Launcher.start(context, transactionType)
                    context.finish()
                }
                show()
            }
        }

        /**
         * アプリの設定画面を開くボタン付きのダイアログ
         */
        fun showSettingsPrompt(
            finishActivity: Boolean
        ) {
            // Does nothing without an Activity context; the positive button keeps whatever label
            // and action the caller set.
            if (context is Activity) {
                hasNegativeButton = true
                negativeButtonRes = R.string.dialog_setting
                // After launching settings, the screen closes only when finishActivity is true.
                negativeAction = {
                    val intent = Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The package URI built from this app's package name makes the system open
                        // this app's own details page.
                        data = Uri.fromParts("package", context.applicationContext.packageName, null)
                    }
                    context.startActivity(intent)
                    if (finishActivity) {
                        context.finish()
                    }
                }

                show()
            }
        }
    }

    /** The same builder under the name most screens call it by. */
    class Builder(context: Context) : ErrorDialogBuilder(context)
}

/** The builder under the top-level name some screens import. */
typealias ErrorDialogBuilder = ErrorDialog.ErrorDialogBuilder
