/*
 * Loads the first page of contents for several categories under one large category and publishes
 * one entry per category that returned a list, and it also fetches that category's sub-categories.
 * Callers must set largeCategory and objectID first, since both repository calls read them.
 * fetchAllFirstPage starts one loadContents call per category and waits for all of them. Each
 * successful first page is added to contentsTmp, which is then filtered into listContents and
 * cleared.
 */
package co.jp.tallavia.ui.contents.category

import androidx.lifecycle.MutableLiveData
import co.jp.tallavia.base.BaseViewModel
import co.jp.tallavia.model.contents.category.Category
import co.jp.tallavia.model.contents.category.Categorys
import co.jp.tallavia.model.contents.content.Contents
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.network.handle.Status
import co.jp.tallavia.repositoty.ContentsRepository
import co.jp.tallavia.ui.contents.model.ContentOfCategory
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class CategoryContentViewModel(private val repository: ContentsRepository) :
    BaseViewModel() {

    /**
     * Must be assigned before any fetch; reading it while still unset throws.
     */
    lateinit var largeCategory: Category
    var objectID = 0
    val listContents = MutableLiveData<List<ContentOfCategory>>()
    val contentsTmp: MutableList<ContentOfCategory> = mutableListOf()

    val subCategorys = MutableLiveData<Resource<Categorys>>()

    fun fetchSubCategorys(userId: Int? = null) {
        coroutineScope.launch {
            subCategorys.value =
                repository.fetchSubCategorysById(largeCategory.id, objectID, userId)
        }
    }

    fun fetchAllFirstPage(listCategory: List<Category>) {
        coroutineScope.launch {
            val tasks = mutableListOf<Deferred<Resource<Contents>>>()
            listCategory.forEach {
                tasks.add(coroutineScope.async { loadContents(it, 0) })
            }
            // Waits until every first page has been added to contentsTmp before filtering; a
            // category whose load failed or had no list gets no entry.
            tasks.awaitAll()

            val listTmp = mutableListOf<ContentOfCategory>()
            // Output follows listCategory order, not completion order; a match needs both id and
            // category_id equal, and only the first match is kept.
            listCategory.forEach {
                val contentTmp =
                    contentsTmp.filter { item -> item.category.id == it.id && item.category.category_id == it.category_id }
                if (contentTmp.isNotEmpty()) {
                    listTmp.add(contentTmp.first())
                }
            }
            listContents.value = listTmp
            // Emptied after publishing so the next call starts with no leftover pages.
            contentsTmp.clear()
            showLoading(false)
        }
    }


    suspend fun loadContents(
        category: Category,
        offset: Int
    ): Resource<Contents> {
        // A category without category_id is requested with a null id.
        val id = if (category.category_id != null) category.id else null
        val res =
            repository.getContentOfCategory(largeCategory.id, id, CategoryContentFragment.PAGE_SIZE, offset, objectID)

        // Only offset 0 pages that succeeded are collected; later pages just return res.
        if (offset == 0 && res.status == Status.SUCCESS) {
            res.data?.data?.list?.let { list ->
                // load page đầu tiên
                list.forEach {
                    // Every content is flagged true only when the category's status is 1.
                    it.status = category.status == 1
                }
                contentsTmp.add(ContentOfCategory(category, list))
            }
        }
        return res
    }

}
