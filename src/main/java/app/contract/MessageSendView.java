package app.contract;

import app.presenter.LifecycleView;

public interface MessageSendView extends LifecycleView {

    /**
     * Matches ChatMessageView.sendTip exactly, so a shared implementer answers both with one
     * method.
     */
    void sendTip(String targetId, int targetRole, String toAccid, String tipContent);

    void sendReply(String referId, int mId, String content);

    void sendCode(String mobile, int zone, String ticket, String randstr);

    void verifyCode(String phone, int code, String string2);
}
