/*
 * A LifecycleView contract of six void requests covering role, user and bean lists.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface ActionCallback extends LifecycleView {

    void loadRoleFeeList();

    void selectProduct(String product_id);

    void receiveBean(int id, int pos);

    void loadActiveRoleList();

    void loadUserSelf();

    void loadVipBeanList();

}
