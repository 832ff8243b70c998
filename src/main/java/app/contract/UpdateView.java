package app.contract;

import app.presenter.LifecycleView;

public interface UpdateView extends LifecycleView {
    /**
     * Update details arrive as six separate values, including an int code and type.
     */
    void showUpdate(String title, int code, String version, String content, String url, int type);

    void register(String num, int zone, String email, String password, String nickname, int type);
}
