package app.contract;

import app.presenter.LifecycleView;

/**
 * User item view: the presenter queries its uid and state flags, and drives selection, retry,
 * refresh and lifecycle steps.
 */
public interface UserView extends LifecycleView {
    boolean isAllowed();

    boolean isEnabled();

    boolean isVisible();

    void reset();

    void setEnabled(boolean enabled);

    void setFollowed(boolean followed);

    void setVisible(boolean visible);

    String getUid();

    boolean isBusy();

    boolean isLoaded();

    boolean isReady();

    void onClear();

    void onResume();

    void onRetry();

    void onSelected();

    void onStart();

    void refresh();

    void setSelectedState(boolean selected);
}
