/*
 * Shows a gift notice with the sender's avatar, nickname and gift name, inflated from a layout
 * resource. showWithData fills the views and stores the sender's uid as the view tag. A click then
 * posts a TextOptions event on the default EventBus with that uid and the sender's mysterious
 * flag, and hideIfTagged hides the view only once a tag exists.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;

import org.greenrobot.eventbus.EventBus;

import events.TextOptions;

public class PreciousGiftInfoLayout extends LinearLayout {

    /**
     * Whether the last shown sender had a setting with is_mysterious on; false when the setting is
     * absent. It is sent along with each click.
     */
    private boolean enabled;

    private TextView textView;

    private TextView nicknameView;

    private ImageView avatarView;

    public PreciousGiftInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreciousGiftInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        setClickListener();
        // Runs last, after the child views have been found; its body is empty.
        setupDefaults();
    }

    private void onClick(View v) {
        // Clicks before any sender has been shown post nothing.
        if (getTag() != null) {
            EventBus.getDefault().post(new TextOptions(String.valueOf(getTag()), enabled));
        }
    }

    /**
     * The chat item argument is not read; any tag, from any earlier sender, is enough to hide the
     * view.
     */
    public void hideIfTagged(ChatRoomData chatRoomItem) {
        if (getTag() != null) {
            setVisibility(GONE);
        }
    }

    public void setupDefaults() {

    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_precious_gift_info, this);

        textView = findViewById(R.id.tv_precious_gift_text);
        nicknameView = findViewById(R.id.tv_precious_gift_nickname);
        avatarView = findViewById(R.id.iv_avatar);
    }

    public void setClickListener() {
        setOnClickListener(this::onClick);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Shows the sender and the gift. The sender's uid becomes the tag, so a click reports it and
     * hideIfTagged hides the layout again; without a sender nothing changes.
     */
    public void showWithData(ChatRoomData data) {
        if (data.getSend() == null) {
            return;
        }
        setTag(data.getSend().getUid());
        enabled = data.getSend().getSetting() != null && data.getSend().getSetting().isIs_mysterious();
        nicknameView.setText(data.getSend().getNickname());
        textView.setText(data.getGift().getName());
        // Glide ties the load to this view's lifecycle and shows the placeholder both while
        // loading and on failure.
        Glide.with(this).load(data.getSend().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(avatarView);
        setVisibility(VISIBLE);
    }

}
