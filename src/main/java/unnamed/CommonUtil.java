package unnamed;

import android.os.Build;

import java.util.Locale;

/**
 * Static helpers for the SDK level, compact numeric keys, locale-independent lower-casing and
 * null-safe equality.
 */
public final class CommonUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    public static String fieldKey(int n) {
        // Radix 36 uses digits and then letters, so 35 gives "z" and 36 gives "10".
        return Integer.toString(n, Character.MAX_RADIX);
    }

    public static String normalize(String text) {
        // Locale.ROOT keeps the result the same whatever the device's default locale is.
        return text == null ? null : text.toLowerCase(Locale.ROOT);
    }

    public static boolean areEqual(Object first, Object second) {
        return Checks.isEqual(first, second);
    }
}
