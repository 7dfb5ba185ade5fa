/*
 * Shows a preview of the user's profile. It loads the stored profile and the title setting,
 * requests member settings, and inflates one row for each question marked as shown. The
 * memberSetting observer handles loading and errors; on success it stores the response in
 * binding.data and rebuilds the question rows. onResume reloads the profile and rebuilds the rows
 * from the last stored binding.data, so the screen stays current after the user returns to it. The
 * logout button asks for confirmation before it logs out and resets the main activity.
 */
package co.jp.tallavia.ui.profile

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import co.jp.tallavia.R
import co.jp.tallavia.base.BaseFragment
import co.jp.tallavia.databinding.FragmentProfilePreviewBinding
import co.jp.tallavia.databinding.ItemQuestionPreviewBinding
import co.jp.tallavia.network.handle.Status
import co.jp.tallavia.ui.chat.utils.getSupportActionbar
import co.jp.tallavia.utils.Display
import co.jp.tallavia.utils.dialog.ConfirmDialog
import co.jp.tallavia.utils.extensions.getTitleConfig
import co.jp.tallavia.utils.extensions.getUserProfile
import co.jp.tallavia.utils.extensions.logout
import co.jp.tallavia.utils.extensions.resetMainActivity
import co.jp.tallavia.utils.extensions.showError
import co.jp.tallavia.utils.extensions.underline
import co.jp.tallavia.utils.extensions.setLargeTitleColor
import co.jp.tallavia.utils.extensions.setOnScrollTitleChangeListener
import co.jp.tallavia.utils.extensions.setTextOrHide
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfilePreviewFragemnt: BaseFragment(R.layout.fragment_profile_preview) {

    private lateinit var binding: FragmentProfilePreviewBinding

    private val viewModel: ProfileSettingViewModel by viewModel()

    /**
     * Holds the bindings of the question rows now in the container; addViewQuestions clears and
     * refills it on every call.
     */
    private val bindingQuestions: MutableList<ItemQuestionPreviewBinding> = mutableListOf()

    override fun onStart() {
        super.onStart()
        hiddenAllActions()
    }

    override fun onViewCreated(dataBinding: ViewDataBinding) {
        this.binding = dataBinding as FragmentProfilePreviewBinding
        // userProfile is set before the view model is given to the binding.
        viewModel.userProfile = getUserProfile()
        this.binding.viewModel = viewModel
        viewModel.title = requireContext().getTitleConfig()?.user

        // The scroll flag is kept in isShowTitle so that onResume can restore the toolbar title's
        // visibility.
        binding.scrollView.setOnScrollTitleChangeListener {
            viewModel.isShowTitle = it
            setToolbarTitleVisible(it)
        }

        // The response arrives later through memberSetting, which configureViewModel observes.
        viewModel.getMemberSetting()
        configureViews()
    }

    fun configureViews() {
        binding.btnLogout.setOnClickListener {
            showLogoutConfirmDialog()
        }
    }

    override fun configureViewModel() {
        viewModel.memberSetting.observe(this) { resource ->
            viewModel.showLoading(false)
            when(resource.status) {
                Status.LOADING -> viewModel.showLoading(true)
                Status.ERROR -> {
                    showError(message = resource.message!!)
                }
                Status.SUCCESS -> {
                    // The !! throws if a SUCCESS resource has null data; binding.data is what
                    // addViewQuestions reads.
                    binding.data = resource.data!!
                    addViewQuestions()
                }
            }
        }
    }

    override fun onDisport() {
        viewModel.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The profile is reread on each resume. Before the first successful load binding.data is
        // null, so addViewQuestions leaves the container empty.
        viewModel.userProfile = getUserProfile()
        this.binding.viewModel = viewModel
        binding.tvHere.underline()
        addViewQuestions()
        // The remembered visibility is reapplied; a null title falls back to an empty string.
        setToolbarTitle(viewModel.isShowTitle, viewModel.title ?: "")
    }

    override fun configureActionBar() {
        getSupportActionbar()?.setCustomView(R.layout.actionbar)
        // The toolbar title starts hidden while the large header shows the title through
        // setTextOrHide.
        setToolbarTitle(false, viewModel.title ?: "")
        binding.header.run {
            setTextOrHide(viewModel.title)
            setLargeTitleColor()
        }
    }

    fun addViewQuestions() {
        // Clearing both first keeps repeated calls, from a successful load and from each resume,
        // from adding duplicate rows.
        binding.llQuestionContainer.removeAllViews()
        bindingQuestions.clear()

        binding.data?.data?.questions?.forEach {
            // The row is inflated without a parent and joins the container only through addView
            // below.
            val itemBinding = DataBindingUtil.inflate<ItemQuestionPreviewBinding>(
                layoutInflater,
                R.layout.item_question_preview,
                null,
                false
            )
            // The answer is filled in for every question, but only questions whose is_show
            // returns 1 are added to the container and kept in bindingQuestions.
            itemBinding.item = viewModel.fillAnswerToField(it)
            if (it.is_show == Display.SHOW) {
                bindingQuestions.add(itemBinding)
                binding.llQuestionContainer.addView(itemBinding.root)
            }
        }
    }

    /**
     * The Yes button logs out and resets the main activity; the No handler runs no code of its
     * own.
     */
    fun showLogoutConfirmDialog() {
        ConfirmDialog.Builder(requireContext())
            .setIcon(R.drawable.ic_logout)
            .setMessage(getString(R.string.message_confirm_logout))
            .setTextOk(getString(R.string.yes))
            .setOkClick {
                context?.logout()
                activity?.resetMainActivity()
            }
            .setTextCancel(getString(R.string.no))
            .setCancelClick {

            }
            .create()
            .show()
    }
}
