/*
 * Holds a window, its sub-decor view and the state of a floating action mode: the popup, its view,
 * a fade animation and the mode itself.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.widget.PopupWindow;

public class CompatDelegate {
    public final Window window;
    public final View subDecor;
    public PopupWindow actionModePopup;
    public View actionModeView;
    /**
     * Reads the popup and view when it runs, not when it is built, so both must be set first; the
     * popup is shown at the top of the window and spans its width.
     */
    public final Runnable showActionModePopup = () -> actionModePopup.showAtLocation(actionModeView, Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
    public ViewPropertyAnimator fadeAnimation;
    public CompatActionMode actionMode;

    public CompatDelegate(Window window, View subDecor) {
        this.window = window;
        this.subDecor = subDecor;
    }
}
