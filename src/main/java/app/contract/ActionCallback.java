package app.contract;

import app.presenter.LifecycleView;

public interface ActionCallback extends LifecycleView {

    void onConfirm();

    void onCancel();

    void onClose();

    void onSend();

    void onTextAction(String type);

    /**
     * Nothing here enforces start <= end, so implementations must handle either order.
     */
    void onRange(int start, int end);

    void loadRoleFeeList();

    void selectProduct(String product_id);

    void receiveBean(int value, int pos);

    void start();

    void loadActiveList();

    void loadFeeList();

    void loadBeanList();

    void loadRoleActiveList();
}
