/*
 * Shows a modal confirmation with an optional icon, an optional message, an OK button and an
 * optional cancel button, all configured through the nested Builder. Builder setters chain through
 * apply, and create hands the builder itself to the dialog. The dialog's init sets up the window,
 * inflates the layout, looks up the views, then calls setUI to copy the builder's values onto
 * them. Both buttons dismiss the dialog before running their stored callback.
 */
package co.jp.tallavia.utils.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import co.jp.tallavia.R

class ConfirmDialog(context: Context, private val builder: Builder) : Dialog(context) {

    private val ivIcon: ImageView
    private val tvMessage: TextView
    private val btnOk: TextView
    private val btnCancel: TextView

    init {
        // Must run before setContentView, since Android refuses window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_confirm)

        ivIcon = findViewById(R.id.iv_icon)
        tvMessage = findViewById(R.id.message)
        btnOk = findViewById(R.id.btnOk)
        btnCancel = findViewById(R.id.btnCancel)

        setUI()
    }

    fun setUI() {
        // Icon and message are only made visible when set; otherwise the layout's own default
        // visibility stays, and a later call to setUI never hides a view already shown.
        builder.mIcon?.let {
            ivIcon.setImageResource(it)
            ivIcon.visibility = View.VISIBLE
        }

        builder.mMessage?.let {
            tvMessage.text = it
            tvMessage.visibility = View.VISIBLE
        }

        btnOk.text = builder.mTextOk
        btnOk.setOnClickListener {
            dismiss()
            builder.mOkClick?.invoke()
        }

        // The cancel button is only made visible when a label is given, but its click listener
        // below is attached either way.
        builder.mTextCancel?.let {
            btnCancel.text = it
            btnCancel.visibility = View.VISIBLE
        }

        btnCancel.setOnClickListener {
            dismiss()
            builder.mCancelClick?.invoke()
        }
    }

    /**
     * Every field can also be set directly, since they are public vars, and mTextOk is resolved
     * from the context when the Builder is constructed.
     */
    data class Builder(
        val mContext: Context,
        var mIcon: Int? = null,
        var mMessage: String? = null,
        var mTextOk: String = mContext.getString(R.string.ok),
        var mTextCancel: String? = null,
        var mOkClick: (() -> Unit)? = null,
        var mCancelClick: (() -> Unit)? = null
    ) {
        fun setIcon(titleIcon: Int?) = apply { mIcon = titleIcon }
        fun setMessage(message: String) = apply { mMessage = message }
        fun setOkClick(action: (() -> Unit)?) = apply { mOkClick = action }
        fun setTextOk(text: String) = apply { mTextOk = text }
        fun setCancelClick(action: (() -> Unit)?) = apply { mCancelClick = action }
        fun setTextCancel(text: String) = apply { mTextCancel = text }
        fun create() = ConfirmDialog(mContext, this)
    }
}
