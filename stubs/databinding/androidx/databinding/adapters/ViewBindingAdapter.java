// Stand-in for the androidx data-binding runtime, written for this app's build.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Binding adapters for View. */
public class ViewBindingAdapter {

    /** android:background. */
    public static void setBackground(View view, Drawable drawable) {
        // Calls setBackground on every API level; the library's adapter uses setBackgroundDrawable
        // below API 16.
        view.setBackground(drawable);
    }
}
