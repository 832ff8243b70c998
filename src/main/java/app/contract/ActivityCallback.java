package app.contract;

import android.app.Activity;
import android.content.Intent;

import app.presenter.LifecycleView;

public interface ActivityCallback extends LifecycleView {
    void onPrepare();

    void onDismiss();

    /**
     * Same signature as the public Activity.onBackPressed; one override satisfies both.
     */
    void onBackPressed();

    void onNavigate(Activity activity, Intent intent);

    void loadMusicList();

    void start();

    void pickMusic();
}
