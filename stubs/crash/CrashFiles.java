package crash;

import android.content.Context;

import java.io.File;

/** Small working replacement for the renamed crash SDK (not served). */
public class CrashFiles {

    /** The crash folder in the app's files. */
    public static File getCrashDir(Context context) {
        return new File(context.getFilesDir(), "npth");
    }
}
