/*
 * Subclass of StateValue that adds nothing beyond its priority.
 */
package unnamed;

public class ReplaceableState extends StateValue {
    public ReplaceableState(int priority) {
        super(priority);
    }
}
