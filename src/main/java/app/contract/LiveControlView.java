/*
 * LifecycleView contract for user controls: loading info, opening or closing video, removing a uid
 * from the mic, and following.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface LiveControlView extends LifecycleView {

    void loadUserInfo();

    void openVideo();

    void closeVideo();

    void removeFromMic(int toUid);

    void follow();
}
