/*
 * Lifecycle-bound list contract that requests main and sub data by LoadType and offers helpers for
 * building play lists, finding positions, filtering sub lists and detecting a header.
 */
package app.contract;

import com.daltador.alive.models.sort_model.LiveListModel;
import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.LifecycleView;

import java.util.List;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;

public interface HomeLiveDoubleItemPresenterContract extends LifecycleView {
    /**
     * Both lists are raw, so the compiler does not check their element types.
     */
    List buildPlayList(List list, LiveListModel liveListModel);

    int findPosition(List list, LiveListModel liveListModel);

    void requestData(LoadType loadType);

    void requestSubData(LoadType loadType);

    List filterSubList(List<LiveListData> list, List data);

    boolean containsHeader(List data);
}
