/*
 * Immutable int priority shared by the state value subclasses.
 */
package unnamed;

public class StateValue {
    public final int priority;

    public StateValue(int priority) {
        this.priority = priority;
    }
}
