/*
 * Deferred hover action that closes the next shown menu, if there is one, and then performs the
 * hovered item on its menu.
 */
package unnamed;

public final class HoverRunnable implements Runnable {
    public final PlatformBridge bridge;
    public final ShownMenu next;
    public final MenuItemModel item;
    public final MenuModel menu;
    public final int kind;

    public HoverRunnable(PlatformBridge bridge, ShownMenu next, MenuItemModel item, MenuModel menu, int kind) {
        this.bridge = bridge;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            // Passes false as allMenusAreClosing to every callback of that menu.
            next.menu.close(false);
        }
        menu.performItemAction(item, 0);
    }
}
