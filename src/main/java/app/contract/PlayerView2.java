/*
 * LifecycleView contract for a player with a password check: set a poster, check a password, play,
 * pause, and update with the remaining seconds.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface PlayerView2 extends LifecycleView {

    void setPoster(String posterUrl, String view);

    void checkPassword(String password);

    void play();

    void update(int remainingSeconds);

    void pause();
}
