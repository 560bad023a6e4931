/*
 * Builds a LibraryViewModel from the given category and cacheEnabled flag, casting it to whatever
 * modelClass was requested.
 */
package app.library.pager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melnelia.housecolor.bean.CategoryBean

class LibraryViewModelFactory(
    private val category: CategoryBean, private val cacheEnabled: Boolean,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LibraryViewModel(category, cacheEnabled) as T
    }
}
