package app.contract;

import com.daltador.alive.common.retrofit.module_interface.IUserNoble;
import app.presenter.LifecycleView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import com.daltador.alive.common.entities.ChatRoomData;

public interface NobleView extends LifecycleView {

    /**
     * Lists in this contract are raw, so element types go unchecked.
     */
    void setUsers(String targetId, List userList);

    void onUsersLoaded(String targetId, List userList, boolean loadMore);

    void setOnlineUsers(String targetId, List userList);

    void onOnlineUsersLoaded(String targetId, List userList, boolean loadMore);

    /**
     * Keep getUsers with getPage and getPageSize, and getOnlineUsers with the online variants.
     */
    List getUsers();

    List getOnlineUsers();

    int getPage();

    int getOnlinePage();

    int getPageSize();

    int getOnlinePageSize();

    IUserNoble getNoble();

    boolean isAnchor();

    String getTargetId();

    CompositeDisposable getDisposables();

    int getNobleDanmuGold();

    int getBroadcastGold();

    void sendDanmu(String messageContent, List<ChatRoomData.AtBean> atList);

    void sendChatMessage(String inputContent, List<ChatRoomData.AtBean> atList);

    void sendNobleDanmu(String e, List<ChatRoomData.AtBean> atList, boolean b);

    boolean hasAtUser();

    boolean getUserPackList();
}
