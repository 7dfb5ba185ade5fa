package co.jp.tallavia.ui.chat.utils

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import co.jp.tallavia.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The chat's attachment sheet: image, camera, location and PDF, and the attachment button that
 * closes it. Built like OptionBottomDialog: `Builder(activity).create()`, then the actions, then
 * `show()`.
 */
class AttachmentBottomDialog private constructor(activity: Activity) :
    BottomSheetDialog(activity, R.style.CustomBottomSheetDialog) {

    class Builder(val activity: Activity) {
        /**
         * Null until create() runs; before that every other call does nothing.
         */
        var dialog: AttachmentBottomDialog? = null

        fun setActionImage(action: () -> Unit) = setAction(R.id.btn_image, action)

        fun setActionCamera(action: () -> Unit) = setAction(R.id.btn_camera, action)

        fun setActionLocation(action: () -> Unit) = setAction(R.id.btn_location, action)

        fun setActionPDF(action: () -> Unit) = setAction(R.id.btn_pdf, action)

        private fun setAction(id: Int, action: () -> Unit): Builder {
            // A view id missing from the sheet is skipped quietly. A later call for the same id
            // replaces the earlier action.
            dialog?.findViewById<View>(id)?.setOnClickListener { action() }
            return this
        }

        fun show() {
            dialog?.show()
        }

        fun dismiss() {
            dialog?.dismiss()
        }

        /**
         * Must come first: the actions are set on the views of the dialog it makes.
         */
        fun create(): Builder {
            val sheet = AttachmentBottomDialog(activity)
            // A transparent window lets the sheet layout's own background and shape show.
            sheet.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            sheet.setContentView(activity.layoutInflater.inflate(R.layout.bottom_dialog_attachment, null))
            sheet.setCanceledOnTouchOutside(true)
            // The attachment button inside the sheet only closes it.
            sheet.findViewById<View>(R.id.btn_attachment)?.setOnClickListener { sheet.dismiss() }
            dialog = sheet
            return this
        }
    }
}
