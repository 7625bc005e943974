/*
 * Models categories as a sealed pair where each kind reports a count: a subcategory returns its
 * own registerCount, and a main category sums those of its subcategories.
 */
package app.model

import java.io.Serializable

sealed class Category3(
        open val id: Long,
        open val name: String
) {
    abstract val count: Long

    data class SubCategory(override val id: Long, override val name: String, val registerCount: Long) : Category3(id, name), Serializable {
        override val count: Long
            get() = registerCount
    }
    data class MainCategory(override val id: Long, override val name: String, val subCategories: List<SubCategory>) : Category3(id, name), Serializable {
        /**
         * Example: subcategories with 3 and 4 give 7, and an empty list gives 0.
         */
        override val count: Long
            get() = subCategories.fold(0L, { acc, s -> acc + s.registerCount })
    }
}
