/*
 * Opens a full-screen dialog with a close button and loads the stored tutorial HTML into its
 * WebView once, in onCreateView.
 */
package co.jp.tallavia.ui.stamp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import co.jp.tallavia.databinding.FragmentDialogStampTutorialBinding
import co.jp.tallavia.utils.STAMP_TUTORIAL
import co.jp.tallavia.utils.custom.loadHtmlData

/**
 * Full-screen dialog with the shop's stamp tutorial (the HTML the splash stored in STAMP_TUTORIAL)
 * and a close button.
 */
class StampTutorialDialogFragment : DialogFragment() {

    lateinit var binding: FragmentDialogStampTutorialBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A theme of 0 keeps the default dialog theme without a title bar.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogStampTutorialBinding.inflate(inflater, container, false)
        binding.ivClose.setOnClickListener { dismiss() }
        loadHtmlData(binding.webView, STAMP_TUTORIAL)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog's window exists, to stretch it over the whole screen in
        // both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
