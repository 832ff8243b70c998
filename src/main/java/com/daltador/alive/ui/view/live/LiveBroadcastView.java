/*
 * Hosts the broadcast slots inflated from one layout: two LiveBroadcastItemView rows, two luck
 * rows, two noble rows, a game row, a rocket slot and a lucky-bag slot. Messages are routed to a
 * slot whose visibility is GONE. Each show method returns false when its slot is busy, so the
 * caller can retry. Account and type settings are passed on to both luck rows.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.module.LiveGameRewardModule;

public class LiveBroadcastView extends FrameLayout {
    private LiveBroadcastItemView item1;
    private LiveLuckBroadcastItemView luckItem1;
    private LiveNobleTopUpBroadcastItemView nobleItem1;
    private LiveBroadcastItemView item2;
    private LiveLuckBroadcastItemView luckItem2;
    private LiveNobleTopUpBroadcastItemView nobleItem2;
    private LiveGameBroadcastItemView gameItem;
    private LiveBroadcastRocketItemView rocketItem;
    private  LiveBroadcastWorldLuckyBagItemView luckyBagItem;
    private int type;
    private String account;
    private int liveUid;

    public LiveBroadcastView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveBroadcastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_broadcast, this);
        item1 = findViewById(R.id.item1);
        luckItem1 = findViewById(R.id.luckItem1);
        nobleItem1 = findViewById(R.id.nobleItem1);
        item2 = findViewById(R.id.item2);
        luckItem2 = findViewById(R.id.luckItem2);
        nobleItem2 = findViewById(R.id.nobleItem2);
        gameItem = findViewById(R.id.gameItem2);
        rocketItem = findViewById(R.id.itemCenter);
        luckyBagItem = findViewById(R.id.item_lucky_bag);
        // The two item rows receive different background flags.
        item1.setBgType(false);
        item2.setBgType(true);
    }

    /**
     * Stops the two item rows, both luck rows, both noble rows and the game row.
     */
    public void resetAll() {
        item1.cancelAnimations();
        luckItem1.stopAndHide();
        nobleItem1.cancelAnimations();
        item2.cancelAnimations();
        luckItem2.stopAndHide();
        nobleItem2.cancelAnimations();
        gameItem.cancelAnimations();
    }

    /**
     * Whether a gift broadcast could be shown now: at least one of the two broadcast rows is free.
     */
    public boolean canShow(ChatRoomData chatRoomData) {
        return item1.getVisibility() == View.GONE || item2.getVisibility() == View.GONE;
    }

    public boolean tryShowBroadcast(ChatRoomData chatRoomData) {
         // Types other than 4 and 31 are not shown here and report true, so the caller counts them
         // as handled.
         if (chatRoomData.getType() != 4 && chatRoomData.getType() != 31) {
            return true;
        }
        if (chatRoomData.getType() == 31) {
            // Type 31 goes to nobleItem1, and only while item1 and nobleItem1 are both GONE;
            // otherwise it returns false.
            if (item1.getVisibility() == View.GONE && nobleItem1.getVisibility() == View.GONE) {
                return nobleItem1.showMessage(chatRoomData);
            }
            return false;
        } else if (chatRoomData.getGift().getId() == 102001) {
            if (item2.getVisibility() == View.GONE) {
                return item2.show(chatRoomData);
            }
            return false;
        } else if (item1.getVisibility() == View.GONE) {
            return item1.show(chatRoomData);
        } else {
            if (item2.getVisibility() == View.GONE) {
                return item2.show(chatRoomData);
            }
        }
        return false;
    }

    public boolean showGameReward(LiveGameRewardModule.ListBean listBean) {
        if (gameItem.getVisibility() == View.GONE) {
            return gameItem.showBroadcast(listBean);
        }
        return false;
    }

    public boolean showRocket(ChatRoomData chatRoomData) {
        // There is a single rocket slot, so a second rocket waits (false) until the current one
        // has hidden itself.
        if (rocketItem.getVisibility() == GONE) {
           return rocketItem.show(chatRoomData);
        }
        return false;
    }

    public boolean showLuckyBag(ChatRoomData data,int liveUid) {
        // liveUid is passed on with each call because the lucky-bag item uses it to decide whether
        // to show Go.
        if (luckyBagItem.getVisibility() == GONE) {
            return luckyBagItem.show(data,liveUid);
        }
        return false;
    }

    public void setAccount(String str) {
        account = str;
        luckItem1.setAccount(str);
        luckItem2.setAccount(str);
    }

    public void setLiveUid(int uid) {
        liveUid = uid;
    }

    public void setType(int type) {
        this.type = type;
        luckItem1.setType(type);
        luckItem2.setType(type);
    }
}
