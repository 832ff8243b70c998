/*
 * Lifecycle-bound contract that sets and saves a notice string.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface NoticeEditContract extends LifecycleView {
    void setNotice(String notice);

    void saveNotice(String notice);
}
