// Stand-in for the androidx data-binding runtime, written for this app's build.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

/** Binding adapters for CompoundButton. */
public class CompoundButtonBindingAdapter {

    /** android:checked; a button already in that state is left alone, so no listener fires. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
