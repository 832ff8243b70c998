package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.common.retrofit.module.LiveTagSubModule;
import com.daltador.alive.models.sort_model.LiveListModel;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.List;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;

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

    void loadLiveListFirstPage(int subId, LoadType loadType);

    void loadSubList(boolean fromOtherRequest);

    List collectItems(List<LiveListModel> currentData, LiveListModel newItem);

    int indexOfItem(List<LiveListModel> currentData, LiveListModel newItem);

    void loadLiveListPage(int subId, LoadType loadType);

    boolean hasLeftTitle(List<LiveListModel> currentData);

    void sendBannerList(List bannerItemList);

    List buildSingleLiveList(List<LiveListData> source, List<LiveListModel> currentData, LiveTagSubModule.ListBean bean);
}
