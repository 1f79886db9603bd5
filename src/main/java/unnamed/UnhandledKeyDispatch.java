/*
 * Casts a listener passed as Object to View.OnUnhandledKeyEventListener and returns whether it
 * consumed the key event.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class UnhandledKeyDispatch {
    public static boolean dispatch(Object listener, View view, KeyEvent event) {
        return ((View.OnUnhandledKeyEventListener) listener).onUnhandledKeyEvent(view, event);
    }
}
