/*
 * Gives the preference key and a static reader for it, so the picture-level cells and their tests
 * share one key.
 */
package flc.ast.utils;

import com.blankj.utilcode.util.SPStaticUtils;

/**
 * The app's own stored pass; a missing one reads as 1, like the library's passes.
 */
public class GtPrefUtil {

    public static final String KEY_IDIOM_PASS = "key_idiom_pass";

    public static int getIdiomPass() {
        return SPStaticUtils.getInt(KEY_IDIOM_PASS, 1);
    }
}
