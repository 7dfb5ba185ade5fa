package co.jp.tallavia.generated.callback;

/**
 * The click listener that bindings hand to views for layout click expressions. Each instance only
 * forwards the click, with the source id it was built with, to the binding that owns it; the
 * binding tells its listeners apart by that id.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // Every click passes the id fixed at construction, so one Listener can serve all the
        // clickable views of a layout.
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }

    /**
     * Implemented by the binding; sourceId says which view of its layout was clicked.
     */
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
