/*
 * LifecycleView contract for navigating with an Activity and Intent, loading and picking music,
 * and a start call.
 */
package app.contract;

import android.app.Activity;
import android.content.Intent;

import app.presenter.LifecycleView;

public interface ActivityCallback extends LifecycleView {

    void onNavigate(Activity activity, Intent intent);

    void loadMusicList();

    void pickMusic();

    void start();
}
