package contract;

import android.content.Context;

import app.presenter.LifecycleView;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;

/**
 * Drives the live push screen.
 */
public interface TranslatePanel extends LifecycleView {
    void setLiveTitle(String title);

    String getLiveTitle();

    void setPartyPersonNum(int personNum);

    int getPartyPersonNum();

    void setPartyType(int partyType);

    int getPartyType();

    void initView(Context context, int liveType, boolean firstEnter);

    void startLive();

    void endLive();

    void detach();

    int getWidth();

    boolean isMicEnabled();

    void startPushMode(Context context, int pushType, int roomId, String userSig);

    void showVideoChat(VideoChatInfo data);

    void handleMikeBegin(LiveMikeInfo liveMikeInfo);

    void handleMultiPk(MultiPkInfo multiPkInfo);

    void setPushUrl(String url);
}
