/*
 * Kept data class that overrides Category2's three properties and passes them to its constructor,
 * with categoryType defaulting to "main".
 */
package jp.elrirel.wallet.model

import androidx.annotation.Keep

import app.model.Category2

@Keep
data class MainCandidateLabelInfo (
        override val categoryId: Long = 0,
        override val categoryType :String = "main",
        override val labels:List<String> = emptyList()
): Category2(categoryId,categoryType,labels)
