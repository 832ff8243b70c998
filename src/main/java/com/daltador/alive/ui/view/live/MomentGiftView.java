/*
 * Summarises gifts on a moment: a formatted gift count plus up to three sender avatars in fixed
 * slots, with the whole view hidden when there are no senders.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.entities.MomentInfo;

import glidetargets.ImageViewTarget;

import java.util.List;

public class MomentGiftView extends LinearLayout {

    private TextView giftNumView;
    private ImageView avatarView1, avatarView2, avatarView3;

    public MomentGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MomentGiftView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_moment_gift, this);
        giftNumView = findViewById(R.id.tvGiftNum);
        avatarView1 = findViewById(R.id.ivImage1);
        avatarView2 = findViewById(R.id.ivImage2);
        avatarView3 = findViewById(R.id.ivImage3);
    }

    public void bindGifts(int giftNum, List<MomentInfo.UserBean> userBeans) {
        // A null or empty sender list hides the whole view, count included.
        if (userBeans == null || userBeans.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // The count is formatted with the gifts_format string resource, whatever the number of
            // senders.
            giftNumView.setText(String.format(ContextHelper.getString(R.string.gifts_format), giftNum));
            // Each slot shows only when a user exists at that index: two users show slots 1 and 2
            // and set slot 3 to GONE. Hiding matters because the view can be bound again with
            // fewer users.
            if (userBeans.size() > 0) {
                avatarView1.setVisibility(VISIBLE);
                // Loaded as a bitmap into an ImageViewTarget, with the placeholder shown until the
                // image arrives.
                Glide.with(getContext()).asBitmap().load(userBeans.get(0).getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure).into(new ImageViewTarget(avatarView1));
            } else {
                avatarView1.setVisibility(GONE);
            }
            if (userBeans.size() > 1) {
                avatarView2.setVisibility(VISIBLE);
                Glide.with(getContext()).asBitmap().load(userBeans.get(1).getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure).into(new ImageViewTarget(avatarView2));
            } else {
                avatarView2.setVisibility(GONE);
            }
            if (userBeans.size() > 2) {
                avatarView3.setVisibility(VISIBLE);
                Glide.with(getContext()).asBitmap().load(userBeans.get(2).getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure).into(new ImageViewTarget(avatarView3));
            } else {
                avatarView3.setVisibility(GONE);
            }
        }
    }
}
