/*
 * LifecycleView contract with two calls that each take an int: a position update and a settle-date
 * load.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface IntView extends LifecycleView {

    void update(int position);

    void loadSettleDate(int value);
}
