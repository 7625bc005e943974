/*
 * Loads the user's tags from tagsApi, maps each to Tag2 and returns them sorted by display order.
 */
package app.repository

import app.model.Tag2
import app.model.Result2

suspend fun MerchantRepository.findMerchantTagList(): Result2<List<Tag2>> {
    val allList = tagsApi.getUserTags().map { Tag2(it.id, it.name, it.displayOrder) }
    return Result2.Success(allList.sortedWith(TagNameComparator()))
}

/**
 * Compares only order and not names; sortedWith is stable, so equal orders keep API order.
 */
private class TagNameComparator : Comparator<Tag2> {
    override fun compare(left: Tag2, right: Tag2): Int {
        return compareValues(left.order, right.order)
    }
}
