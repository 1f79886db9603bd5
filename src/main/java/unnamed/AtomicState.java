/*
 * Holds one volatile value that callers swap atomically through a shared field updater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class AtomicState {
    /**
     * newUpdater finds the field by the name "value" and needs it volatile, so renaming the field
     * or dropping volatile makes class initialisation fail.
     */
    public static final AtomicReferenceFieldUpdater<AtomicState, Object> VALUE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(AtomicState.class, Object.class, "value");
    public volatile Object value;

    // Null is stored as NULL_SYMBOL, as the readers expect.
    public AtomicState(Object initial) {
        this.value = initial == null ? Checks.NULL_SYMBOL : initial;
    }

    /**
     * Compares by reference, so expect must be the exact stored object, and NULL_SYMBOL when the
     * state was created with null.
     */
    public boolean compareAndSet(Object expect, Object update) {
        return VALUE_UPDATER.compareAndSet(this, expect, update);
    }
}
