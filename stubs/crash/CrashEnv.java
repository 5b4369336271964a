package crash;

import android.content.Context;

/** Small working replacement for the renamed crash SDK (not served): the context it was started with. */
public class CrashEnv {

    public static Context context;
}
