/*
 * A PresenterHolder for role data that exposes an Android Activity and receives role fee, active
 * role, VIP bean and user self modules, a role type change and a position where a bean was added.
 */
package app.contract;

import android.app.Activity;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoleActiveListModule;
import com.daltador.alive.common.retrofit.module.RoleFeeListModule;
import com.daltador.alive.common.retrofit.module.VipBeanListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

public interface RoleCallback extends PresenterHolder {

    Activity getActivity();

    void onRoleChanged(int type);

    /**
     * onRoleFees and showRoleFeeList take the same RoleFeeListModule, and onRoleActive with
     * showActiveRoleList and onVipBeans with showVipBeanList pair up the same way.
     */
    void onRoleFees(RoleFeeListModule roleFeeList);

    void onRoleActive(RoleActiveListModule roleActiveList);

    void onVipBeans(VipBeanListModule vipBeanList);

    void onRoleModule(BaseModule module);

    void showRoleFeeList(RoleFeeListModule roleFeeList);

    void showActiveRoleList(RoleActiveListModule roleActiveListModule);

    void showUserSelf(UserSelfModule userSelfModule);

    void showVipBeanList(VipBeanListModule vipBeanListModule);

    void notifyRoleBeanAdded(int position);
}
