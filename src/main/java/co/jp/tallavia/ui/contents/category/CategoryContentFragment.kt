/*
 * Builds the contents page in two stages. onViewCreated stores the category and object id from the
 * arguments in the view model and calls fetch. configureViewModel turns the sub-category result
 * into a first-page request for every section, and listContents then fills the outer adapter.
 * configSection sets up each row's inner list whenever the row is bound, and loadNextPage fetches
 * its later pages. Each ContentOfCategory drives its row's paging: loadNextPage appends to its
 * list, and configSection reads that list to rebuild the inner adapter and decide whether more
 * pages remain.
 */
package co.jp.tallavia.ui.contents.category

import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.jp.tallavia.R
import co.jp.tallavia.adapter.GenericAdapter
import co.jp.tallavia.base.BaseFragment
import co.jp.tallavia.databinding.FragmentCategoryContentBinding
import co.jp.tallavia.model.contents.category.Category
import co.jp.tallavia.network.handle.Status
import co.jp.tallavia.ui.contents.detail.ContentDetailFragment
import co.jp.tallavia.ui.contents.model.ContentOfCategory
import co.jp.tallavia.utils.custom.OnItemClickListener
import co.jp.tallavia.utils.custom.OnSubRecyclerView
import co.jp.tallavia.utils.extensions.getUserProfile
import co.jp.tallavia.utils.extensions.showError
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One page of the contents tab: the large category given to [newInstance] and its sub-categories,
 * each a section with a horizontal list of its contents, paged by [PAGE_SIZE] as it scrolls.
 */
class CategoryContentFragment : BaseFragment(R.layout.fragment_category_content) {

    private val viewModel by viewModel<CategoryContentViewModel>()
    lateinit var binding: FragmentCategoryContentBinding
    private val adapter = GenericAdapter<ContentOfCategory>(R.layout.item_list_category_content)

    override fun onViewCreated(dataBinding: ViewDataBinding) {
        binding = dataBinding as FragmentCategoryContentBinding
        binding.viewModel = viewModel
        // requireArguments throws when the fragment was made without arguments, and newInstance
        // always sets both keys, so create this fragment only through newInstance.
        viewModel.largeCategory = requireArguments().getSerializable(CATEGORY_KEY) as Category
        viewModel.objectID = requireArguments().getInt(OBJECT_ID_KEY)

        adapter.setOnSubRecyclerView(object : OnSubRecyclerView {
            override fun configAdapter(view: RecyclerView, position: Int) {
                configSection(view, adapter.getItem(position))
            }
        })
        binding.listCategorys.adapter = adapter
        // A pull to refresh reruns the whole chain, starting from the sub-categories. Either the
        // listContents observer or the error branch stops the swipe spinner.
        binding.swiperefresh.setOnRefreshListener { fetch() }

        // The full-screen loading is shown only for the first load; a refresh relies on the swipe
        // spinner.
        viewModel.showLoading(true)
        fetch()
    }

    private fun fetch() {
        viewModel.fetchSubCategorys(getUserProfile()?.id)
    }

    override fun configureViewModel() {
        viewModel.subCategorys.observe(this) {
            when (it.status) {
                // The large category comes first: its own section holds the contents that have no
                // sub-category.
                Status.SUCCESS -> viewModel.fetchAllFirstPage(
                    listOf(viewModel.largeCategory) + (it.data?.data?.list ?: listOf())
                )
                Status.ERROR -> {
                    viewModel.showLoading(false)
                    binding.swiperefresh.isRefreshing = false
                    showError(message = it.message ?: "")
                }
                else -> {}
            }
        }
        viewModel.listContents.observe(this) { list ->
            binding.swiperefresh.isRefreshing = false
            // A section whose first page is empty is not shown.
            adapter.setData(list.filter { it.list.isNotEmpty() }.toMutableList())
        }
    }

    /**
     * Fills one section's list with the pages loaded so far, and loads the next page when its
     * footer scrolls into view.
     */
    private fun configSection(view: RecyclerView, section: ContentOfCategory) {
        val pagingAdapter = ContentPagingAdapter(section.isLarge())
        // A first page whose size is a whole multiple of PAGE_SIZE may have more after it. With 10
        // contents, 10 % 10 = 0, so the list is not the last page; with 7 it is. With exactly 10
        // and nothing more, one extra request returns fewer than 10, and loadNextPage then marks
        // the last page.
        pagingAdapter.isLastPage = section.list.size % PAGE_SIZE != 0
        pagingAdapter.addItems(section.list)
        pagingAdapter.addOnItemClick(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                findNavController().navigate(
                    R.id.action_fragment_contents_to_fragment_content_detail,
                    bundleOf(
                        ContentDetailFragment.CONTENT_ID_KEY to pagingAdapter.getItem(position).id,
                        ContentDetailFragment.HEADER_KEY to viewModel.largeCategory.name
                    )
                )
            }
        })
        view.adapter = pagingAdapter
        // The RecyclerView belongs to a recycled row and may still carry the listener of the
        // section it showed before. That listener would load pages into that other section.
        view.clearOnScrollListeners()
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lastVisible = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (!pagingAdapter.isLoading && !pagingAdapter.isLastPage && lastVisible >= pagingAdapter.itemCount - 1) {
                    loadNextPage(section, pagingAdapter)
                }
            }
        })
    }

    private fun loadNextPage(section: ContentOfCategory, pagingAdapter: ContentPagingAdapter) {
        // isLoading is set before the coroutine starts, so the check in configSection ignores
        // scroll events that arrive during the request.
        pagingAdapter.isLoading = true
        viewModel.coroutineScope.launch {
            // The number of contents already held is sent with the category, e.g. 20 after two
            // full pages.
            val res = viewModel.loadContents(section.category, section.list.size)
            val page = res.data?.data?.list
            if (res.status == Status.SUCCESS && page != null) {
                // Kept in the section too, so a rebound row shows every page loaded so far.
                section.list.addAll(page)
                // A short page ends the paging: a page of 10 contents leaves it open, and a page
                // of 4 closes it.
                pagingAdapter.isLastPage = page.size < PAGE_SIZE
                pagingAdapter.addItems(page)
            } else {
                showError(message = res.message ?: "")
            }
            // isLoading is cleared on failure as well, so scrolling to the end again retries the
            // same page.
            pagingAdapter.isLoading = false
        }
    }

    override fun configureActionBar() {
        // The action bar belongs to ContentsFragment, which holds this page.
    }

    override fun onDisport() {
        viewModel.cancel()
    }

    companion object {
        /**
         * Both last-page checks compare against this value, so it has to match how many contents
         * one request returns.
         */
        const val PAGE_SIZE = 10
        private const val CATEGORY_KEY = "category_key"
        private const val OBJECT_ID_KEY = "object_id_key"

        fun newInstance(category: Category, objectID: Int): CategoryContentFragment =
            CategoryContentFragment().apply {
                arguments = bundleOf(CATEGORY_KEY to category, OBJECT_ID_KEY to objectID)
            }
    }
}
