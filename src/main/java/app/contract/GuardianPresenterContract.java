package app.contract;

import app.presenter.LifecycleView;

/**
 * Same onAction as GuardianToPresenterContract and ChatAudioRecordPresenterContract; one method satisfies all.
 */
public interface GuardianPresenterContract extends LifecycleView {

    void subscribe();

    void unsubscribe();

    void loadGuardianList();
}
