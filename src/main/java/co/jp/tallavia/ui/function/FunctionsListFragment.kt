/*
 * Shows the functions configured for one object id as a grid, and routes taps either to an in-app
 * detail screen or out through the event bus. The id comes from objectID() or, when that is null,
 * from a sticky ObjectIdFunctionEvent. updateObjectId stores the id, requests the display type and
 * sets the title from the title config. When the type arrives, setupAdapter builds the grid and
 * only then requests the list, so the adapter exists before the list observer fills it.
 */
package co.jp.tallavia.ui.function

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.URLUtil

import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import co.jp.tallavia.R
import co.jp.tallavia.base.BaseFragment
import co.jp.tallavia.databinding.FragmentFunctionsListBinding
import co.jp.tallavia.evenbus.FunctionEvent
import co.jp.tallavia.evenbus.ObjectIdFunctionEvent
import co.jp.tallavia.evenbus.UpdateTitleBar
import co.jp.tallavia.model.function_model.FunctionModel
import co.jp.tallavia.network.handle.Status
import co.jp.tallavia.ui.chat.utils.getSupportActionbar
import co.jp.tallavia.utils.extensions.getTitleConfig
import co.jp.tallavia.utils.extensions.isActiveIntroduction
import co.jp.tallavia.utils.extensions.isActiveStamp
import co.jp.tallavia.utils.extensions.isNormal
import co.jp.tallavia.utils.extensions.objectID
import co.jp.tallavia.utils.extensions.setLargeTitleColor
import co.jp.tallavia.utils.extensions.setOnScrollTitleChangeListener
import co.jp.tallavia.utils.extensions.setTextOrHide
import co.jp.tallavia.utils.extensions.showError

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class FunctionsListFragment :BaseFragment(R.layout.fragment_functions_list)  {
    lateinit var binding: FragmentFunctionsListBinding
    lateinit var functionListAdapter: FunctionListAdapter
    private val viewModel: FunctionsListViewModel by viewModel()

    /**
     * Last id passed to updateObjectId. While it is null, no list fetch is issued.
     */
    private var objectId: Int? = null


    override fun onViewCreated(dataBinding: ViewDataBinding) {
        // Registering delivers any sticky ObjectIdFunctionEvent right away, so the id may already
        // be set from the event before the lines below run.
        EventBus.getDefault().register(this)
        binding = dataBinding as FragmentFunctionsListBinding
        binding.viewModel = viewModel
        // The visibility flag is kept in the view model as well as applied to the toolbar.
        binding.scrollView.setOnScrollTitleChangeListener{
            viewModel.isShowTitle = it
            setToolbarTitleVisible(it)
        }
        configureViews()
        updateObjectId(objectID())
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDisport() {
    }

    override fun onStart() {
        super.onStart()
        hiddenAllActions()
    }
    private fun configureViews() {
        viewModel.showLoading(true)

    }

    override fun configureActionBar() {
        getSupportActionbar()?.let {
            it.setCustomView(R.layout.actionbar)
        }
        binding.header.setLargeTitleColor()
        // This runs the id update again, so the type is requested and the title reset each time
        // the action bar is configured.
        updateObjectId(objectID())
        setAvatar(isActiveStamp() || isActiveIntroduction())


    }

    private fun setupAdapter(type:Int) {
        val logicalDensity = requireContext().resources.displayMetrics.density
        // The type doubles as the span count: type 3 lays out three items per row, while type 1
        // lays out one per row with the full-width layout.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), type)
        functionListAdapter = FunctionListAdapter(type,onItemClick = object :FunctionListAdapter.OnItemClick{
            override fun onClick(item: FunctionModel) {
                // Kind 1 opens the URL inside the app only if it is a valid URL and passes
                // isNormal; otherwise the tap does nothing. Every other kind is handed to event
                // bus subscribers as a FunctionEvent.
                if (item.kindOfFunction == 1){
                    if (URLUtil.isValidUrl(item.url)){
                        val uri = Uri.parse(item.url)
                        if (uri.isNormal(true, context)){
                            findNavController().navigate(R.id.action_fragment_to_eventDetailFragment, bundleOf("child_url" to item.url))

                        }
                    }
                }
                else {
                    EventBus.getDefault().post(FunctionEvent(item))
                }
            }

        })
        binding.recyclerView.adapter= functionListAdapter
         // The list is requested only after the adapter is assigned, because the functionsList
         // observer writes into functionListAdapter.
         objectId?.let { viewModel.fetch(it) }
    }

    override fun configureViewModel() {
        viewModel.type.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    var type = it.data?.data?.type ?: 1 // default to 1 if type is null
                    setupAdapter(if (type in 1..3) type else 1) // use default value 1 if type is out of bounds
                }

                Status.ERROR -> {
                    // The !! throws if an error arrives without a message.
                    showError(message = it.message!!)

                }
                else->{
                    System.out.print(it.message)

                }
            }


        })

        viewModel.functionsList.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    // Each item is tagged with the raw type value, or 1 when it is missing. Unlike
                    // the grid, the tag is not clamped: a type of 5 gives a one-column grid but
                    // items tagged 5.
                    it.data?.data?.forEach { item ->
                        item.typeOfView = viewModel.type.value?.data?.type ?: 1
                    }
                    // A missing list clears the grid.
                    functionListAdapter.setData(it.data?.data ?: listOf())

                }

                Status.ERROR -> {
                    showError(message = it.message!!)

                }
                else->{
                    System.out.print(it.message)

                }
            }


        })
        viewModel.title.observe(this, Observer {
            // The toolbar title is set in a later main-looper message, after this observer
            // returns. An object with no configured title has none.
            Handler(Looper.myLooper()!!).post {
                setToolbarTitle(false,it ?: "")
            }
            setAvatar(isActiveStamp() || isActiveIntroduction())
            binding.header.setTextOrHide(it)
        })

    }

    private fun updateObjectId(objectId: Int?) {
        objectId?.let {
            this.objectId = it
            viewModel.fetchType(it)
           // The title is looked up with the id as a string key. A missing config or key yields
           // null.
           viewModel.title.value= requireContext().getTitleConfig()?.functions?.get(it.toString())
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onObjectIdEvent(objectIdEvent: ObjectIdFunctionEvent) {
        // If the fragment already has an id of its own, the event's id is ignored and only the
        // title is refreshed for the fragment's id.
        if (objectID() == null)
            updateObjectId(objectIdEvent.objectId)
        else viewModel.title.value= requireContext().getTitleConfig()?.functions?.get((objectID() ?: 0).toString())

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateTitleBar(updateTitleBar: UpdateTitleBar) {
        // This uses the stored id, falling back to the key "0" when none has been set.
        viewModel.title.value=requireContext().getTitleConfig()?.functions?.get((objectId ?: 0).toString())
    }


}
