/*
 * Lifecycle-bound live list contract. It loads first and later pages by sub id and LoadType, and
 * loads sub lists. It also declares helpers over the current List of LiveListModel: collecting
 * items with a new one, finding an item's index, checking for a left title, and building one list
 * from LiveListData under a sub-list bean.
 */
package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.common.retrofit.module.LiveTagSubModule;
import com.daltador.alive.models.sort_model.LiveListModel;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.List;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;

public interface LiveListView extends LifecycleView {

    void loadLiveListFirstPage(int subId, LoadType loadType);

    void loadSubList(boolean fromOtherRequest);

    List collectItems(List<LiveListModel> currentData, LiveListModel newItem);

    int indexOfItem(List<LiveListModel> currentData, LiveListModel newItem);

    void loadLiveListPage(int subId, LoadType loadType);

    boolean hasLeftTitle(List<LiveListModel> currentData);

    void sendBannerList(List bannerItemList);

    List buildSingleLiveList(List<LiveListData> source, List<LiveListModel> currentData, LiveTagSubModule.ListBean bean);
}
