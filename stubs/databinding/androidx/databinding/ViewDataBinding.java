// Stand-in for the androidx data-binding runtime, written for this app's build.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the generated bindings. A subclass finds its views with mapBindings, marks what changed
 * in its dirty flags and calls requestRebind; the pending bindings then run once on the main
 * looper, or at once through executePendingBindings.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {

    /** Tag prefix of a layout's root view, as in "layout/item_user_0". */
    private static final String LAYOUT_TAG_PREFIX = "layout/";

    /** Tag prefix of a bound view inside a layout, as in "binding_3". */
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;

    /** The LiveData observed for each local field id, or null. */
    private final LiveDataListener[] mLocalFieldObservers;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        // androidx puts this off until a root that is not attached to a window is attached again;
        // this stub runs it whatever the root's state.
        executePendingBindings();
    };

    /** Runs the bindings that were held back while the lifecycle owner was not started. */
    private final LifecycleEventObserver mOnStartListener = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) {
            executePendingBindings();
        }
    };

    /** Bindings of included layouts; they rebind through this one. */
    private final List<ViewDataBinding> mContainedBindings = new ArrayList<>();

    private ViewDataBinding mContainingBinding;

    private LifecycleOwner mLifecycleOwner;

    private boolean mPendingRebind;

    private boolean mIsExecutingPendingBindings;

    /** True while a LiveData observer is being added; the value it is handed then is ignored. */
    private boolean mInLiveDataRegisterObserver;

    /**
     * The component is not kept: all of this app's binding adapters are static. localFieldCount is
     * the number of local field ids the subclass observes.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservers = new LiveDataListener[localFieldCount];
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    /** Marks every expression dirty and requests a rebind. */
    public abstract void invalidateAll();

    /** True while some expression, here or in an included binding, is not yet applied. */
    public abstract boolean hasPendingBindings();

    /** Sets the variable with the given BR id; false if this layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    /** Applies the dirty expressions to the views and clears the dirty flags. */
    protected abstract void executeBindings();

    /**
     * Told that the object observed as localFieldId changed (fieldId is the changed property's BR
     * id, 0 for all); returns true if that made some expression dirty.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * Sets the owner whose lifecycle LiveData is observed with; without one, LiveData changes are
     * not observed. While the owner is below STARTED, requested rebinds wait for its ON_START.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        for (LiveDataListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.target.removeObserver(listener);
                listener.observe();
            }
        }
        if (lifecycleOwner != null) {
            // An owner that is already started gets ON_START here, which runs pending bindings.
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * Runs the pending bindings now, on the calling thread: executeBindings if anything is
     * pending, then the included bindings. An included binding defers to the one containing it.
     */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
            // In androidx, included bindings run only when the generated executeBindings calls
            // executeBindingsOn. This stub also runs each one afterwards, and one that has already
            // run finds nothing pending.
            for (ViewDataBinding contained : mContainedBindings) {
                contained.executeBindingsInternal();
            }
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Runs other's pending bindings; used for included bindings from executeBindings. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /**
     * Schedules one executePendingBindings on the main looper; further requests before it runs
     * are merged into it. An included binding asks the binding containing it. While the lifecycle
     * owner is below STARTED nothing is posted: the ON_START listener runs the bindings.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (mLifecycleOwner != null && !mLifecycleOwner.getLifecycle().getCurrentState()
                .isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // androidx posts a Choreographer frame callback for this, so the rebind waits for the next
        // frame; this stub posts straight to the main looper.
        mHandler.post(mRebindRunnable);
    }

    /** Makes included a binding inside this one: its rebinds and executions go through this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
            mContainedBindings.add(included);
        }
    }

    /** Ties root to this binding, so that binding root again returns this binding. */
    protected void setRootTag(View root) {
        // androidx stores the binding under its own tag key (R.id.dataBinding) from API 14 on.
        // This stub uses the plain tag, which replaces whatever tag the root had.
        root.setTag(this);
    }

    /**
     * Observes observable as local field localFieldId, replacing the LiveData observed there
     * before; null only stops observing. Each change calls onFieldChange(localFieldId, observable,
     * 0) and, when that returns true, requestRebind. Returns true if the registration changed.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        LiveDataListener current = mLocalFieldObservers[localFieldId];
        if (current != null && current.target == observable) {
            return false;
        }
        if (current != null) {
            current.target.removeObserver(current);
            mLocalFieldObservers[localFieldId] = null;
        }
        if (observable == null) {
            return current != null;
        }
        LiveDataListener listener = new LiveDataListener(localFieldId, observable);
        mLocalFieldObservers[localFieldId] = listener;
        mInLiveDataRegisterObserver = true;
        try {
            listener.observe();
        } finally {
            mInLiveDataRegisterObserver = false;
        }
        return true;
    }

    /** Observes one LiveData for one local field id, bound to the binding's lifecycle owner. */
    private class LiveDataListener implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> target;

        LiveDataListener(int localFieldId, LiveData<?> target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        void observe() {
            if (mLifecycleOwner != null) {
                target.observe(mLifecycleOwner, this);
            }
        }

        @Override
        public void onChanged(Object value) {
            // The value a new observer is handed was just read by the executeBindings adding it.
            if (!mInLiveDataRegisterObserver && onFieldChange(localFieldId, target, 0)) {
                requestRebind();
            }
        }
    }

    /** The color resource resourceId in view's theme. */
    protected static int getColorFromResource(View view, int resourceId) {
        // Context.getColor needs API 23. androidx falls back to Resources.getColor on older
        // versions, and this stub does not.
        return view.getContext().getColor(resourceId);
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /** The value, or false for null. */
    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    /** The value, or 0 for null. */
    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    /** Inflates layoutId; used by the generated XBinding.inflate methods. */
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /** Binds an inflated layoutId; used by the generated XBinding.bind methods. */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Walks the view tree under root and returns the views of a layout by binding slot: the root
     * (tag "layout/NAME_N") in slot 0, each view tagged "binding_K" in slot K, each untagged view
     * whose id viewsWithIds maps in that slot, and each included data-binding layout as its
     * binding in the slot includes gives it. A slot keeps the first view found for it.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds,
            boolean isRoot) {
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && tagString != null && tagString.startsWith(LAYOUT_TAG_PREFIX)) {
            index = 0;
        } else if (tagString != null && tagString.startsWith(BINDING_TAG_PREFIX)) {
            index = parseIndex(tagString.substring(BINDING_TAG_PREFIX.length()));
            if (index >= bindings.length) {
                index = -1;
            }
            if (index >= 0 && includes != null && bindIncludeInSlot(bindingComponent, view,
                    bindings, includes, index)) {
                return;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Object childTag = child.getTag();
            if (childTag instanceof String && ((String) childTag).startsWith(LAYOUT_TAG_PREFIX)) {
                // The root of an included data-binding layout: the tags below it are its own.
                bindInclude(bindingComponent, child, (String) childTag, bindings, includes, index);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /**
     * Binds child, the root of an included layout tagged "layout/NAME_N", into the first free
     * slot that includes gives layout NAME: under the view in slot parentIndex if it has one, else
     * under any view.
     */
    private static void bindInclude(DataBindingComponent bindingComponent, View child,
            String childTag, Object[] bindings, IncludedLayouts includes, int parentIndex) {
        if (includes == null) {
            return;
        }
        String name = childTag.substring(LAYOUT_TAG_PREFIX.length());
        int underscore = name.lastIndexOf('_');
        if (underscore > 0 && parseIndex(name.substring(underscore + 1)) >= 0) {
            name = name.substring(0, underscore);
        }
        if (parentIndex >= 0 && bindIncludeUnder(bindingComponent, child, name, bindings,
                includes, parentIndex)) {
            return;
        }
        // Unlike androidx, which matches an include only under the slot of the view containing it,
        // this also tries the include lists of every other slot.
        for (int parent = 0; parent < includes.layouts.length; parent++) {
            if (bindIncludeUnder(bindingComponent, child, name, bindings, includes, parent)) {
                return;
            }
        }
    }

    private static boolean bindIncludeUnder(DataBindingComponent bindingComponent, View child,
            String name, Object[] bindings, IncludedLayouts includes, int parent) {
        String[] names = includes.layouts[parent];
        for (int k = 0; names != null && k < names.length; k++) {
            int slot = includes.indexes[parent][k];
            if (names[k].equals(name) && bindings[slot] == null) {
                bindings[slot] = DataBindingUtil.bind(bindingComponent, child,
                        includes.layoutIds[parent][k]);
                return true;
            }
        }
        return false;
    }

    /**
     * For a view tagged "binding_K" where K is an include slot: retags it as the included
     * layout's root, which that layout's mapper requires, and binds it into slot K. False if K is
     * not an include slot.
     */
    private static boolean bindIncludeInSlot(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, int slot) {
        for (int parent = 0; parent < includes.indexes.length; parent++) {
            int[] slots = includes.indexes[parent];
            for (int k = 0; slots != null && k < slots.length; k++) {
                if (slots[k] == slot) {
                    if (bindings[slot] == null) {
                        view.setTag(LAYOUT_TAG_PREFIX + includes.layouts[parent][k] + "_0");
                        bindings[slot] = DataBindingUtil.bind(bindingComponent, view,
                                includes.layoutIds[parent][k]);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /** The non-negative number s spells in decimal digits, or -1. */
    private static int parseIndex(String s) {
        if (s.isEmpty() || s.length() > 9) {
            return -1;
        }
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) < '0' || s.charAt(i) > '9') {
                return -1;
            }
        }
        return Integer.parseInt(s);
    }

    /**
     * The data-binding layouts that a layout includes, by the binding slot of the view they are
     * included under.
     */
    protected static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /**
         * Under the view in slot index, layout layouts[k] (resource layoutIds[k]) is included and
         * its binding goes to slot indexes[k].
         */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
