// Stand-in for Tencent's LiteAV live video SDK (TRTC, rtmp, live2, liteav), whose native engine
// cannot run here: a plain stand-in without media or network that keeps the state the code sets
// and answers its calls through the same listeners, so that the code using it can run.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
