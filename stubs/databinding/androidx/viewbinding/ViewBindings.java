// Stand-in for the androidx view-binding runtime, written for this app's build.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Lookup used by the generated view-binding classes. */
public class ViewBindings {

    /**
     * Finds the view with the given id among the descendants of rootView; rootView itself is not
     * considered. Returns null when rootView is not a ViewGroup or no descendant has the id.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
