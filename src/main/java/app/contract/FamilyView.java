/*
 * Lifecycle-bound contract that exposes a family bean from UserSelfModule, a raw member list and
 * an exit request.
 */
package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.common.retrofit.module.UserSelfModule;

import java.util.List;

public interface FamilyView extends LifecycleView {

    UserSelfModule.SelfBean.FamilyBean getClubInfo();

    List getMemberList();

    void requestExit();
}
