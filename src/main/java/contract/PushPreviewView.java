package contract;

import android.content.Intent;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadState;

/**
 * Drives the live push preview: cover, panels and the live check.
 */
public interface PushPreviewView extends LifecycleView {
    void checkLiveStatus();

    void updateCover(String url);

    void onPanelClosed(LoadState state);

    void startPreview();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
