package gdtmediation;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

/** Plain stand-in for the renamed GDT mediation adapter (ads are not rebuilt). */
public class GdtAdapterInit {

    public MediationInitConfig initConfig;
}
