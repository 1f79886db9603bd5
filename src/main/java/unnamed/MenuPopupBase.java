/*
 * Abstract popup base declaring no members, extended by CascadingPopup and StandardPopup.
 */
package unnamed;

public abstract class MenuPopupBase {
}
