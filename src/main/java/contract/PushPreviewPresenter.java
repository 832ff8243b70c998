package contract;

import android.content.Intent;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadState;

/**
 * Drives the live push preview: cover, panels and the live check.
 */
public interface PushPreviewPresenter extends LifecycleView {
    void checkLiveStatus();

    void chooseCover();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onPanelClosed(LoadState state);

    void updateCover(String url);
}
