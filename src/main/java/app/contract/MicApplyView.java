package app.contract;

import com.daltador.alive.common.entities.UserMsgInfo;
import com.daltador.alive.common.retrofit.module.LiveMicApplyListModule;
import app.presenter.PresenterHolder;

public interface MicApplyView extends PresenterHolder {

    void clear();

    void onMicApplyStateChanged(int state);

    void showApplyList(LiveMicApplyListModule result);

    void setApplyState(int value);

    void onMicAction(int value, UserMsgInfo userMsgInfo);

    void onExitMic();
}
