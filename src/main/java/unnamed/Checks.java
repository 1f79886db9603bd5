/*
 * Static argument and state checks that throw without a message, a null-safe equality test, and a
 * shared marker that AtomicState stores in place of null.
 */
package unnamed;

public final class Checks {
    public static final Symbol NULL_SYMBOL = new Symbol("NULL");

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static boolean isEqual(Object first, Object second) {
        // Null equals only null; otherwise first.equals(second) decides.
        return first == null ? second == null : first.equals(second);
    }
}
