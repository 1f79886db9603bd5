/*
 * Attach-state listener that, when its view leaves the window, unregisters a popup's global layout
 * listener and then removes itself from the view. A type of 0 treats the popup as a
 * CascadingPopup, and any other value treats it as a StandardPopup. Attaching does nothing for
 * either type. A type that doesn't match the popup's class throws ClassCastException on detach.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class GlobalLayoutDetacher implements View.OnAttachStateChangeListener {
    public final int type;
    public final MenuPopupBase popup;

    public GlobalLayoutDetacher(MenuPopupBase popup, int type) {
        this.type = type;
        this.popup = popup;
    }

    private final void onAttachedCascading(View view) {
    }

    private final void onAttachedStandard(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        switch (this.type) {
            case 0:
                CascadingPopup cascadingPopup = (CascadingPopup) this.popup;
                ViewTreeObserver treeObserver = cascadingPopup.treeObserver;
                if (treeObserver != null) {
                    // A dead observer can't remove listeners, so the view's current observer
                    // replaces it and is stored back on the popup before the removal.
                    if (!treeObserver.isAlive()) {
                        cascadingPopup.treeObserver = view.getViewTreeObserver();
                    }
                    cascadingPopup.treeObserver.removeGlobalOnLayoutListener(cascadingPopup.layoutListener);
                }
                // Unregistering itself means this listener won't run on later detaches unless it
                // is added again.
                view.removeOnAttachStateChangeListener(this);
                return;
            default:
                StandardPopup standardPopup = (StandardPopup) this.popup;
                ViewTreeObserver standardObserver = standardPopup.treeObserver;
                if (standardObserver != null) {
                    if (!standardObserver.isAlive()) {
                        standardPopup.treeObserver = view.getViewTreeObserver();
                    }
                    standardPopup.treeObserver.removeGlobalOnLayoutListener(standardPopup.layoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
        }
    }
}
