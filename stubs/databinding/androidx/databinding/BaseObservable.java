// Stand-in for the androidx data-binding runtime, written for this app's build.
package androidx.databinding;

/**
 * Base of the generated bindings, whose variable setters report the changed variable's BR id.
 * Nothing in this app registers a property-changed callback, so there is no listener to tell.
 */
public class BaseObservable {

    /** Reports that the property with the given BR id changed. */
    public void notifyPropertyChanged(int fieldId) {
    }
}
