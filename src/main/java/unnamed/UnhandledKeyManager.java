/*
 * Finds the view that handles an unhandled key event by searching depth-first from the last child
 * index to the first, so a view gets its turn only after none of its descendants handled the
 * event. Only views in attachedViews are visited. For each one, the most recently added listener
 * in its listener tag is dispatched, and the first view whose dispatch returns true is returned,
 * or null if there is none.
 */
package unnamed;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.britao.yousee.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyManager {
    public WeakReference currentRoot;
    public static final ArrayList listeners = new ArrayList();
    public WeakHashMap attachedViews = null;
    public SparseArray viewData = null;

    public final View findUnhandledKeyView(View view, KeyEvent event) {
        WeakHashMap attached = this.attachedViews;
        // A view missing from attachedViews ends the search for its whole subtree, not just for
        // itself.
        if (attached != null && attached.containsKey(view)) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int index = viewGroup.getChildCount() - 1; index >= 0; index--) {
                    View found = findUnhandledKeyView(viewGroup.getChildAt(index), event);
                    if (found != null) {
                        return found;
                    }
                }
            }
            ArrayList keyListeners = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
            if (keyListeners != null) {
                int last = keyListeners.size() - 1;
                if (last >= 0) {
                    if (UnhandledKeyDispatch.dispatch(keyListeners.get(last), view, event)) {
                        return view;
                    }
                }
            }
        }
        return null;
    }
}
