package app.contract;

import app.presenter.LifecycleView;

public interface TwoStringView extends LifecycleView {

    /**
     * Both ids are Strings, so passing them in the wrong order still compiles.
     */
    void openRoom(String anchorId, String roomId);

    void login(String email, String password);
}
