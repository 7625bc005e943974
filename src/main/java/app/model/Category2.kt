/*
 * Base for categories with an id, a type string and labels; the constants give the main and sub
 * type values.
 */
package app.model

abstract class Category2(open val categoryId: Long, open val categoryType: String, open val labels: List<String>) {
    companion object {
        const val MAIN_CATEGORY_TYPE = "main"
        const val SUB_CATEGORY_TYPE = "sub"
    }
}
