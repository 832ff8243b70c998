package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;

/**
 * Winner line shown with a reward animation: the winner's avatar and nickname and the reward
 * text. Mysterious winners are shown without their avatar.
 */
public class RewardAnimTextLayout extends FrameLayout {
    private final ImageView avatarView;
    private final TextView nicknameView;
    private final TextView textView;

    public RewardAnimTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardAnimTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_reward_anim_text, this);
        avatarView = findViewById(R.id.iv_avatar);
        nicknameView = findViewById(R.id.tv_nickname);
        textView = findViewById(R.id.tv_text);
        setVisibility(GONE);
    }

    public void show(ChatRoomData.GiftBean.RewardListBean reward) {
        if (reward == null)
            return;
        setVisibility(VISIBLE);
        nicknameView.setText(reward.getNickname());
        textView.setText(reward.getText());
        if (reward.isIs_mysterious() || TextUtils.isEmpty(reward.getAvatar())) {
            avatarView.setImageResource(R.drawable.ic_head_portrait_placeholder_figure);
        } else {
            Glide.with(this).load(reward.getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(avatarView);
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void reset() {
        nicknameView.setText(null);
        textView.setText(null);
        avatarView.setImageDrawable(null);
        setVisibility(GONE);
    }
}
