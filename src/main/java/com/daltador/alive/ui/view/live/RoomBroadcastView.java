/*
 * Routes one room-wide announcement to the item view for its type, but only when all four item
 * views are GONE, so at most one announcement shows at a time. dispatch returns true only when an
 * item accepted the message.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;

/**
 * 直播间全频道播报，按消息类型交给对应的播报项
 */
public class RoomBroadcastView extends FrameLayout {
    private String account;
    private int type;

    private RoomLuckBroadcastItemView luckItem;
    private RoomGameBroadcastItemView gameItem;
    private RoomNobleTopUpBroadcastItemView nobleItem;
    private RoomBroadcastItemView normalItem;

    public RoomBroadcastView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomBroadcastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_room_broadcast, this);

        normalItem = findViewById(R.id.item1);
        luckItem = findViewById(R.id.luckItem1);
        nobleItem = findViewById(R.id.nobleItem1);
        gameItem = findViewById(R.id.gameItem1);
    }

    public void clearAll() {
        normalItem.cancelAndHide();
        luckItem.cancelAnimation();
        nobleItem.cancelAnimation();
        gameItem.cancelAnimations();
    }

    public boolean dispatch(ChatRoomData chatRoomData) {
        // An item that is still visible, or merely INVISIBLE, makes dispatch return false without
        // showing anything.
        if (normalItem.getVisibility() == GONE && luckItem.getVisibility() == GONE
                && nobleItem.getVisibility() == GONE && gameItem.getVisibility() == GONE) {
            // Types 3 and 4 both go to the gift item, which draws 3 as a card and 4 as a text
            // line; 18 goes to luck, 28 to noble top-up, 30 to game, and any other type returns
            // false.
            if (chatRoomData.getType() == 4 || chatRoomData.getType() == 3) {
                return normalItem.showBroadcast(chatRoomData);
            } else if (chatRoomData.getType() == 18) {
                return luckItem.showBroadcast(chatRoomData);
            } else if (chatRoomData.getType() == 28) {
                return nobleItem.showNobleTopUp(chatRoomData);
            } else if (chatRoomData.getType() == 30) {
                return gameItem.showBroadcast(chatRoomData);
            }
        }

        return false;
    }

    /**
     * Stored here and passed on to the luck item only; setType below does the same.
     */
    public void setAccount(String account) {
        this.account = account;
        luckItem.setAccount(account);
    }

    public void setType(int type) {
        this.type = type;
        luckItem.setType(type);
    }
}
