package stark.common.core.splash;

import android.app.Activity;

/** Plain stand-in for the maker's splash screen (not served). */
public class ADBaseSplashActivity extends Activity {
}
