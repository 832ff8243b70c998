/*
 * LifecycleView contract to load a profile and video list, block or unblock a user by id, and set
 * follow state.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface LiveInputCallback extends LifecycleView {

    void loadProfile();

    void blockUser(String userId, int type);

    void unblockUser(String userId);

    void loadVideoList();

    void follow(String userId, boolean enabled);

}
