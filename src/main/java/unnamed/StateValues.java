/*
 * Shared initial state value with priority 0.
 */
package unnamed;

public final class StateValues {
    public static final StateValue INITIAL = new StateValue(0);
}
