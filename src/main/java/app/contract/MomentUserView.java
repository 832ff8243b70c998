package app.contract;

import com.daltador.alive.common.retrofit.entities.MomentInfo;

import app.presenter.LifecycleView;

public interface MomentUserView extends LifecycleView {
    MomentInfo.UserBean getUser();

    void refresh();

    /**
     * Both counts are ints, so a swapped pair still compiles; keep the order.
     */
    void updateCounts(int first, int second);

    void sendGift(int gift_id, int  gift_number);

    void loadData();

    boolean getTargetUser();
}
