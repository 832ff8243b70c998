/*
 * Lifecycle-bound contract for reading and setting the block state, blocking a user and opening a
 * chat.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface PermissionView extends LifecycleView {

    void setBlocked(boolean blocked);

    void openChat(String chatId);

    boolean isBlocked();

    void blockUser(String chatId);

}
