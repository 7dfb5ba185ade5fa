// Stand-in for the androidx data-binding runtime, written for this app's build.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

/** Conversions the generated bindings apply between an expression and an adapter. */
public class Converters {

    /** A color int bound to a drawable attribute becomes a ColorDrawable of that color. */
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
