/*
 * Binds the seats of a video chat panel. A seat with a live video view shows that view; otherwise
 * it shows the user's avatar over a blurred copy. Empty seats, where uid is not positive, show an
 * action area that is either the pusher view with a 1-based seat number or the player view,
 * depending on pusherMode. The nickname and mute label are shown or hidden from the item on every
 * bind.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.effects.BlurTransformation;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

public class AdapterVideoChatPanel extends BaseQuickAdapter<VideoChatInfo.UserBean, BaseViewHolder> {

    /**
     * Chooses between the pusher and player views for empty seats.
     */
    private boolean pusherMode;

    protected AdapterVideoChatPanel() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoChatInfo.UserBean item) {

        FrameLayout layout = helper.getView(R.id.videoContainer);
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        ImageView ivAvatarBlur = helper.getView(R.id.ivAvatarBlur);

        // With a video view present, both avatar images are set to GONE so only the video fills
        // the seat.
        if (item.getVideoView() != null) {
            ivAvatar.setVisibility(View.GONE);
            ivAvatarBlur.setVisibility(View.GONE);
            // If the video view is already the first child, nothing is re-added, so a rebind does
            // not detach and reattach a playing view.
            if (layout.getChildAt(0) != item.getVideoView()) {

                layout.removeAllViews();

                // detach the video view from its previous container before adding it here
                if (item.getVideoView().getParent() != null && item.getVideoView().getParent() instanceof ViewGroup) {
                    ((ViewGroup) item.getVideoView().getParent()).removeView(item.getVideoView());
                }

                // Android refuses to add a view that still has a parent, which is why the view is
                // detached from its previous container first. Here it is added to fill the
                // container in both directions.
                layout.addView(item.getVideoView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
        } else {
            // Without a video view, the avatar is loaded twice: once as a plain drawable and once
            // through BlurTransformation into the background image. With an empty avatar both
            // images keep whatever visibility they already had.
            if (!TextUtils.isEmpty(item.getAvatar())) {
                ivAvatar.setVisibility(View.VISIBLE);
                ivAvatarBlur.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getAvatar())
                        .into(new DrawableImageViewTarget(ivAvatar));

                Glide.with(mContext).load(item.getAvatar())
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(mContext)))
                        .into(ivAvatarBlur);
            }
            // Any video view left from an earlier bind is removed, so a seat that lost its stream
            // falls back to the avatar.
            layout.removeAllViews();
        }

        // A positive uid means the seat is taken, so the action area is set invisible. The pusher
        // and player views are only changed for empty seats.
        if (item.getUid() > 0) {
            helper.setVisible(R.id.viewAction, false);
        } else {
            if (pusherMode) {
                helper.setVisible(R.id.viewPlayer, false);
                helper.setVisible(R.id.viewPusher, true);
                // The seat number is the adapter position plus one. For example, the third seat,
                // at position 2, shows "3".
                helper.setText(R.id.tvIndex, String.valueOf(helper.getAdapterPosition() + 1));
            } else {
                helper.setVisible(R.id.viewPlayer, true);
                helper.setVisible(R.id.viewPusher, false);
            }

            helper.setVisible(R.id.viewAction, true);
        }

        if (!TextUtils.isEmpty(item.getNickname())) {
            helper.setVisible(R.id.tvNickname, true);
            helper.setText(R.id.tvNickname, item.getNickname());
        } else {
            helper.setVisible(R.id.tvNickname, false);
        }


        // The mute label's visibility follows is_mute on each bind, using invisible rather than
        // GONE so the layout does not shift.
        if (item.isIs_mute()) {
            helper.setVisible(R.id.ivVideoChatLabel, true);
        } else {
            helper.setVisible(R.id.ivVideoChatLabel, false);
        }

    }
}
