// Stand-in for the androidx data-binding runtime, written for this app's build.
package androidx.databinding;

/**
 * Supplies instance binding adapters to the generated bindings. All of this app's adapters are
 * static, so the interface has no members.
 */
public interface DataBindingComponent {
}
