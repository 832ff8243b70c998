/*
 * Shows a broadcast item that starts hidden and, when tapped, posts an EventBus event based on the
 * ChatRoomData stored as its tag. If the data's live uid matches its live_uid, or the type is 2,
 * the tap posts the sender's profile options. Otherwise it posts a LiveListHolder for that live.
 * stopAndHide ends any animator and hides the item.
 */
package com.daltador.alive.ui.view.live;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;

import org.greenrobot.eventbus.EventBus;

import events.LiveListHolder;
import events.TextOptions;

public class LiveLuckBroadcastItemView extends FrameLayout {


    private TextView textView;
    /**
     * 动画
     */
    private ObjectAnimator animator;
    private String account;
    private boolean isMysterious;
    /**
     * Only ever compared against 2, which forces the sender branch on tap.
     */
    private int type;

    /**
     * 屏幕宽度
     */
    private int screenWidth;

    public LiveLuckBroadcastItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveLuckBroadcastItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        setClickListener();
        initWidthAndHide();
    }

    private void initWidthAndHide() {
        screenWidth = My.Device.getScreenWidth();
        // The item starts GONE, so it takes no space until something makes it visible.
        setVisibility(GONE);
    }

    private void setClickListener() {
        setOnClickListener(v -> onItemClick(v));
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_luck_broadcast_item, this);
        textView = findViewById(R.id.tv_text);
    }

    private boolean isTypeTwo() {
        return type == 2;
    }

    private void onItemClick(View v){
        // With no tag the tap does nothing. A tag must be a ChatRoomData, or the cast throws.
        if(getTag()!=null){
            ChatRoomData chatRoomData = (ChatRoomData) getTag();
            if(chatRoomData.getLive() != null) {
                // A matching uid pair, or type 2, posts the sender's options. Any other case posts
                // the live for opening.
                if (chatRoomData.getLive().getUid() == chatRoomData.getLive_uid() || isTypeTwo()) {
                    String sendUid = String.valueOf(chatRoomData.getSend().getUid());
                    // The mysterious flag is false when the sender has no setting object.
                    isMysterious = chatRoomData.getSend().getSetting() != null && chatRoomData.getSend().getSetting().isIs_mysterious();
                    EventBus.getDefault().post(new TextOptions(sendUid, isMysterious));
                } else {
                    LiveListData liveListData = new LiveListData();
                    liveListData.setUid(chatRoomData.getLive().getUid());
                    // The live's rtmp address is put into the play_flv field of the posted data.
                    liveListData.setPlay_flv(chatRoomData.getLive().getPlay_rtmp());
                    EventBus.getDefault().post(new LiveListHolder(liveListData));
                }
            }
        }
    }

    /**
     * 停止动画，隐藏界面
     */
    public void stopAndHide() {
        // The animator may be null. end() jumps it to its final values before the item is hidden.
        if(animator!= null){
            animator.end();
        }
        setVisibility(GONE);
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setType(int type) {
        this.type = type;
    }
}
