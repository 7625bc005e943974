/*
 * Label info that identifies its label through a category ID; id() returns that ID as decimal
 * text, so 42 yields "42".
 */
package jp.elrirel.wallet.model

import androidx.annotation.Keep


import masking.Masked as h_2

/**
 * ラベル本体でなく、文脈に沿った情報を得るための識別情報としてCategoryIdを使う
 */
@Keep
data class CategorySpecifiedLabelInfo(
    override val labelId: String = "",
    override val type: String = "categoryId",
    @get:h_2
    val categoryId: Long = 0
) : SpecifiedLabelInfo(labelId, type) {
    override fun id(): String = categoryId.toString()
}
