/*
 * Holds four attention rows and picks one for each incoming message. The rows work in pairs, first
 * with second and third with fourth. A row may start only when it is hidden and its partner
 * reports isOnScreen false, so a new item waits until the other row's item has opened a wide
 * enough gap.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;

public class LiveAttentionView extends FrameLayout {

    private LiveAttentionItemView firstItem;
    private LiveAttentionItemView secondItem;
    private LiveAttentionItemView thirdItem;
    private LiveAttentionItemView fourthItem;

    public LiveAttentionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveAttentionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_attention, this);
        firstItem = findViewById(R.id.item1);
        secondItem = findViewById(R.id.item2);
        thirdItem = findViewById(R.id.item3);
        fourthItem = findViewById(R.id.item4);
    }

    public boolean showInFreeSlot(ChatRoomData bean) {
        // Slots are tried in the order first, third, second, fourth; false means every slot is
        // busy and the message is not shown.
        if (firstItem.getVisibility() == GONE && !secondItem.isOnScreen()) {
            return firstItem.tryShow(bean);
        } else if (thirdItem.getVisibility() == GONE && !fourthItem.isOnScreen()) {
            return thirdItem.tryShow(bean);
        } else if (secondItem.getVisibility() == GONE && !firstItem.isOnScreen()) {
            return secondItem.tryShow(bean);
        } else if (fourthItem.getVisibility() == GONE && !thirdItem.isOnScreen()) {
            return fourthItem.tryShow(bean);
        }
        return false;
    }
}
