/*
 * Draws each microphone seat in a voice room from a RoomJoinUserInfo. Each bind first resets the
 * per-seat views, then takes one of three paths: locked seat, occupied seat, or empty seat. An
 * occupied seat gets its name, avatar, member badge, speaking indicator, avatar frame and mute or
 * audio status. A separate emoji step plays a one-shot animated emoji and clears it from the
 * seat's data when it ends. setMyUid supplies the local user's id, which convert compares against
 * each seat.
 */
package com.daltador.alive.adapters;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.entities.RoomJoinUserInfo;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.request.RequestListener;

import com.daltador.alive.adapters.AvatarTarget;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

import com.bumptech.glide.load.DataSource;

public class AdapterRoomJoinList extends BaseQuickAdapter<RoomJoinUserInfo, BaseViewHolder> {

    /**
     * Local user's id as a string; convert compares it with String.valueOf(data.getUid()).
     */
    private String myUid;

    public AdapterRoomJoinList(List<RoomJoinUserInfo> list) {
        super(R.layout.layout_room_join_list_item, list);
    }

    @Override
    protected void convert(BaseViewHolder item, RoomJoinUserInfo data) {
        CircleImageView ivAvatar = item.getView(R.id.ivImage);
        ImageView ivEmoji = item.getView(R.id.ivEmoji);
        ImageView ivUserSay = item.getView(R.id.ivUserSay);
        ImageView ivAvatarFrame = item.getView(R.id.ivAvatarFrame);
        // Views are reset first because rows are recycled; the branches below turn on only what
        // the current seat needs.
        item.setVisible(R.id.ivMember, false);
        item.setVisible(R.id.ivUserSay, false);
        item.setVisible(R.id.ivStatus, false);
        ivAvatarFrame.setVisibility(View.GONE);
        SpecialNicknameView tvName = item.getView(R.id.tvName);
        tvName.setTextColor(ContextHelper.getColor(R.color.lrp_white));

        // tvPk is shown for any non-zero PK status. Status 1 gets the main background, and any
        // other non-zero value gets the customer background.
        item.setGone(R.id.tvPk, data.getPkStatus() != 0);
        item.setBackgroundRes(R.id.tvPk, data.getPkStatus() == 1 ? R.drawable.skin_room_pk_join_main_bg : R.drawable.skin_room_pk_join_customer_bg);

        // Exclusive seats get a 1dp purple avatar border and are aligned to the start edge,
        // vertically centred. Other seats have a transparent border and are centred.
        if (data.isIs_exclusive()) {
            ivAvatar.setBorderWidth((int) My.Device.dpToPixels(1));
            ivAvatar.setBorderColor(ContextHelper.getColor(R.color.lrp_purple20));
        } else {
            ivAvatar.setBorderWidth(0);
            ivAvatar.setBorderColor(ContextHelper.getColor(R.color.transparent));
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) item.getView(R.id.viewRoot).getLayoutParams();
        if (data.isIs_exclusive()) {
            params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        } else {
            params.gravity = Gravity.CENTER;
        }

        // A locked seat overrides everything else and shows the lock image and the lock text in
        // plain style.
        if (data.isIs_lock()) {
            ivAvatar.setImageResource(R.drawable.ic_room_join_lock);
            tvName.setText(ContextHelper.getString(R.string.lock_mic));
            tvName.setSpecialName(false);
        } else {
            if (data.isJoin()) {
                if (data.getUser().getSetting() != null && data.getUser().getSetting().isIs_mysterious()) {
                    // myUid is dereferenced here, so setMyUid must have been called before a
                    // mysterious user's seat is bound. The local user sees the 'myself' variant of
                    // the mysterious label.
                    if (myUid.equals(String.valueOf(data.getUid()))) {
                        tvName.setText(ContextHelper.getString(R.string.mysterious_myself));
                    } else {
                        tvName.setText(ContextHelper.getString(R.string.mysterious));
                    }
                    ivAvatar.setImageResource(R.drawable.ic_mysterious_avatar);
                } else {
                    tvName.setText(data.getUser().getNickname());
                    Glide.with(mContext).asBitmap().load(data.getUser().getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new AvatarTarget(ivAvatar));
                }
                item.setVisible(R.id.ivMember, data.isIs_member());
                // The local user's own seat name is drawn green; all other names are white.
                if (String.valueOf(data.getUid()).equals(myUid)) {
                    tvName.setTextColor(ContextHelper.getColor(R.color.lrp_green9));
                } else {
                    tvName.setTextColor(ContextHelper.getColor(R.color.lrp_white));
                }
                tvName.setSpecialName(data.getUser().isIs_exclusive_nickname());

                // The speaking indicator appears only while the user is talking and not on the
                // audio state. FitCenter is applied to both static and WebpDrawable results.
                if (data.isSay() && !data.isAudio()) {
                    ivUserSay.setVisibility(View.VISIBLE);
                    FitCenter requestOptions = new FitCenter();
                    Glide.with(mContext).load(R.drawable.ic_room_user_mic_say)
                            .optionalTransform(requestOptions).optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(requestOptions)).into(ivUserSay);
                } else {
                    ivUserSay.setVisibility(View.GONE);
                }

                if (data.getUser_frame() != null && data.getUser_frame().getFrame() != null) {
                    ivAvatarFrame.setVisibility(View.VISIBLE);
                    // A webp frame goes through the WebpDrawable transcoder so it can animate;
                    // otherwise the static frame image is loaded.
                    if (!TextUtils.isEmpty(data.getUser_frame().getFrame().getWebp())) {
                        FitCenter requestOptions = new FitCenter();
                        Glide.with(mContext).load(data.getUser_frame().getFrame().getWebp())
                                .optionalTransform(requestOptions).optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(requestOptions)).into(ivAvatarFrame);
                    } else {
                        Glide.with(mContext).load(data.getUser_frame().getFrame().getImage()).into(ivAvatarFrame);
                    }
                } else {
                    ivAvatarFrame.setVisibility(View.GONE);
                }

                // Mute wins over audio when both flags are set; with neither flag set, the status
                // icon stays hidden.
                if(data.isMute()){
                    item.setVisible(R.id.ivStatus,true);
                    item.setImageResource(R.id.ivStatus,R.drawable.ic_room_user_mute);
                } else if(data.isAudio()){
                    item.setVisible(R.id.ivStatus,true);
                    item.setImageResource(R.id.ivStatus,R.drawable.ic_room_user_audio);
                }else{
                    item.setVisible(R.id.ivStatus,false);
                }
            } else {
                // An empty seat shows the unlock image and a label: owner first, then exclusive,
                // then a number one below the seat position. For example, position 3 reads "No.2".
                ivAvatar.setImageResource(R.drawable.ic_room_join_unlock);
                if (data.isIs_owner()) {
                    tvName.setText(ContextHelper.getString(R.string.club_leader));
                } else if (data.isIs_exclusive()) {
                    tvName.setText(ContextHelper.getString(R.string.exclusive_seat));
                } else {
                    tvName.setText("No." + (data.getPosition() - 1));
                }
                tvName.setSpecialName(false);
            }
        }
        // A new emoji is only started when ivEmoji is hidden. A rebind while an emoji is still
        // playing therefore leaves the running animation alone instead of restarting it.
        if (!TextUtils.isEmpty(data.getEmoji())) {
            if (ivEmoji.getVisibility() == View.GONE) {
                ivEmoji.setVisibility(View.VISIBLE);
                FitCenter requestOptions = new FitCenter();
                Glide.with(ivEmoji.getContext())
                        .load(data.getEmoji())
                        .optionalTransform(requestOptions)
                        .optionalTransform(WebpDrawable.class,
                                new WebpDrawableTransformation(requestOptions))
                        .listener((RequestListener<Drawable>) new RequestListener() {

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                // The anonymous listener is raw-typed, so the resource is cast
                                // back to Drawable before handling.
                                return handleReady((Drawable) resource, model, target, dataSource, isFirstResource);
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                // Returning false lets Glide carry on with its normal failure
                                // handling for the target.
                                return false;
                            }

                            public boolean handleReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                // Only an animated WebP is limited to one loop and wired to the
                                // end callback. Any other drawable leaves the emoji visible and
                                // the seat's emoji value set.
                                if (resource instanceof WebpDrawable) {
                                    WebpDrawable gifDrawable = (WebpDrawable) resource;
                                    gifDrawable.setLoopCount(1);
                                    // Hide the emoji once its single animation loop has played
                                    gifDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                        @Override
                                        public void onAnimationEnd(Drawable drawable) {
                                            super.onAnimationEnd(drawable);
                                            // Clearing the emoji on the data means later binds of
                                            // this seat take the hide branch instead of replaying
                                            // it.
                                            data.setEmoji("");
                                            ivEmoji.setVisibility(View.GONE);
                                        }
                                    });
                                    ivEmoji.setImageDrawable(resource);
                                }
                                // Returning false lets Glide still deliver the resource into
                                // ivEmoji as usual.
                                return false;
                            }
                        })
                        .skipMemoryCache(true).into(ivEmoji);
            }
        } else {
            ivEmoji.setVisibility(View.GONE);
        }
    }

    public void setMyUid(String uid) {
        this.myUid = uid;
    }
}
