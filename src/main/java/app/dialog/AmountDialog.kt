/*
 * Holds what an amount-input dialog needs: the context, the hold balance that limits the amount, a
 * confirm callback, a fixed refund title, and the inflated input binding.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.databinding.AbstractAmountInputBinding
import jp.elrirel.toyamakankou.R

class AmountDialog(
    @JvmField
    val context: Context,
    val holdBalance: Long,
    val onConfirm: (String) -> Unit,
) {
    @JvmField
    val titleRes = R.string.dialog_input_amount_title_for_refund

    /**
     * The binding is inflated eagerly when the object is built. If no LayoutInflater is available,
     * construction throws instead of leaving binding null.
     */
    val binding: AbstractAmountInputBinding =
        (ContextCompat.getSystemService(context, LayoutInflater::class.java)
            ?: throw Exception("AmountDialogはいずれ消しますがLayoutInflaterの取得に失敗")).let {
            AbstractAmountInputBinding.inflate(it)
        }
}
