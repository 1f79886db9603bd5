/*
 * Menu popup holding a view tree observer and its global layout listener.
 */
package unnamed;

import android.view.ViewTreeObserver;

public class StandardPopup extends MenuPopupBase {
    public ViewTreeObserver treeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
}
