/*
 * Shows one room-wide gift announcement at a time, then fades it out. showBroadcast refuses while
 * the view is visible, so visibility doubles as a busy flag. It fills either a card layout for
 * type 3 (avatar, names, gift and count) or, for every other type, one styled text line listing
 * each reward multiple and its count. A fresh alpha animator then waits 2000 ms and fades over 200
 * ms; its end sets the view GONE and restores full alpha, freeing it for the next message. Tapping
 * posts the sender uid and the mysterious flag on the default EventBus.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_live.RemoteImageSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import events.TextWithOption;

/**
 * 直播间全频道礼物播报
 * 有2种状态：1、一个礼物+文案，2、综合
 */
public class RoomBroadcastItemView extends FrameLayout {
    private View actionView, normalContainer, luckContainer;
    private ImageView avatarView, giftImage;
    private TextView sendNicknameText, receiveNicknameText, giftNameText, giftNumText;
    private TextView contentText;

    private LiveLevelLayout levelLayout;
    private LiveIcoLayout icoLayout;

    /**
     * Recreated by each showBroadcast; cancelAndHide ends the most recent one.
     */
    private ObjectAnimator fadeAnimator;  //隐藏动画
    /**
     * Taken from the last message's sender setting, false when that setting is absent; sent with
     * click events.
     */
    private boolean isMysterious;
    private int width;

    public RoomBroadcastItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomBroadcastItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
        setupClick();

