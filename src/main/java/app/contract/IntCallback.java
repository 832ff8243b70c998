/*
 * A LifecycleView receiving one int result through onResult.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface IntCallback extends LifecycleView {

    void onResult(int currentItem);
}
