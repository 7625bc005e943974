/*
 * Category2 subtype whose defaults give category id 0, type "sub" and an empty label list.
 */
package jp.elrirel.wallet.model

import androidx.annotation.Keep
import app.model.Category2

@Keep
data class SubCandidateLabelInfo(
    override val categoryId: Long = 0,
    override val categoryType: String = "sub",
    override val labels: List<String> = listOf()
) : Category2(categoryId, categoryType, labels)
