/*
 * Shows a news popup dialog for one Data item passed in through newInstance. The layout is
 * inflated with data binding, and after a one-second pause the item is bound and the three tap
 * targets are wired up. Close only dismisses the dialog. OK dismisses it and, when the checkbox is
 * ticked, stores the item's id under "pref_news_popup_id". Tapping the image opens the item's url
 * with an ACTION_VIEW intent.
 */
package co.jp.tallavia.ui.news

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import co.jp.tallavia.R
import co.jp.tallavia.base.BaseDialogFragment
import co.jp.tallavia.databinding.FragmentDialogNewsPopupBinding
import co.jp.tallavia.model.news_popup.Data
import co.jp.tallavia.utils.AppPreference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewsPopupDialogFragment : BaseDialogFragment() {

    companion object {
        /**
         * The item is kept in a field rather than in fragment arguments, so a fragment the system
         * recreates has it uninitialized.
         */
        fun newInstance(data: Data) = NewsPopupDialogFragment().apply {
            this.data = data
        }
    }

    lateinit var binding: FragmentDialogNewsPopupBinding
    lateinit var data: Data

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_dialog_news_popup, container, false
            )
        configureViews()
        configureViewModel()
        return binding.root
    }

    fun configureViews() {
        binding.lifecycleOwner = this
        // This dismisses at once when data was never set, but execution still reaches the launch
        // below.
        if (!::data.isInitialized) {
            dismiss()
        }

        lifecycleScope.launch {
            // After the delay, the check is repeated so that the early return keeps everything
            // below from reading the uninitialized field.
            delay(1000)
            if (!::data.isInitialized) {
                dismiss()
                return@launch
            }
            binding.apply {
                data = this@NewsPopupDialogFragment.data
                ivClose.setOnClickListener { dismiss() }
                ivOk.setOnClickListener {
                    dismiss()
                    if (cbNotShow.isChecked)
                        AppPreference.getInstance(requireContext())
                            .putInt("pref_news_popup_id", this@NewsPopupDialogFragment.data.id)
                }
                ivNews.setOnClickListener {
                    // The url is parsed exactly as the item holds it.
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(this@NewsPopupDialogFragment.data.url))
                    context?.startActivity(browserIntent)
                }
            }
        }
    }

    fun configureViewModel() {}
}
