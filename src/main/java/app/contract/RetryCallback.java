/*
 * A LifecycleView asked to retry or load an image, both without arguments.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface RetryCallback extends LifecycleView {

    void onRetry();

    void loadImage();
}
