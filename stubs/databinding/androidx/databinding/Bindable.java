// Stand-in for the androidx data-binding runtime, written for this app's build.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks a binding variable or property whose changes are reported by id (see BR). */
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Bindable {
}
