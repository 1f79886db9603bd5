/*
 * Reads SDK_INT_FULL by reflection, falling back to SDK_INT times 100000 when the field is absent,
 * so SDK_INT 34 gives 3400000.
 */
package unnamed;

import android.os.Build;

public class SdkInfo {
    public static int getFullVersion() {
        try {
            return Build.VERSION.class.getField("SDK_INT_FULL").getInt(null);
        } catch (ReflectiveOperationException e) {
            return Build.VERSION.SDK_INT * 100000;
        }
    }
}
