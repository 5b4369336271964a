package com.qq.e.comm.listeners;

import java.util.Map;

/** Plain stand-in for the GDT ad SDK (ads are not rebuilt). */
public interface ADRewardListener {

    void onReward(Map map);
}
