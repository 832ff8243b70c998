package app.contract;

import app.presenter.LifecycleView;

public interface TextCallback2 extends LifecycleView {

    void sendInvite(String targetUid);
}
