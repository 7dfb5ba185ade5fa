/*
 * Password field with an eye icon drawn at the end. It starts with the text masked and the
 * visibility_on icon. Lifting a finger over the icon switches between masked and visible input
 * types and swaps the icon to match. The caret stays after the last character, and the touch is
 * reported as a click. Touches anywhere else go to the normal EditText handling.
 */
package co.jp.tallavia.utils.custom

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import co.jp.tallavia.R

class PasswordEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) :
AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        setCompoundDrawablesWithIntrinsicBounds(
            null, null, ContextCompat.getDrawable(context,
                R.drawable.visibility_on), null)
        inputType = InputType.TYPE_CLASS_TEXT.or(InputType.TYPE_TEXT_VARIATION_PASSWORD)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            compoundDrawables[2]?.let {
                // The hit area runs from the icon's left edge to the view's right edge. For
                // example, a width of 600, end padding of 24 and an icon 48 wide give taps at x ≥
                // 528.
                val wideLeft: Int = this.width.minus(this.paddingEnd).minus(it.bounds.width())
                if (event.x >= wideLeft) {
                    // The visible-password variation has every bit of the combined mask set, while
                    // the plain password variation lacks one of them. So this is true only when
                    // the text is currently shown.
                    val isVisiblePassword: Boolean =
                        this.inputType and (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD.or(InputType.TYPE_TEXT_VARIATION_PASSWORD)) ==
                                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD.or(InputType.TYPE_TEXT_VARIATION_PASSWORD)

                    // Switches to the opposite state, and the icon below is chosen from the same
                    // pre-switch flag.
                    this.inputType =
                        if (isVisiblePassword)
                            InputType.TYPE_CLASS_TEXT.or(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                        else
                            InputType.TYPE_CLASS_TEXT.or(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                    this.setCompoundDrawablesWithIntrinsicBounds(null,
                        null,
                        ContextCompat.getDrawable(this.context, if (isVisiblePassword)
                            R.drawable.visibility_on
                        else R.drawable.visibility_off),
                        null
                    )
                    this.setSelection(text?.length ?: 0)
                    performClick()
                    // Returning true consumes the touch, so the base class does not also handle
                    // this release.
                    return true
                }
            }

        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }


}
