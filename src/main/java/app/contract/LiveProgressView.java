package app.contract;

import app.presenter.LifecycleView;

public interface LiveProgressView extends LifecycleView {

    /**
     * Every callback passes the current value first and the duration second.
     */
    void onBufferProgress(int current, int duration);

    void onSeekProgress(int current, int duration);

    void onPlayProgress(int progress, int duration);

    void removeClubApply(int id, int applyId);

    void cancelClubApply(int id, int applyId);

    void applyToClub(int id, int amount);
}
