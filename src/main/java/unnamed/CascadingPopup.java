/*
 * Menu popup state holding the hover handler, a raw list of the menus currently shown, and a view
 * tree observer together with its global layout listener.
 */
package unnamed;

import android.os.Handler;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public class CascadingPopup extends MenuPopupBase {
    public ViewTreeObserver treeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public final Handler hoverHandler;
    public final ArrayList shownMenus = new ArrayList();

    public CascadingPopup(Handler hoverHandler) {
        this.hoverHandler = hoverHandler;
    }
}
