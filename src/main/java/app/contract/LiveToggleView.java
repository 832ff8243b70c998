/*
 * Lifecycle-bound view that fetches self data and switches video chat on or off.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface LiveToggleView extends LifecycleView {

    void fetchUserSelf();

    void updateVideoChatEnabled(boolean isEnable);
}
