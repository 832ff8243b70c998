package app.contract;

import app.presenter.LifecycleView;

public interface ChatMessageView extends LifecycleView {

    void saveTip(String targetId, int targetRole, String toAccid, String tipContent);

    /**
     * Matches MessageSendView.sendTip exactly, so one method serves both in a shared implementer.
     */
    void sendTip(String targetId, int targetRole, String toAccid, String tipContent);

    void sendSmsCode(String mobile, int zone, String ticket, String randStr);

    void verifyAndResetPassword(String mobile, int zone, String smsCode, String password);
}
