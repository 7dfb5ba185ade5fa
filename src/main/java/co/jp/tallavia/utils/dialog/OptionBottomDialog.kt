/*
 * Builds a bottom sheet with a title, up to three action rows and a cancel row, all taken from one
 * layout. Builder.create() must run before any setter, because each setter reaches its views
 * through the dialog field, and until then the safe calls make every setter do nothing. Each
 * setter fills one row and makes it and its divider visible, then returns the builder so calls can
 * be chained. show() and dismiss() pass through to the current dialog.
 */
package co.jp.tallavia.utils.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.jp.tallavia.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class OptionBottomDialog private constructor(activity: Activity) :
    BottomSheetDialog(activity, R.style.CustomBottomSheetDialog) {

    class Builder(val activity: Activity) {
        /**
         * Null until create(), and each call to create() replaces it with a new dialog, so setters
         * apply only to the latest one.
         */
        var dialog: OptionBottomDialog? = null

        /**
         * The title and the divider below it become visible together.
         */
        fun setTitle(title: String?): Builder {
            val tvTitle: TextView? = dialog?.findViewById(R.id.tvTitle)
            tvTitle?.text = title
            tvTitle?.visibility = View.VISIBLE
            dialog?.findViewById<View>(R.id.dividerTitle)?.visibility = View.VISIBLE
            return this
        }

        fun setActionOne(text: String?, colorId: Int = 0, onClickListener: View.OnClickListener?): Builder {
            val tv: TextView? = dialog?.findViewById(R.id.tvActionOne)
            tv?.text = text
            // Without a colorId (0) the layout's text colour stays.
            if (colorId != 0) tv?.setTextColor(ContextCompat.getColor(activity, colorId))
            tv?.setOnClickListener(onClickListener)
            tv?.visibility = View.VISIBLE
            dialog?.findViewById<View>(R.id.dividerOne)?.visibility = View.VISIBLE
            return this
        }

        /**
         * Changes only the text, so visibility and the click listener stay as earlier calls left
         * them.
         */
        fun setTextActionOne(text: String?): Builder {
            val tv: TextView? = dialog?.findViewById(R.id.tvActionOne)
            tv?.text = text
            return this
        }

        /**
         * Unlike setActionOne, colorId is always resolved, so 0 or any other id that is not a
         * colour resource makes ContextCompat.getColor throw.
         */
        fun setActionTwo(text: String?, colorId: Int, onClickListener: View.OnClickListener): Builder {
            val tv: TextView? = dialog?.findViewById(R.id.tvActionTwo)
            tv?.text = text
            tv?.setTextColor(ContextCompat.getColor(activity, colorId))
            tv?.setOnClickListener(onClickListener)
            tv?.visibility = View.VISIBLE
            dialog?.findViewById<View>(R.id.dividerTwo)?.visibility = View.VISIBLE
            return this
        }

        /**
         * No divider is shown for this row.
         */
        fun setActionThree(text: String?, colorId: Int, onClickListener: View.OnClickListener): Builder {
            val tv: TextView? = dialog?.findViewById(R.id.tvActionThree)
            tv?.text = text
            tv?.setTextColor(ContextCompat.getColor(activity, colorId))
            tv?.setOnClickListener(onClickListener)
            tv?.visibility = View.VISIBLE
            return this
        }

        /**
         * Replaces the default listener that create() sets on the cancel row, which closes the
         * dialog.
         */
        private fun setCancel(text: String?, onClickListener: View.OnClickListener?): Builder {
            val tv: TextView? = dialog?.findViewById(R.id.tvCancel)
            tv?.text = text
            tv?.setOnClickListener(onClickListener)
            return this
        }

        fun show() {
            this.dialog?.show()
        }

        fun dismiss() {
            this.dialog?.dismiss()
        }

        fun create(): Builder {
            dialog = OptionBottomDialog(activity)
            val view = activity.layoutInflater.inflate(R.layout.bottom_sheet_dialog_option, null)
            // The !! throws if the dialog has no window.
            dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.setContentView(view)
            dialog?.dismiss()
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(true)
            // The cancel row closes the dialog unless setCancel later replaces this listener.
            dialog?.findViewById<TextView>(R.id.tvCancel)?.setOnClickListener {
                dialog?.dismiss()
            }
            return this
        }
    }
}
