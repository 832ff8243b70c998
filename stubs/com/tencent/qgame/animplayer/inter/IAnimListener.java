// Stand-in for the VAP animation player (com.tencent.qgame.animplayer), which no registry serves
// and whose GL video renderer cannot run here: a plain stand-in view that reads the video's size
// and length and reports start, progress and completion to its listener on that timeline.
package com.tencent.qgame.animplayer.inter;

import com.tencent.qgame.animplayer.AnimConfig;

public interface IAnimListener {
    default boolean onVideoConfigReady(AnimConfig config) {
        return true;
    }

    void onVideoStart();

    void onVideoRender(int frameIndex, AnimConfig config);

    void onVideoComplete();

    void onVideoDestroy();

    void onFailed(int errorType, String errorMsg);
}
