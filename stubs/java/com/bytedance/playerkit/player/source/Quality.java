// Stand-in for the player library (com.bytedance.playerkit): plays nothing, moves a clock.
package com.bytedance.playerkit.player.source;

public class Quality {
    private int mQualityRes;

    public int getQualityRes() {
        return mQualityRes;
    }

    public void setQualityRes(int qualityRes) {
        mQualityRes = qualityRes;
    }
}
