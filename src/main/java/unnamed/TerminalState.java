/*
 * StateValue subtype built from a priority that later ReplaceableState entries do not displace.
 */
package unnamed;

public class TerminalState extends StateValue {
    public TerminalState(int priority) {
        super(priority);
    }
}
