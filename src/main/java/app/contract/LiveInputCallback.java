package app.contract;

import app.presenter.LifecycleView;

public interface LiveInputCallback extends LifecycleView {
    void onInputReady();

    void onInputText(String str);

    void onInputChanged(String str, boolean isEmpty);

    /**
     * Argument order is text then count; keep callers consistent with it.
     */
    void onInputAction(String str, int count);

    void onInputCancel();

    void loadProfile();

    void blockUser(String userId, int type);

    void unblockUser(String userId);

    void loadVideoList();

    void follow(String userId, boolean enabled);
}