        resetState();
    }

    /**
     * Starts GONE so the first showBroadcast passes its busy check.
     */
    private void resetState() {
        width = My.Device.getScreenWidth();
        setVisibility(GONE);
    }

    private void setupClick() {
        actionView.setOnClickListener(v -> onItemClick(v));
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_room_broadcast_item, this);

        contentText = findViewById(R.id.tv_text);
        actionView = findViewById(R.id.viewAction);

        avatarView = findViewById(R.id.ivAvatar);
        giftImage = findViewById(R.id.ivGift);
        sendNicknameText = findViewById(R.id.tvSendNickname);
        receiveNicknameText = findViewById(R.id.tvReceiveNickname);
        giftNameText = findViewById(R.id.tvGiftName);
        giftNumText = findViewById(R.id.tvGiftNum);

        normalContainer = findViewById(R.id.normalContainer);
        luckContainer = findViewById(R.id.luckContainer);
        icoLayout = findViewById(R.id.viewIco);
        levelLayout = findViewById(R.id.viewLevel);
    }

    private void onItemClick(View view) {
        // The tag holds the sender uid as a string, set by showBroadcast; before any message it is
        // null and String.valueOf yields "null".
        EventBus.getDefault().post(new TextWithOption(String.valueOf(getTag()), isMysterious));
    }

    private void invalidateText() {
        // postInvalidate lets the redraw be requested from a non-UI thread.
        contentText.postInvalidate();
    }

    //立即结束并隐藏动画
    public void cancelAndHide() {
        // end() jumps the fade to its final value and runs its end listener, which hides the view
        // and restores alpha 1 so the next message starts opaque.
        if (fadeAnimator != null) {
            fadeAnimator.end();
        }
        this.setVisibility(GONE);
    }

    //显示一条播报
    public boolean showBroadcast(ChatRoomData chatRoomData) {
        // Returns false while a previous message is still showing.
        if (this.getVisibility() == VISIBLE) {
            return false;
        }

        isMysterious = false;
        if (chatRoomData.getSend().getSetting() != null) {
            isMysterious = chatRoomData.getSend().getSetting().isIs_mysterious();
        }

        // Type 3 fills the card; any other type reaching this view takes the text branch.
        if (chatRoomData.getType() == 3) {
            normalContainer.setVisibility(VISIBLE);
            luckContainer.setVisibility(GONE);

            setTag(String.valueOf(chatRoomData.getSend().getUid()));

            icoLayout.setIcons(chatRoomData.getSend().getIco_list());
            levelLayout.setGrade(chatRoomData.getSend().getGrade());

            sendNicknameText.setText(chatRoomData.getSend().getNickname());
            receiveNicknameText.setText(chatRoomData.getReceive().getNickname());
            giftNameText.setText(chatRoomData.getGift().getName());
            giftNumText.setText(String.format(ContextHelper.getString(R.string.x_format), chatRoomData.getGift().getNumber()));

            // The avatar shows the placeholder both while loading and on error; the gift image has
            // no placeholder.
            Glide.with(this)
                    .load(chatRoomData.getSend().getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(avatarView);

            Glide.with(this)
                    .load(chatRoomData.getGift().getImage())
                    .into(giftImage);
        }
        else {
            normalContainer.setVisibility(GONE);
            luckContainer.setVisibility(VISIBLE);

            setTag(String.valueOf(chatRoomData.getSend().getUid()));
            // pollText gathers one formatted entry per reward; senderTexts holds the strings to be
            // colored.
            StringBuilder pollText = new StringBuilder();
            List<String> senderTexts = new ArrayList<>();

            for (ChatRoomData.GiftBean.RewardListBean prize : chatRoomData.getGift().getReward_list()) {
                String multi = String.format(ContextHelper.getString(R.string.prize_multi), prize.getMultiple());
                String count = String.format(ContextHelper.getString(R.string.prize_times), prize.getNumber());
                // Each reward adds live_broadcast_prize filled with its formatted multiple and
                // count, then a comma, so two rewards give "entry1,entry2,".
                pollText.append(String.format(ContextHelper.getString(R.string.live_broadcast_prize), multi, count) + ",");
            }
            String sender;
            // A sender that is not "beautiful" shows only the nickname; a beautiful one shows
            // "(uidx) nickname", such as "(1234) nick", except when mysterious, where only the
            // viewer who is the sender sees the uidx.
            if (chatRoomData.getSend().isBeautiful()) {
                if (isMysterious) {
                    // Compares the logged-in user id with the sender uid as strings; needs a
                    // current session profile.
                    if (CurrentSession.getCurrentSessionHolder().getProfile().getUserId().equals(String.valueOf(chatRoomData.getSend().getUid()))) {
                        sender = String.format(Locale.US, "(%d) %s", chatRoomData.getSend().getUidx(),
                                chatRoomData.getSend().getNickname());
                    } else {
                        sender = String.format(Locale.US, "%s", chatRoomData.getSend().getNickname());
                    }
                } else {
                    sender = String.format(Locale.US, "(%d) %s", chatRoomData.getSend().getUidx(),
                            chatRoomData.getSend().getNickname());
                }
            } else {
                sender = chatRoomData.getSend().getNickname();
            }

            // Each icon id becomes a " [id] " token prefixed to the sender label, so the colored
            // span below also covers the icon tokens.
            if (chatRoomData.getSend().getIco_list() != null && !chatRoomData.getSend().getIco_list().isEmpty()) {
                StringBuilder urlBuilder = new StringBuilder();
                for (String icoItem : chatRoomData.getSend().getIco_list()) {
                    urlBuilder.append(" ").append("[").append(icoItem).append("]").append(" ");
                }
                sender = urlBuilder.toString() + sender;
            }

            senderTexts.add(sender);

            // Sender, gift name and reward list go into live_broadcast_content; when the result
            // ends with a comma, exactly one is removed.
            String text = String.format(ContextHelper.getString(R.string.live_broadcast_content),
                    sender,
                    chatRoomData.getGift().getName(),
                    pollText.toString());
            if (text.endsWith(",")) {
                text = text.substring(0, text.length() - 1);
            }
            SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
            // Colors the first occurrence of the sender text found in the formatted line.
            for(String senderText: senderTexts) {
                spannableString.setSpan(
                        new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_yellow15)),
                        text.indexOf(senderText),
                        text.indexOf(senderText) + senderText.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
            senderTexts.clear();

            if (chatRoomData.getSend().getIco_list() != null && !chatRoomData.getSend().getIco_list().isEmpty()) {
                for (String icoItem : chatRoomData.getSend().getIco_list()) {
                    // Finds the first "[id]" token and lays a 16 x 16 dp remote image span over
                    // it, passing ic_flag_bot_big as its drawable resource; an id listed twice
                    // puts both spans on that first token.
                    int start = spannableString.toString().indexOf("[" + icoItem + "]");
                    spannableString.setSpan(
                            new RemoteImageSpan(
                                    icoItem,
                                    R.drawable.ic_flag_bot_big,
                                    new Point((int) My.Device.dpToPixels(16), (int) My.Device.dpToPixels(16)),
                                    getContext(),
                                    () -> {
                                        // Callback handed to the span; it only requests a redraw
                                        // of contentText.
                                        invalidateText();
                                    }),
                            start,
                            start + ("[" + icoItem + "]").length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            contentText.setText(spannableString);
        }

        //淡出动画
        fadeAnimator  = ObjectAnimator.ofFloat(this, "alpha", 1, 0);
        fadeAnimator.setStartDelay(2000);
        fadeAnimator.setDuration(200);
        fadeAnimator.setInterpolator(new LinearInterpolator());
        fadeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE frees the view for the next showBroadcast and for RoomBroadcastView's idle
                // check; alpha goes back to 1 so the next message is not drawn transparent.
                setVisibility(GONE);
                setAlpha(1f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Made visible before the fade starts, so later calls return false until the end listener
        // runs.
        this.setVisibility(VISIBLE);
        fadeAnimator.start();

        return true;
    }
}
