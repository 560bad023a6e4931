/*
 * Converts one category's pictures into library items, one per bean, each stamped with the
 * category's name and id.
 */
package app.library.pager

import app.cache.room.ColorRepository
import com.melnelia.housecolor.bean.CategoryBean
import com.melnelia.housecolor.bean.ColorBean
import com.melnelia.housecolor.model.LibraryData

/** One library item per picture, with its stored attribute and the category it is listed under. */
fun LibraryData.Companion.fromCategory(category: CategoryBean, colors: List<ColorBean>): List<LibraryData> =
    colors.map { bean ->
        LibraryData(bean.paintId, bean, ColorRepository.getOrCreateAttribute(bean.paintId)).apply {
            // A null category name becomes "" and a null id becomes 0L, so every item gets
            // non-null values.
            categoryName = category.categoryName ?: ""
            categoryId = category.id ?: 0L
        }
    }
