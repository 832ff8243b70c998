package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveOneModule;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.HomeTagModule;
import com.daltador.alive.common.retrofit.module.LiveCheckModule;

public interface LiveCenterView extends PresenterHolder {
    void onError();

    void onStarted();

    void onStopped();

    void setCount(int count);

    void setCenterEnabled(boolean enabled);

    /**
     * Both levels are ints, so a swapped pair still compiles; keep the declared order.
     */
    void setLevel(int first, int second);

    void setRunning(boolean running);

    void showCenter(BaseModule baseModule);

    void showLive(LiveOneModule liveOneModule);

    void showModule(BaseModule baseModule);

    /**
     * The code is followed by text and then two ints; swapping first and second still compiles
     * unnoticed.
     */
    void showResult(int code, String str, int first, int second);

    void setLoading(boolean enabled);

    void showLiveOne(LiveOneModule liveOneModule);

    void showHomeTags(HomeTagModule homeTagModule);

    void showPopupCard(int type);

    void setNoticeDot(boolean enabled);

    void updateRank();

    void showRoleRestricted();

    void startLive(LiveCheckModule liveCheckModule);

    void showAnchorVerify(int value, int value2);
}
