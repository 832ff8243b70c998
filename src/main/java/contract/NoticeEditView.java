package contract;

import app.presenter.PresenterHolder;

/**
 * The club notice editor.
 */
public interface NoticeEditView extends PresenterHolder {
    void onNoticeUpdated(String notice);
}
