package gdtads;

import com.qq.e.comm.util.AdError;

/** Plain stand-in for the renamed GDT mediation adapter (ads are not rebuilt): an AdError as handed to a listener. */
public class AdErrorInfo {

    public final AdError error;

    public AdErrorInfo(AdError error) {
        this.error = error;
    }
}
