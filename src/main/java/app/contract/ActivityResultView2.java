/*
 * Lifecycle-bound contract that forwards activity results, back and close actions, notification
 * strings and LoadState changes to its implementor.
 */
package app.contract;

import android.content.Intent;

import com.daltador.alive.ui.view.live.LoadState;

import app.presenter.LifecycleView;

public interface ActivityResultView2 extends LifecycleView {
    void onActivityResult(int requestCode, int resultCode, Intent intent);

    void onBack();

    void onClose();

    void onNotify(String str);

    void onStateChanged(LoadState loadState);
}
