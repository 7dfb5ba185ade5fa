// Stand-in for the androidx data-binding runtime, written for this app's build.
package androidx.databinding;

/** Told by a two-way binding adapter that the bound attribute changed in the view. */
public interface InverseBindingListener {
    void onChange();
}
