package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.common.retrofit.module_interface.IUserNoble;

import java.util.List;

public interface NobleCallback extends LifecycleView {

    /**
     * All four list events pass the filter string together with a raw List, so elements are
     * unchecked.
     */
    void onNobleListLoaded(String filter, List nobleItems);

    void onNobleAdded(String filter, List nobleItems);

    void onNobleRemoved(String filter, List nobleItems);

    void onNobleUpdated(String filter, List nobleItems);

    IUserNoble getNoble();

    /**
     * Raw Lists again, and the same element caveat applies to items and badges.
     */
    List getNobleItems();

    List getNobleBadges();

    int getNobleStatus();

    int getNobleCount();

    String getNobleName();

    int getNobleLevel();

    boolean isNoble();

    void sendDanmu(String mentionStr, List atList);

    void sendNobleDanmu(String mentionStr, List atList);

    boolean hasMentionTarget();

    boolean getUserPackList();
}
