/*
 * Presenter-held message list that can be cleared, given one V2TIMMessage, or shown a raw list.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

public interface MessageListView2 extends PresenterHolder {
    void clearMessages();

    void onMessage(V2TIMMessage message);

    void showMessages(List messages);
}
