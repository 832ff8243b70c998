/*
 * Presenter-held video chat apply list. It shows the list module and is told of a sent request,
 * and of a removal, rejection, agreement or handling at a row.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.VideoChatApplyListModule;

public interface VideoChatApplyView extends PresenterHolder {
    void onApplySent();

    void onApplyRemoved(int position);

    void onApplyRejected(int position);

    void onApplyAgreed(int position);

    void onApplyHandled(int position);

    void showApplyList(VideoChatApplyListModule videoChatApplyListModule);

}
