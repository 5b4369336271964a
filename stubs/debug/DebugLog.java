package debug;

import android.util.Log;

/** Stand-in for the renamed SDK's debug log (not served): logs to android.util.Log. */
public class DebugLog {

    public static void log(String message, Object value) {
        Log.d("DebugLog", message + value);
    }
}
