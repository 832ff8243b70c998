package app.contract;

import android.content.Intent;

import app.presenter.LifecycleView;

/**
 * onResult takes activity-result arguments; errors and visibility are reported through separate
 * calls.
 */
public interface ResultView extends LifecycleView {
    boolean onResult(int requestCode, int resultCode, Intent data);

    void onResultError(String error);

    void setResultVisible(boolean visible);

    void setProductId(String selectedProductId);

    void setSubscribed(boolean selectedSubscribed);

    boolean handleActivityResult(int requestCode, int resultCode, Intent data);
}
