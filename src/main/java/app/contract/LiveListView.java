package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.common.retrofit.module.LiveTagSubModule;
import com.daltador.alive.models.sort_model.LiveListModel;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.List;

/**
 * All list parameters are raw Lists, so element types are unchecked.
 */
public interface LiveListView extends LifecycleView {
    List appendList(List list, LiveListModel liveListModel);

    int findPosition(List list, LiveListModel liveListModel);

    boolean hasData(List list);

    List mergeList(List list, List otherList, LiveTagSubModule.ListBean listBean);

    /**
     * Both page methods take a page number and a LoadType.
     */
    void loadPage(int page, LoadType loadType);

    void refreshPage(int page, LoadType loadType);

    void setLoading(boolean loading);

    void showList(List list);
}
