package app.contract;

import com.daltador.alive.common.entities.UserMsgInfo;
import com.daltador.alive.common.retrofit.module.LiveMicApplyListModule;
import app.presenter.PresenterHolder;

public interface MicApplyView extends PresenterHolder {

    void clear();

    /**
     * Same signature as TeamView.onEmptyList, so one method serves both in a shared implementer.
     */
    void onEmptyList();

    void updateApply(int position, UserMsgInfo userInfo);

    void setMicSeat(int userMicSeat);

    void onApplyListLoaded(LiveMicApplyListModule module);

    void removeApply(int position);

    void onItemRemoved(int position);

    void showApplyList(LiveMicApplyListModule result);

    void setApplyState(int value);

    void onMicAction(int value, UserMsgInfo userMsgInfo);

    void onExitMic();
}
