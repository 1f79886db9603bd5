/*
 * Holds a shared UUID constant named DEFAULT.
 */
package unnamed;

import java.util.UUID;

public final class UuidConstants {
    public static final UUID DEFAULT = new UUID(0L, 0L);
}
