/*
 * Hosts four reward badge slots and routes each showReward to one of them by a slot key from 1 to
 * 4. Each slot's start and end callbacks are forwarded to one shared observer together with that
 * slot's key, which lets a single listener tell which slot started or finished. The caller's
 * Handler is passed straight through to the chosen slot.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;

/**
 * 高赔礼物动画容器，包含四个动画项
 */
public class RewardGiftLayout extends FrameLayout {
    private FrameLayout container;

    /**
     * Looked up as item1 to item4 in layout_reward_gift; keys 1 to 4 map to them in that order.
     */
    private RewardGiftItemLayout firstItem, secondItem, thirdItem, fourthItem;
    /**
     * Single listener for all four slots; while null, slot callbacks are dropped.
     */
    private RewardAllObserver allObserver;

    public RewardGiftLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardGiftLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Runs from the constructor: inflates the layout into this view, then wires each slot's
     * observer.
     */
    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_reward_gift, this);

        container = findViewById(R.id.viewContainer);
        firstItem = findViewById(R.id.item1);
        secondItem = findViewById(R.id.item2);
        thirdItem = findViewById(R.id.item3);
        fourthItem = findViewById(R.id.item4);

        // Each slot reports its own fixed key. The key must match the slotKey used in showReward
        // to start that slot. allObserver is read when the callback fires, so it may be set after
        // construction.
        firstItem.setRewardObserver(new RewardGiftItemLayout.RewardObserver() {
            @Override
            public void onStart() {
                if (allObserver != null) {
                    allObserver.onItemStart(1);
                }
            }

            @Override
            public void onRewardEnd() {
                if (allObserver != null) {
                    allObserver.onItemEnd(1);
                }
            }
        });

        secondItem.setRewardObserver(new RewardGiftItemLayout.RewardObserver() {
            @Override
            public void onStart() {
                if (allObserver != null) {
                    allObserver.onItemStart(2);
                }
            }

            @Override
            public void onRewardEnd() {
                if (allObserver != null) {
                    allObserver.onItemEnd(2);
                }
            }
        });

        thirdItem.setRewardObserver(new RewardGiftItemLayout.RewardObserver() {
            @Override
            public void onStart() {
                if (allObserver != null) {
                    allObserver.onItemStart(3);
                }
            }

            @Override
            public void onRewardEnd() {
                if (allObserver != null) {
                    allObserver.onItemEnd(3);
                }
            }
        });

        fourthItem.setRewardObserver(new RewardGiftItemLayout.RewardObserver() {
            @Override
            public void onStart() {
                if (allObserver != null) {
                    allObserver.onItemStart(4);
                }
            }

            @Override
            public void onRewardEnd() {
                if (allObserver != null) {
                    allObserver.onItemEnd(4);
                }
            }
        });
    }

    /**
     * Only hides the slot views; their animators keep running, so a pulse in progress still fires
     * its end callback and onItemEnd.
     */
    public void hideAll() {
        firstItem.setVisibility(INVISIBLE);
        secondItem.setVisibility(INVISIBLE);
        thirdItem.setVisibility(INVISIBLE);
        fourthItem.setVisibility(INVISIBLE);
    }

    /**
     * A slotKey outside 1–4 is ignored. A slot is made visible here because its own end listener
     * hides only its inner root, never the slot itself.
     */
    public void showReward(ChatRoomData chatRoomData, Handler handler, int slotKey) {
        // When the item returns early for a missing or non-positive multiple, the slot is still
        // left visible and no start callback follows.
        if (slotKey == 1) {
            if (firstItem.getVisibility() != VISIBLE) {
                firstItem.setVisibility(VISIBLE);
            }
            // The item clears every pending message on this handler, so with one handler shared
            // across slots, callbacks queued on it by others are dropped.
            firstItem.showReward(handler, chatRoomData);
        } else if (slotKey == 2) {
            if (secondItem.getVisibility() != VISIBLE) {
                secondItem.setVisibility(VISIBLE);
            }
            secondItem.showReward(handler, chatRoomData);
        } else if (slotKey == 3) {
            if (thirdItem.getVisibility() != VISIBLE) {
                thirdItem.setVisibility(VISIBLE);
            }
            thirdItem.showReward(handler, chatRoomData);
        } else if (slotKey == 4) {
            if (fourthItem.getVisibility() != VISIBLE) {
                fourthItem.setVisibility(VISIBLE);
            }
            fourthItem.showReward(handler, chatRoomData);
        }
    }

    /**
     * Replaces any earlier listener; passing null silences all slot callbacks.
     */
    public void setRewardAllObserver(RewardAllObserver rewardAllObserver) {
        this.allObserver = rewardAllObserver;
    }

    /**
     * key is the fixed slot number 1 to 4; onItemStart follows a show, onItemEnd the end of that
     * slot's pulse.
     */
    public interface RewardAllObserver {
        void onItemStart(int key);
        void onItemEnd(int key);
    }

    public void setBottom(boolean bottom) {
    }
}
