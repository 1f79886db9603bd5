/*
 * Menu that forwards close and submenu-open requests to its registered callbacks.
 */
package unnamed;

import java.util.ArrayList;

public class MenuModel {
    public final ArrayList<MenuCallback> callbacks = new ArrayList<>();

    public MenuModel getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        // Every callback hears the close, in the order the callbacks were added.
        for (MenuCallback callback : callbacks) {
            callback.onCloseMenu(this, allMenusAreClosing);
        }
    }

    public boolean performItemAction(MenuItemModel item, int flags) {
        if (item.subMenu == null) {
            return false;
        }
        // The first callback to accept the submenu ends the loop, and later callbacks are not
        // asked.
        for (MenuCallback callback : callbacks) {
            if (callback.onOpenSubMenu(item.subMenu)) {
                return true;
            }
        }
        return false;
    }
}
