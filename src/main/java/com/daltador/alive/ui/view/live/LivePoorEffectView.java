/*
 * Routes incoming gift messages to one of four stacked gift item views, or to a separate
 * lucky-gift view, all inflated from one layout. dispatchGift picks a slot in this order: item1
 * when forced; a visible item already showing the same combo for the same receiver; any invisible
 * item; item2 when the logged-in user is the receiver; and finally a random choice between item3
 * and item4. Every pick goes through dispatchToItem, which calls the item's bindData and, on
 * success, posts a RoomCountHolder event with the message and the item's one-based slot. Items
 * keep their current message as their view tag, and the combo match reads it.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.functions.Functions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import events.RoomCountHolder;

public class LivePoorEffectView extends FrameLayout {

    private LivePoorGiftItemView item1;
    private LivePoorGiftItemView item2;
    private LivePoorGiftItemView item3;
    private LivePoorGiftItemView item4;
    private LiveLuckItemView luckItem;
    /**
     * Holds item1 to item4 in that order, and list index plus one is the slot number used by
     * setRewardForItem and in RoomCountHolder events; the lucky-gift view is not in it.
     */
    private List items;

    public LivePoorEffectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Matches a message against the one an item keeps in its tag. It is true only when both carry
     * a gift with a non-null, equal combo id and the same receiver uid, and false for an empty or
     * foreign tag or when either gift is missing.
     */
    private boolean isSameCombo(View view, ChatRoomData data) {

        Object tag = view.getTag();

        ChatRoomData tagData;
        if (tag instanceof ChatRoomData
                && ((ChatRoomData) tag).getGift() != null
                && data.getGift() != null) {

            tagData = (ChatRoomData) tag;

            return tagData.getGift().getCombo_id() != null
                    && data.getGift().getCombo_id() != null
                    && tagData.getGift().getCombo_id().equals(data.getGift().getCombo_id())
                    && this.isSameReceiver(((ChatRoomData) tag), data);

        }

        return false;
    }

    /**
     * Uids are compared with ==, and a missing receiver on either message counts as no match
     * rather than throwing.
     */
    private boolean isSameReceiver(ChatRoomData first, ChatRoomData second) {
        return first.getReceive() != null
                && second.getReceive() != null
                && first.getReceive().getUid() == second.getReceive().getUid();
    }

    public LivePoorEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_poor_effect, this);
        item1 = findViewById(R.id.item1);
        item2 = findViewById(R.id.item2);
        item3 = findViewById(R.id.item3);
        item4 = findViewById(R.id.item4);
        luckItem = findViewById(R.id.luckItem1);
        items = new ArrayList();
        items.add(item1);
        items.add(item2);
        items.add(item3);
        items.add(item4);
    }

    /**
     * Each item's resetAnimations ends its animators and hides it, so after this every gift slot
     * counts as free; the lucky-gift animation is stopped separately.
     */
    public void resetItems() {
        Iterator iterator = items.iterator();

        while (iterator.hasNext()) {
            LivePoorGiftItemView item = (LivePoorGiftItemView) iterator.next();
            item.resetAnimations();
        }
        luckItem.stopAnimation();

    }

    /**
     * Takes a one-based slot: 1 updates item1 and 4 updates item4, while zero, negatives or values
     * above the item count match nothing and are ignored.
     */
    public void setRewardForItem(int position, boolean onReward) {
        for (int i = 0; i < items.size(); ++i) {
            if (position == i + 1) {
                ((LivePoorGiftItemView) items.get(i)).setOnReward(onReward);
            }
        }

    }

    public boolean dispatchGift(ChatRoomData data, boolean toFirst) {
        if (toFirst) {
            // Forced dispatch replaces whatever item1 shows, without checking its visibility.
            return dispatchToItem(item1, data, item1::bindData);
        }

        Iterator iterator;
        // Combo gifts first try to stack onto a visible item already showing the same combo for
        // the same receiver, so the count keeps rolling in place instead of taking a new slot.
        if (data.getGift().isIs_combo()) {

            iterator = items.iterator();

            LivePoorGiftItemView item;
            while (iterator.hasNext()) {
                item = (LivePoorGiftItemView) iterator.next();
                if (item.getVisibility() == View.VISIBLE && isSameCombo(item, data)) {
                    return dispatchToItem(item, data, item::bindData);
                }
            }

            iterator = items.iterator();

            while (iterator.hasNext()) {
                item = (LivePoorGiftItemView) iterator.next();
                // Only INVISIBLE counts as free here, the state items start in and return to after
                // their fade.
                if (item.getVisibility() == View.INVISIBLE) {
                    return dispatchToItem(item, data, item::bindData);
                }
            }

        } else {
            iterator = items.iterator();

            while (iterator.hasNext()) {
                LivePoorGiftItemView freeItem = (LivePoorGiftItemView) iterator.next();
                if (freeItem != null && freeItem.getVisibility() == View.INVISIBLE) {
                    return dispatchToItem(freeItem, data, freeItem::bindData);
                }
            }
        }

        // With every slot busy, a gift to the logged-in user takes over item2; the receiver uid is
        // turned into a string to compare with the login user.
        if (data.getReceive() != null && String.valueOf(data.getReceive().getUid()).equals(IMHelp.getInstance().getLoginUser())) {
            return dispatchToItem(item2, data, item2::bindData);
        }

        // No free slot: reuse one of the last two slots at random
        int index;
        // Example: with four items, true picks index 2 (item3, slot 3) and false picks index 3
        // (item4, slot 4).
        if (new Random().nextBoolean()) {
            index = 2;
        } else {
            index = 3;
        }

        // The size and null check return false instead of throwing when the list is shorter than
        // the chosen index.
        if (index < items.size() && items.get(index) != null) {
            LivePoorGiftItemView view = ((LivePoorGiftItemView) items.get(index));

            return dispatchToItem(
                    view,
                    data,
                    view::bindData);
        } else {
            return false;
        }
    }



    /**
     * Lucky gifts use the separate luck view only while it is invisible; otherwise the message is
     * rejected with false and no slot event is posted.
     */
    public boolean dispatchLuckGift(ChatRoomData varData) {
        if(luckItem.getVisibility()==View.INVISIBLE){
            return  luckItem.showGift(varData);
        }else{
            return false;
        }

    }

    /**
     * Returns whatever the bind function returns; bindData gives false when the gift number is
     * zero or less, and then no event is posted. The event's slot is the item's list index plus
     * one, and an item not in the list posts nothing.
     */
    public boolean dispatchToItem(LivePoorGiftItemView item, ChatRoomData data, Functions.IF1<Boolean, ChatRoomData> bindFunction) {
        boolean shown = (Boolean) bindFunction.call(data);
        if (shown) {
            int index = this.items.indexOf(item);
            if (index > -1) {
                EventBus.getDefault().post(new RoomCountHolder(data, index + 1));
            }

        }

        return shown;
    }

    public void setBottom(boolean isBottom){

    }
}
