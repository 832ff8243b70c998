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

/**
 * Combines InitLifecycle with PresenterHolder. Both load callbacks report the LoadType used.
 */
public interface ChatRoomView extends InitLifecycle, PresenterHolder {
    void clearChatRoom();

    void loadData(LoadType loadType);

    void onDataLoaded(BaseModule baseModule, LoadType loadType);

    void onListLoaded(BaseModule baseModule, LoadType loadType);

    /**
     * Receives a module together with a success flag.
     */
    void onModuleUpdated(BaseModule baseModule, boolean success);

    void setChatRoomData(ChatRoomData chatRoomData);

    void showBanners(BannerListRedModule bannerListRedModule);

    void showChatRoom();

    /**
     * users is a raw List, so element types are unchecked.
     */
    void showUsers(List users);

    void onBannerRedLoaded(BannerListRedModule module);

    void onLiveListLoaded(BaseModule module, LoadType loadType);

    void onFirstPageLoaded(HomeSubModule homeSubModule, LoadType loadType);

    void onLoadError();

    void sortLiveItems();

    void reload(LoadType loadType);

    void onLiveClosed(ChatRoomData chatRoomData);

    void addSpecialGiftItems(List list);

    void onSubListLoaded(LiveTagSubModule subModule, boolean fromOtherRequest);
}
