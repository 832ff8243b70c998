/*
 * Lifecycle-bound view whose one added operation is loadList.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface SimpleView extends LifecycleView {

    void loadList();
}
