/*
 * A LifecycleView asked to load video info for an int position.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface IndexCallback extends LifecycleView {

    void loadVideoInfo(int position);
}
