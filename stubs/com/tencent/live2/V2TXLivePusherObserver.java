// Stand-in for Tencent's LiteAV live video SDK (TRTC, rtmp, live2, liteav), whose native engine
// cannot run here: a plain stand-in without media or network that keeps the state the code sets
// and answers its calls through the same listeners, so that the code using it can run.
package com.tencent.live2;

import android.os.Bundle;

public abstract class V2TXLivePusherObserver {
    public void onError(int code, String msg, Bundle extraInfo) {
    }

    public void onWarning(int code, String msg, Bundle extraInfo) {
    }

    public void onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus status, String msg, Bundle extraInfo) {
    }

    public void onStatisticsUpdate(V2TXLiveDef.V2TXLivePusherStatistics statistics) {
    }
}
