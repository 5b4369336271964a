package gdtmediation;

/** Plain stand-in for the renamed GDT mediation adapter (ads are not rebuilt). */
public class GdtNativeAd {

    public String tag;
}
