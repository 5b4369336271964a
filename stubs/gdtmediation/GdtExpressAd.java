package gdtmediation;

/** Plain stand-in for the renamed GDT mediation adapter (ads are not rebuilt); counts the clicks and exposures notified. */
public class GdtExpressAd {

    public int clicks;
    public int shows;

    public void notifyOnClickAd() {
        clicks++;
    }

    public void notifyOnShowAd() {
        shows++;
    }
}
