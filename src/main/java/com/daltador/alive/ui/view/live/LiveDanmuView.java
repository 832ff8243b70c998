/*
 * Holds four message slots arranged as two lanes, each pairing a normal row with a noble row.
 * tryShow sends a message to the first free slot of its kind. It skips a slot while the other row
 * in the same lane still occupies it, and returns false when no slot qualifies, leaving the
 * message unshown.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;

public class LiveDanmuView extends FrameLayout {

    private LiveDanmuItemView normalItemOne;
    private LiveDanmuItemView normalItemTwo;
    private NobleDanmuItemView nobleItemOne;
    private NobleDanmuItemView nobleItemTwo;

    public LiveDanmuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveDanmuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateItems();
    }


    public void inflateItems() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_danmu, this);

        normalItemOne = findViewById(R.id.item1);
        // The layout ids item1 to item4 alternate normal and noble; the code pairs item1 with
        // item2 and item3 with item4.
        nobleItemOne = findViewById(R.id.item2);
        normalItemTwo = findViewById(R.id.item3);
        nobleItemTwo = findViewById(R.id.item4);
    }

    /**
     * Clears all four slots, so every one passes the visibility checks in tryShow again.
     */
    public void stopAll() {
        normalItemOne.stop();
        nobleItemOne.reset();
        normalItemTwo.stop();
        nobleItemTwo.reset();
    }

    public boolean tryShow(ChatRoomData data) {
        // A noble slot needs to be GONE and its lane's normal row must no longer count as on
        // screen. A noble row can therefore start once the normal row's trailing gap passes
        // maxWidth, before that row has fully left.
        if (data.getMsg().isIs_noble()) {
            if (nobleItemOne.getVisibility() == View.GONE && !normalItemOne.isOnScreen())
                return nobleItemOne.bindData(data);

            if (nobleItemTwo.getVisibility() == View.GONE && !normalItemTwo.isOnScreen())
                return nobleItemTwo.bindData(data);

            return false;
        }

        // A normal slot needs to be GONE and its lane's noble row must not be a placeholder; lane
        // one is tried before lane two.
        if (normalItemOne.getVisibility() == View.GONE && !nobleItemOne.isPlaceholder()) {
            return normalItemOne.showMessage(data);
        }
        if (normalItemTwo.getVisibility() == View.GONE && !nobleItemTwo.isPlaceholder()) {
            return normalItemTwo.showMessage(data);
        }
        return false;
    }

}
