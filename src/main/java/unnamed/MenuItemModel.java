/*
 * Menu item whose subMenu is null when it has no submenu to open.
 */
package unnamed;

public class MenuItemModel {
    public SubMenuModel subMenu;
}
