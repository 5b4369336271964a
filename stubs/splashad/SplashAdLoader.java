package splashad;

import android.widget.FrameLayout;

import splashcallback.SplashAdCallback;
import stark.common.core.splash.ADBaseSplashActivity;

/** Plain stand-in for the renamed splash ad SDK (ads are not rebuilt). */
public interface SplashAdLoader {

    boolean isReady();

    void show(ADBaseSplashActivity activity, FrameLayout container, String placementId, SplashAdCallback callback);
}
