/*
 * PresenterHolder view for a loaded list: a BaseModule result, status and error strings, a raw
 * result List, and a no-more notice.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import app.presenter.PresenterHolder;

import java.util.List;

public interface LiveListView2 extends PresenterHolder {

    void onDataLoaded(BaseModule module);

    void onStatusChanged(String status);

    void showError(String message);

    void onResult(List result);

    void onNoMore();
}
