package app.contract;

import android.content.Context;

import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import app.presenter.LifecycleView;

public interface VideoChatView extends LifecycleView {

    /**
     * optimType enters through initVideo, initPush, changeOptimType and updateOptimType and is
     * read back by getOptimType.
     */
    void initVideo(Context context, int optimSize, int optimType, String channelName);

    void onVideoChat(VideoChatInfo info);

    void setAnchorId(String anchorId);

    void setUserId(String userId);

    /**
     * Same signature as View.getWidth, so a View subclass implementing this already satisfies it.
     */
    int getWidth();

    String getChannelName();

    void startPreview();

    int getVideoHeight();

    void stopPreview();

    void initPush(Context context, int optimType, boolean fromPush);

    boolean isPushing();

    int getOptimType();

    void onMultiPk(MultiPkInfo info);

    void changeOptimType(int optimType);

    void updateOptimType(int optimType);

    void onMikeInfoChanged(LiveMikeInfo info);

    /**
     * Same signature as PkView.stop, so one method serves both.
     */
    void stop();
}
