/*
 * Loads merchant categories, drops ID 900 and groups the rest into a two-level tree of main
 * categories with their subcategories. Each subcategory carries a local merchant count.
 */
package app.repository

import app.model.Category3.MainCategory
import app.model.Category3.SubCategory
import app.model.Result2

class FindAllMerchantCategoriesTask(private val repository: MerchantRepository) : suspend () -> Result2<List<MainCategory>> {
    override suspend fun invoke(): Result2<List<MainCategory>> {
        val categories = repository.categoriesApi.getCategories()
        // カテゴリー一覧からカテゴリーID:900除外する
        val filteredCategories = categories.filterNot { it.id == 900L }
        // Category 900 is dropped before grouping, so a child of 900 appears nowhere: it is not
        // top-level, and its parent is not in the list.
        val mainCategories =
            // 親ID(parentId)が0のものは大カテゴリ、親IDに0以外が入ってているものは小カテゴリー
            filteredCategories.filter { it.parentId == 0L }.map { categoryResponse ->
                val subCategories = filteredCategories.filter {
                    // Scans the whole list for each main category; a main category with no
                    // children gets an empty list.
                    it.parentId == categoryResponse.id
                }.map {
                    SubCategory(
                        it.id,
                        it.name,
                        repository.merchantsStore.dao.countByCategory(it.id),
                    )
                }
                MainCategory(
                    categoryResponse.id,
                    categoryResponse.name,
                    subCategories
                )
            }
        return Result2.Success(mainCategories)
    }
}
