/*
 * Thin WrapperBase subclass whose constructors forward to the superclass, optionally with a
 * WrappedValue.
 */
package unnamed;

public class BaseWrapper extends WrapperBase {
    public BaseWrapper() {
    }

    public BaseWrapper(WrappedValue wrappedValue) {
        super(wrappedValue);
    }
}
