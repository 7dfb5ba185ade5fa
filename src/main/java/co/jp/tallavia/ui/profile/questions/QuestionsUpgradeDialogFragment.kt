/*
 * Shows a dialog that lists a question's answer values as checkable rows, pre-checks the answers
 * given by title, and returns the checked titles through a callback when the user confirms.
 * newInstance puts all state into fields before the dialog is built. onCreateDialog then inflates
 * the layout and runs configureViews. configureViews turns titles into row indexes for the adapter
 * and turns the adapter's selected indexes back into titles on Yes.
 */
package co.jp.tallavia.ui.profile.questions

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import co.jp.tallavia.R
import co.jp.tallavia.adapter.GenericCheckedAdapter
import co.jp.tallavia.databinding.FragmentDialogQuestionsBinding
import co.jp.tallavia.model.member_setting.Question
import co.jp.tallavia.model.member_setting.Value
import co.jp.tallavia.utils.extensions.getDp
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class QuestionsUpgradeDialogFragment : DialogFragment() {
    companion object {
        /**
         * State is kept in plain fields, not fragment arguments, so it lives only on this
         * instance.
         */
        fun newInstance(question: Question, layoutID: Int, data: ArrayList<Value>, listSelected: List<String>, callback: (List<String>) -> Unit): QuestionsUpgradeDialogFragment {
            val f = QuestionsUpgradeDialogFragment()
            f.question = question
            f.layoutID = layoutID
            f.data = data
            f.callback = callback
            // addAll copies the titles into the fragment's own list, so later changes to the
            // caller's list do not reach the dialog.
            f.listSelected.addAll(listSelected)
            return f
        }
    }

    lateinit var binding: FragmentDialogQuestionsBinding
    private var callback: ((List<String>) -> Unit)? = null
    lateinit var question: Question
    var data: MutableList<Value> = arrayListOf()
    var layoutID: Int = R.layout.item_dialog_question_checkbox
    /**
     * Koin resolves the adapter lazily on first access, passing layoutID. The first access is in
     * configureViews, after newInstance has already set layoutID.
     */
    private val adapter: GenericCheckedAdapter<Value> by inject {
        parametersOf(layoutID)
    }
    private val listSelected: MutableList<String> = mutableListOf()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Recreated by the system (rotation, process restore) it has no question or callback, so it
        // closes.
        if (!::question.isInitialized) {
            dismiss()
            return super.onCreateDialog(savedInstanceState)
        }
        val mBuilder = AlertDialog.Builder(requireActivity(), R.style.AppDialogTheme)
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_dialog_questions, null, false)
        mBuilder.setView(binding.root)
        configureViews()
        configureViewModel()
        return mBuilder.create()
    }

    fun configureViews() {
        binding.lifecycleOwner = this
        binding.tvtitle.text = question.question
        binding.listQuestion.adapter = adapter
        when (question.question_id) {
            17 -> {

            }

            18 -> {

            }
        }
        // Long lists are capped at the height of six rows
        if(data.size > 8){
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.height = 58.getDp() * 6
            binding.listQuestion.layoutParams = layoutParams
        }

        // Selection indexes are positions in data, so they stay valid only while data keeps its
        // order.
        adapter.setListSelected(getIndexByValue(listSelected))
        adapter.setData(data)
        binding.btnYes.setOnClickListener {
            // If nothing is checked, the callback receives an empty list.
            callback?.invoke(getAnswerFromIndex(adapter.selected))
            dismiss()
        }
        binding.btnNo.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Matches by title and returns indexes in data order. For example, data [A, B, C] with
     * listSelected [C, A] gives [0, 2]. Titles missing from data are dropped, and a title listed
     * twice adds its index twice.
     */
    fun getIndexByValue(listSelected: List<String>): MutableList<Int> {
        val listNew: MutableList<Int> = mutableListOf()
        data.forEachIndexed { index, value ->
            listSelected.forEach {
                if (value.title == it)
                    listNew.add(index)
            }
        }
        return listNew
    }

    /**
     * Output follows the order of selected, so [2, 0] over [A, B, C] gives [C, A]. An index
     * outside data throws IndexOutOfBoundsException.
     */
    fun getAnswerFromIndex(selected: List<Int>): MutableList<String> {
        val listTitle: MutableList<String> = mutableListOf()
        selected.forEach { item ->
            listTitle.add(data[item].title)
        }
        return listTitle
    }

    fun configureViewModel() {

    }

}
