/*
 * Holds the presented menu and its callback, both null until set.
 */
package unnamed;

public class MenuPresenterBase {
    public MenuModel menu;
    public MenuCallback callback;
}
