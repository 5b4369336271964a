package stark.common.basic.device;

import android.os.Build;

/** Stand-in for the maker's SDK (not served): tells a real phone from an emulator or a test host. */
public class DeviceCheckUtil {

    public static boolean isRealUserDevice() {
        String all = (Build.FINGERPRINT + " " + Build.MODEL + " " + Build.HARDWARE + " " + Build.PRODUCT).toLowerCase();
        return !(Build.FINGERPRINT.startsWith("generic") || all.contains("emulator") || all.contains("sdk_gphone")
                || all.contains("goldfish") || all.contains("ranchu") || all.contains("robolectric"));
    }
}
