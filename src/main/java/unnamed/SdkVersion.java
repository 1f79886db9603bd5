/*
 * Returns SDK_INT times 100000 below SDK 36 (35 gives 3500000), and SdkInfo.getFullVersion() from
 * 36 on.
 */
package unnamed;

import android.os.Build;

public abstract class SdkVersion {
    public static int getSdkVersionCode() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 36) {
            return sdkInt * 100000;
        }
        return SdkInfo.getFullVersion();
    }
}
