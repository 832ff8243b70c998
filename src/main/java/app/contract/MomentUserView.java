/*
 * Lifecycle-bound contract that exposes the moment user and sends gifts by id and count.
 */
package app.contract;

import com.daltador.alive.common.retrofit.entities.MomentInfo;

import app.presenter.LifecycleView;

public interface MomentUserView extends LifecycleView {
    MomentInfo.UserBean getMomentUser();

    void sendGift(int gift_id, int  gift_number);

    void loadData();

}
