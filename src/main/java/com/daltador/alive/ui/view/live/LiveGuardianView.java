/*
 * Draws one guardian slot: an optional frame image layered with an avatar chosen from three cases.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.UserGuardianInfo;

public class LiveGuardianView extends FrameLayout {

    private ImageView frameView;
    private ImageView avatarView;

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_guardian_view, this);
        frameView = findViewById(R.id.ivFrame);
        avatarView = findViewById(R.id.ivAvatar);
    }

    public LiveGuardianView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveGuardianView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public void showAvatar(String frameImage, UserGuardianInfo avatar) {
        // The frame is loaded only for a non-empty URL, so a null or empty one leaves any
        // previously loaded frame in place.
        if (!TextUtils.isEmpty(frameImage)) {
            Glide.with(this).load(frameImage).into(frameView);
        }
        // Avatar precedence: a mysterious setting wins over everything else. Next, a uid above 0
        // loads the user's avatar, with a placeholder shown while loading and on error. Otherwise,
        // a null info or a uid of 0 or less shows the empty-slot image.
        if (avatar != null && avatar.getSetting() != null && avatar.getSetting().isIs_mysterious()) {
            Glide.with(this).load(R.drawable.ic_mysterious_avatar).into(avatarView);
        } else if (avatar != null && avatar.getUid() > 0) {
            Glide.with(this).load(avatar.getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(avatarView);
        } else {
            Glide.with(this).load(R.drawable.ic_room_pk_invite_item_empty).into(avatarView);
        }
    }
}
