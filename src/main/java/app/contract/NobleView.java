/*
 * LifecycleView contract behind a live chat input: it supplies gold costs, the noble, at-user
 * state, and quick speak and pack lists, and it sends chat, danmu, noble danmu or broadcast
 * messages with lists of at-mentions.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module_interface.IUserNoble;
import app.presenter.LifecycleView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.entities.ChatRoomData;

public interface NobleView extends LifecycleView {

    /**
     * Gold amounts are plain ints, with one getter each for broadcast, danmu and noble danmu.
     */
    int getBroadcastGold();

    IUserNoble getNoble();

    String getAtUserName();

    CompositeDisposable getLiveRoomId();

    void sendDanmu(String messageContent, List<ChatRoomData.AtBean> atList);

    void sendChatMessage(String inputContent, List<ChatRoomData.AtBean> atList);

    void sendNobleDanmu(String e, List<ChatRoomData.AtBean> atList, boolean b);

    int getDanmuGold();

    int getAtUserId();

    int getNobleDanmuGold();

    /**
     * hasAtUser is declared next to the at-user getters; this type doesn't say what they return
     * when it is false.
     */
    boolean hasAtUser();

    void sendBroadcast(String messageContent, List<ChatRoomData.AtBean> atList, boolean s);

    /**
     * The quick speak list is a raw List, while the pack list is typed as
     * LiveModule.SelfBean.UserPackListBean.
     */
    List getQuickSpeakList();

    List<LiveModule.SelfBean.UserPackListBean> getUserPackList();
}
