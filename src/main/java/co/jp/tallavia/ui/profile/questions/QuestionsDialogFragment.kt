/*
 * Shows one question as an alert dialog with a checkable list, and seeds the ticks from the parent
 * fragment's ProfileSettingViewModel. newInstance must set question, layoutID and data before the
 * dialog is created. onCreateDialog then inflates the binding, fetches the shared view model and
 * calls configureViews. On confirm, the adapter's selected indexes are converted back to an item
 * and stored in listSelected under the question id, and the map is re-assigned so the change is
 * signalled.
 */
package co.jp.tallavia.ui.profile.questions

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import co.jp.tallavia.R
import co.jp.tallavia.adapter.GenericCheckedAdapter
import co.jp.tallavia.databinding.FragmentDialogQuestionsBinding
import co.jp.tallavia.model.member_setting.Question
import co.jp.tallavia.model.member_setting.Value
import co.jp.tallavia.ui.profile.ProfileSettingViewModel
import co.jp.tallavia.utils.extensions.getPx

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class QuestionsDialogFragment : DialogFragment() {
    lateinit var binding: FragmentDialogQuestionsBinding
    lateinit var question: Question
    var data: MutableList<Value> = ArrayList()

    private lateinit var viewModel: ProfileSettingViewModel

    /**
     * Resolved lazily on first use in configureViews, so it receives the layoutID set by
     * newInstance rather than the default.
     */
    private val adapter by inject<GenericCheckedAdapter<Value>> { parametersOf(layoutID) }

    var layoutID: Int = R.layout.item_dialog_question_checkbox

    companion object {

        fun newInstance(
            question: Question,
            layoutID: Int,
            data: ArrayList<Value>
        ) = QuestionsDialogFragment().apply {
            this.question = question
            this.layoutID = layoutID
            this.data = data
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Recreated by the system (rotation, process restore) it has no question, so it closes.
        if (!::question.isInitialized) {
            dismiss()
            return super.onCreateDialog(savedInstanceState)
        }
        val alertDialogBuilder =
            AlertDialog.Builder(requireActivity(), R.style.AppDialogTheme)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity), R.layout.fragment_dialog_questions, null, false
        )

        // Scoped to the parent fragment, so the selections are shared with it rather than kept per
        // dialog.
        viewModel = ViewModelProvider(requireParentFragment()).get(ProfileSettingViewModel::class.java)

        alertDialogBuilder.setView(binding.root)
        configureViews()
        configureViewModel()
        return alertDialogBuilder.create()
    }

    fun configureViews() {
        binding.lifecycleOwner = this
        binding.tvtitle.text = question.question
        binding.listQuestion.adapter = adapter

        val questionID = question.question_id
        // The map is keyed by the question id as a string; a missing entry passes null on to the
        // converter.
        val selected = viewModel.listSelected.value?.get(questionID.toString())
        val listIndex = viewModel.convertFromItemToListIndex(questionID, selected)

        adapter.setListSelected(listIndex)
        adapter.setData(data)

        // With nine or more items, the list height is capped at six times 58.getPx(), so the
        // remaining rows scroll.
        if (data.size > 8) {
            binding.listQuestion.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    height = 58.getPx() * 6
                }
        }

        binding.btnYes.setOnClickListener {
            viewModel.listSelected.value?.put(
                questionID.toString(),
                viewModel.convertFromListIndexToItem(questionID, adapter.selected)
            )
            // Re-assigning the same map to value is what signals a change; the put above only
            // mutates it in place.
            viewModel.listSelected.value = viewModel.listSelected.value
            dismiss()
        }

        binding.btnNo.setOnClickListener { dismiss() }

    }

    fun configureViewModel() {}
}
