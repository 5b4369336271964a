package splashcallback;

/** Plain stand-in for the renamed splash ad SDK (ads are not rebuilt). */
public interface SplashAdCallback {

    void onSkip();
}
