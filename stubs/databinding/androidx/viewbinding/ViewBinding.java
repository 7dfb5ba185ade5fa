// Stand-in for the androidx view-binding runtime, written for this app's build.
package androidx.viewbinding;

import android.view.View;

/** A generated binding: the views of one layout, reachable from its root view. */
public interface ViewBinding {
    View getRoot();
}
