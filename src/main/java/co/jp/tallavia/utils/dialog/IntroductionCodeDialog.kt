/*
 * Collects an introduction code in a full-screen dialog that the back key and outside touches
 * cannot close. Builder holds the button label and callbacks, and create passes it into the
 * dialog. Init sizes the window, inflates the layout, looks up the views, attaches a watcher that
 * hides the error on each edit, then calls setUI. OK leaves the dialog open, so the caller reads
 * code and either dismisses or calls showError; the user's next edit clears that error. Cancel
 * dismisses and then runs its callback.
 */
package co.jp.tallavia.utils.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import co.jp.tallavia.R

class IntroductionCodeDialog(context: Context, private val builder: Builder) : Dialog(context) {

    private val edIntroductionCode: EditText
    private val btnOk: TextView
    private val btnCancel: TextView
    private val tvError: TextView

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Stretches the window to the full screen in both directions.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(R.layout.dialog_introduction_code)
        // With both flags off, only the cancel button or the caller's own dismiss call closes the
        // dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        edIntroductionCode = findViewById(R.id.et_introduction_code)
        btnOk = findViewById(R.id.btnOk)
        btnCancel = findViewById(R.id.btnCancel)
        tvError = findViewById(R.id.tv_error)
        edIntroductionCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Fires after any change to the text, including ones set from code, so a shown error
            // disappears as soon as the field changes.
            override fun afterTextChanged(s: Editable?) {
                hideError()
            }
        })
        setUI()
    }

    fun setUI() {

        btnOk.text = builder.mTextOk
        // The dialog stays open on OK so the caller can show an error for an invalid code
        btnOk.setOnClickListener {
            // Caller must call dismiss itself once the code is accepted, typically reading code
            // and calling showError otherwise.
            builder.mOkClick?.invoke()
        }

        // Unlike OK, cancel closes the dialog first, so the callback runs with it already
        // dismissed.
        btnCancel.setOnClickListener {
            dismiss()
            builder.mCancelClick?.invoke()
        }
    }

    /**
     * Read fresh from the field on each access, untrimmed, and empty when nothing was typed.
     */
    val code: String get() = edIntroductionCode.text.toString()

    /**
     * Stays visible until the next text change calls hideError.
     */
    fun showError(messageError: String) {
        tvError.visibility = View.VISIBLE
        tvError.text = messageError
    }

    /**
     * GONE rather than INVISIBLE, so the error takes no space while hidden.
     */
    fun hideError() {
        tvError.visibility = View.GONE
    }

    data class Builder(
        val mContext: Context,
        var mIcon: Int? = null,
        var mTextOk: String = mContext.getString(R.string.ok),
        var mTextCancel: String? = null,
        var mOkClick: (() -> Unit)? = null,
        var mCancelClick: (() -> Unit)? = null
    ) {
        fun setOkClick(action: (() -> Unit)?) = apply { mOkClick = action }
        fun setTextOk(text: String) = apply { mTextOk = text }
        fun setCancelClick(action: (() -> Unit)?) = apply { mCancelClick = action }
        fun setTextCancel(text: String) = apply { mTextCancel = text }
        fun create() = IntroductionCodeDialog(mContext, this)
    }
}
