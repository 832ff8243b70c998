package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module_interface.IUserNoble;

import java.util.List;

public interface NobleCallback extends LifecycleView {

    /**
     * All four sends pass the text together with a raw List of mentions, so elements are
     * unchecked.
     */
    void sendText(String mentionStr, List atList);

    void sendOverallDanmu(String mentionStr, List atList);

    void sendDanmu(String mentionStr, List atList);

    void sendNobleDanmu(String mentionStr, List atList);

    IUserNoble getNoble();

    /**
     * Raw Lists again, and the same element caveat applies to the speak and pack lists.
     */
    List getSpeakList();

    List<LiveModule.SelfBean.UserPackListBean> getPackList();

    int getPartyId();

    int getDanmuGold();

    String getDraftText();

    int getDraftNumber();

    boolean hasDraft();
}
