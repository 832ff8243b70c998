/*
 * View callbacks for refresh, successful gift sending, and display of gift, gift list and user
 * data; two methods take a UserSelfModule and one takes a plain BaseModule.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.MomentGiftModule;

public interface MomentGiftView2 extends PresenterHolder {
    void onRefresh();

    void showGift(BaseModule baseModule);

    void showUser(UserSelfModule userSelfModule);

    void onGiftSent();

    void showGiftList(MomentGiftModule giftModule);

    void showUserSelf(UserSelfModule userSelfResponse);
}
