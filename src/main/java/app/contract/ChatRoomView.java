/*
 * Live list screen contract that is both InitLifecycle and PresenterHolder. Loading is requested
 * through loadData with a LoadType. Results come back through separate callbacks: the red banner,
 * the live list and the first page (each of the latter two with its LoadType), and sub lists.
 * onLoadError reports a failure, and closed rooms arrive as ChatRoomData.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.module.BannerListRedModule;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.help_classes.InitLifecycle;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.List;
import com.daltador.alive.common.retrofit.module.HomeSubModule;
import com.daltador.alive.common.retrofit.module.LiveTagSubModule;

public interface ChatRoomView extends InitLifecycle, PresenterHolder {
    void loadData(LoadType loadType);

    void onBannerRedLoaded(BannerListRedModule module);

    void onLiveListLoaded(BaseModule module, LoadType loadType);

    void onFirstPageLoaded(HomeSubModule homeSubModule, LoadType loadType);

    void onLoadError();

    void sortLiveItems();

    void onLiveClosed(ChatRoomData chatRoomData);

    void addSpecialGiftItems(List list);

    void onSubListLoaded(LiveTagSubModule subModule, boolean fromOtherRequest);
}
