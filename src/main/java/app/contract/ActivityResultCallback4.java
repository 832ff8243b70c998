/*
 * LifecycleView contract for opening a URL, finishing, cancelling, going back and receiving
 * Android activity results.
 */
package app.contract;

import android.content.Intent;

import app.presenter.LifecycleView;

public interface ActivityResultCallback4 extends LifecycleView {
    void onOpen(String url);

    void onFinish();

    void onCancel();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onBack();
}
