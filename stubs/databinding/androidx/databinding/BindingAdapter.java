// Stand-in for the androidx data-binding runtime, written for this app's build.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a static method that applies the named layout attributes to a view. The generated
 * bindings call such methods directly.
 */
@Target(ElementType.METHOD)
public @interface BindingAdapter {
    /** The attribute names, in the order of the method's parameters after the view. */
    String[] value();

    /** When false, the adapter is also used if only some of the attributes are set. */
    boolean requireAll() default true;
}
