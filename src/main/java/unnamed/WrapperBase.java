/*
 * Holds an optional WrappedValue, which the no-argument constructor leaves null.
 */
package unnamed;

public class WrapperBase {
    public WrappedValue wrappedValue;

    public WrapperBase() {
    }

    public WrapperBase(WrappedValue wrappedValue) {
        this.wrappedValue = wrappedValue;
    }
}
