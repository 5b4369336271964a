package stark.common.core.appconfig;

import android.app.Activity;

import com.blankj.utilcode.util.SPStaticUtils;

/** Stand-in for the maker's SDK (not served): the app's ad settings, stored under the keys below. */
public class AppConfigManager {

    public static final String KEY_AD_HIDDEN = "key_ad_hidden";
    public static final String KEY_SPLASH_AD_ENABLED = "key_splash_ad_enabled";
    private static final AppConfigManager instance = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return instance;
    }

    public boolean isAdHidden(Activity activity) {
        return SPStaticUtils.getBoolean(KEY_AD_HIDDEN, false);
    }

    public boolean isSplashAdEnabled() {
        return SPStaticUtils.getBoolean(KEY_SPLASH_AD_ENABLED, true);
    }
}
