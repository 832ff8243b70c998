package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.VideoChatApplyListModule;

/**
 * Positions, counts and status are plain ints. showApplyList receives the whole module.
 */
public interface VideoChatApplyView extends PresenterHolder {
    void hideApplyList();

    void removeApply(int position);

    void setApplyCount(int count);

    void setApplyPosition(int position);

    void setApplyStatus(int status);

    void showApplyList(VideoChatApplyListModule videoChatApplyListModule);

    void onApplySent();

    void onApplyRejected(int position);

    void onApplyRemoved(int position);

    void onApplyAgreed(int position);

    void onApplyHandled(int position);
}
