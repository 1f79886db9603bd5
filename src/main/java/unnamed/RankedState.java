/*
 * StateValue subclass that only passes its priority up.
 */
package unnamed;

public class RankedState extends StateValue {
    public RankedState(int priority) {
        super(priority);
    }
}
