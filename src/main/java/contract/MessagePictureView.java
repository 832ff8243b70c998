package contract;

import app.presenter.PresenterHolder;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

/**
 * Shows the pictures of a conversation.
 */
public interface MessagePictureView extends PresenterHolder {
    void showMessages(List messages);

    void showError();

    void showImage(V2TIMMessage message);
}
