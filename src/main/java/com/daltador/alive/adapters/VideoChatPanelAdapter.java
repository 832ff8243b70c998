/*
 * Binds video-chat seats, one row per UserBean, into a RecyclerView panel; row 0 is drawn twice as
 * tall and its head-avatar strip is anchored differently. A full bind picks a live video view, an
 * avatar image or an empty-seat state. It then sets the mute, host, index, nickname, head-avatar
 * and credit views, taking head avatars and credit from the host's ItemEventListener. Partial
 * updates come through bindPayloads as identity payloads that refresh only the mute label or the
 * speaking animation. Each bind records its holder by position for findItemView, and a Handler
 * delays item clicks by 300 ms to tell single clicks from double clicks.
 */
package com.daltador.alive.adapters;

import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.ui.custom.FloatingCanvasView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import com.daltador.alive.adapters.FlagTarget;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

public class VideoChatPanelAdapter extends RecyclerView.Adapter<VideoChatPanelAdapter.VideoChatViewHolder> {

    /**
     * Child views are looked up once here and reused for every later bind of this holder.
     */
    public static class VideoChatViewHolder extends RecyclerView.ViewHolder {
        View viewRoot;
        TextView nicknameView;
        TextView hostTagView;
        TextView viewIndexView;
        View videoChatLabel;
        TextView indexView;
        View playerView;
        View pusherView;
        View actionView;
        FrameLayout videoContainer;
        ImageView avatarView;
        ImageView avatarBlurView;
        ImageView avatarFrameView;
        ImageView audioAnimView;
        View avatarContainer;
        TextView meView;
        ConstraintLayout headListLayout;
        TextView creditView;
        ImageView creditIcon;
        FloatingCanvasView floatingCanvas;
        /**
         * Three head images in layout order; bindItem fills them from index 0 with as many URLs as
         * it gets.
         */
        List<CircleImageView> headViews = new ArrayList<>();
        ConstraintLayout rootLayout;

        /**
         * Click state, not layout: true only between a first click and either the 300 ms callback
         * or a second click.
         */
        boolean expanded;

        public VideoChatViewHolder(@NonNull View itemView) {
            super(itemView);
            viewRoot = itemView.findViewById(R.id.viewRoot);
            nicknameView = itemView.findViewById(R.id.tvNickname);
            hostTagView = itemView.findViewById(R.id.tvHostTag);
            viewIndexView = itemView.findViewById(R.id.tvViewIndex);
            videoChatLabel = itemView.findViewById(R.id.ivVideoChatLabel);
            indexView = itemView.findViewById(R.id.tvIndex);
            playerView = itemView.findViewById(R.id.viewPlayer);
            pusherView = itemView.findViewById(R.id.viewPusher);
            actionView = itemView.findViewById(R.id.viewAction);
            videoContainer = itemView.findViewById(R.id.videoContainer);
            avatarView = itemView.findViewById(R.id.ivAvatar);
            avatarBlurView = itemView.findViewById(R.id.ivAvatarBlur);
            avatarFrameView = itemView.findViewById(R.id.ivAvatarFrame);
            audioAnimView = itemView.findViewById(R.id.ivAudioAnim);
            avatarContainer = itemView.findViewById(R.id.viewAvatarContainer);
            meView = itemView.findViewById(R.id.tvMe);
            floatingCanvas = itemView.findViewById(R.id.floatingCanvasView);
            headListLayout = itemView.findViewById(R.id.clHeadList);
            headViews.clear();
            headViews.add((CircleImageView) itemView.findViewById(R.id.civHead1));
            headViews.add((CircleImageView) itemView.findViewById(R.id.civHead2));
            headViews.add((CircleImageView) itemView.findViewById(R.id.civHead3));
            rootLayout = itemView.findViewById(R.id.clRoot);
            creditView = itemView.findViewById(R.id.tvCredit);
            creditIcon = itemView.findViewById(R.id.ivCreditIcon);
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }
    }

    /**
     * Host callbacks. bindItem calls getHeadAvatars and getCredit with the seat's uid, not its
     * position; the click methods receive the adapter position.
     */
    public interface ItemEventListener {
        void onItemExpanded(int pos);
        void onItemCollapsed(int pos);
        void onAvatarClicked(int pos);
        List<String> getHeadAvatars(int pos);
        long getCredit(int pos);
    }

    /**
     * Payload markers are matched by reference in bindPayloads, so only these exact instances take
     * effect.
     */
    public static final Object PAYLOAD_MUTE = new Object();
    public static final Object PAYLOAD_SPEAKING_CHANGE = new Object();
    public static final Object PAYLOAD_SAYING = new Object();
    /** The seat's user or avatar changed: the row is bound again in full. */
    public static final Object PAYLOAD_PROFILE = new Object();

    private boolean ownerMode;
    private int selfUid;
    private List<VideoChatInfo.UserBean> users;
    private int itemMargin;
    private int itemHeight;
    private int spacingDp;

    /**
     * Maps adapter position to the holder most recently bound there; entries are overwritten on
     * rebind and never removed.
     */
    private final SparseArray viewHolderCache = new SparseArray();
    private ItemEventListener itemListener;
    /**
     * Built with the no-argument constructor, so it uses the Looper of the thread that creates the
     * adapter and runs the delayed click callbacks there.
     */
    Handler handler;

    public VideoChatPanelAdapter(List<VideoChatInfo.UserBean> videochatBean) {
        users = videochatBean;
        handler = new Handler();
        if (users == null) {
            users = new ArrayList<>();
        }
    }

    @Override
    public VideoChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoChatViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_video_chat_panel_item, parent, false));
    }

    // A second click within 300 ms cancels the pending single-click callback.
    private void onItemClick(final VideoChatViewHolder holder, View v) {
        // On the second click removeCallbacksAndMessages(null) drops every pending message on this
        // handler, including delayed callbacks posted for other rows, and onItemCollapsed then
        // reports the double click.
        if (holder.isExpanded()) {
            holder.setExpanded(false);
            handler.removeCallbacksAndMessages(null);
            if (itemListener != null) {
                itemListener.onItemCollapsed(holder.getAdapterPosition());
            }
        } else {
            holder.setExpanded(true);
            // On the first click the delayed runnable reads getAdapterPosition only when it runs,
            // so it reports the row's position at that moment, or -1 if the row is no longer
            // bound.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    holder.setExpanded(false);
                    if (itemListener != null) {
                        itemListener.onItemExpanded(holder.getAdapterPosition());
                    }
                }
            }, 300);
        }
    }

    private void onAvatarClick(final VideoChatViewHolder holder, View v) {
        if (itemListener != null) {
            itemListener.onAvatarClicked(holder.getAdapterPosition());
        }
    }

    public void setOwnerMode(boolean ownerMode) {
        this.ownerMode = ownerMode;
    }

    /**
     * margin goes to all four sides of every row; itemHeight is the base row height, doubled for
     * row 0.
     */
    public void setItemSizes(int margin, int spacingDp, int itemHeight) {
        this.itemMargin = margin;
        this.spacingDp = spacingDp;
        this.itemHeight = itemHeight;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoChatViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public VideoChatInfo.UserBean getUser(int pos) {
        // Out-of-range positions give null instead of throwing.
        if (pos >= 0 && pos < users.size()) {
            return users.get(pos);
        }
        return null;
    }

    public View findItemView(int pos) {
        // Null if no holder has been bound at pos; otherwise the view of whichever holder was last
        // bound there.
        VideoChatViewHolder holder = (VideoChatViewHolder) viewHolderCache.get(pos);
        if (holder != null) {
            return holder.itemView;
        } else {
            return null;
        }
    }

    public void bindItem(VideoChatViewHolder holder, int position) {
        // Recorded before anything else so findItemView can reach this row.
        viewHolderCache.put(position, holder);
        LogUtils.verbose("volumes:", "position:" + position);
        // Row sizing: with itemHeight 120, row 0 gets 240 and every other row 120, and all four
        // margins equal itemMargin. Nothing is sized when the params are null.
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) holder.viewRoot.getLayoutParams();

        if (lp != null) {
            if (position == 0) {
                lp.height = itemHeight * 2;
            } else {
                lp.height = itemHeight;
            }
            lp.topMargin = itemMargin;
            lp.bottomMargin = itemMargin;
            lp.leftMargin = itemMargin;
            lp.rightMargin = itemMargin;
        }
        // Side numbers are ConstraintSet constants (1 left, 2 right, 3 top, 4 bottom). Row 0 frees
        // the head strip from left and top, pins it 8 px from the parent's right and bottom, and
        // uses larger canvas text and icon.
        if(position == 0){
            holder.floatingCanvas.setTextSizeSp(32);
            holder.floatingCanvas.setIconSizeDp(90);
            holder.floatingCanvas.setTextRightSpace(10);
            ConstraintLayout constraintLayout =   holder.rootLayout;
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
            constraintSet.clear(holder.headListLayout.getId(), 1);
            constraintSet.clear(holder.headListLayout.getId(), 3);
            constraintSet.connect(holder.headListLayout.getId(), 2, ConstraintSet.PARENT_ID, 2, 8);
            constraintSet.connect(holder.headListLayout.getId(), 4, ConstraintSet.PARENT_ID, 4, 8);
            constraintSet.applyTo( constraintLayout);
        }else{
            holder.floatingCanvas.setTextSizeSp(18);
            holder.floatingCanvas.setIconSizeDp(49);
            holder.floatingCanvas.setTextRightSpace(6);
            ConstraintLayout constraintLayout =   holder.rootLayout;
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
            constraintSet.clear(holder.headListLayout.getId(), 2);
            constraintSet.clear(holder.headListLayout.getId(), 4);
            constraintSet.connect(holder.headListLayout.getId(), 1, holder.meView.getId(), 2, 8);
            constraintSet.connect(holder.headListLayout.getId(), 3, ConstraintSet.PARENT_ID, 3, 8);
            constraintSet.applyTo( constraintLayout);
        }
        VideoChatInfo.UserBean user = users.get(position);
        // The default mic background shows while HPMicStatusHelper is ready or connecting, for an
        // empty seat (uid <= 0), or for a seat that is not video; only an occupied video seat
        // outside those states has no background.
        if (HPMicStatusHelper.getInstance().isReady() || HPMicStatusHelper.getInstance().isConnecting() || user.getUid() <= 0 || !user.isIs_video()) {
            holder.viewRoot.setBackgroundResource(R.drawable.background_live_mic_small_default);
        } else {
            holder.viewRoot.setBackgroundResource(0);
        }

        // The uid is compared as text with getLoginUser(); the me label shows only on the
        // logged-in user's seat.
        if (String.valueOf(user.getUid()).equals(IMHelp.getInstance().getLoginUser())) {
            holder.meView.setVisibility(View.VISIBLE);
        } else {
            holder.meView.setVisibility(View.GONE);
        }
        if (user.getUid() > 0) {
            if (user.getVideoView() != null) {
                holder.avatarContainer.setVisibility(View.GONE);
                holder.avatarBlurView.setVisibility(View.GONE);
                holder.videoContainer.setVisibility(View.VISIBLE);
                // The video view is reparented only when it is not already the container's first
                // child, so it is not removed and re-added on every bind.
                if (holder.videoContainer.getChildAt(0) != user.getVideoView()) {
                    holder.videoContainer.removeAllViews();
                    // A view can have only one parent, so it is detached from its old container
                    // first; addView would otherwise throw IllegalStateException.
                    if (user.getVideoView().getParent() != null && user.getVideoView().getParent() instanceof ViewGroup) {
                        ViewGroup p = (ViewGroup) user.getVideoView().getParent();
                        p.removeView(user.getVideoView());
                    }
                    holder.videoContainer.addView(user.getVideoView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                }
            } else {
                holder.avatarBlurView.setVisibility(View.VISIBLE);
                holder.avatarContainer.setVisibility(View.VISIBLE);
                // Taken together the clauses load an image only for a non-empty avatar on a seat
                // whose isIs_video() is false; otherwise the placeholder resource is set directly.
                if (!TextUtils.isEmpty(user.getAvatar()) &&
                        (!user.isIs_video() || HPMicStatusHelper.getInstance().isConnecting() || HPMicStatusHelper.getInstance().isReady())
                        && !user.isIs_video()) {
                    // Mysterious users show a fixed mysterious drawable instead of their own
                    // avatar.
                    boolean mysterious = user.getSetting() != null && user.getSetting().isIs_mysterious();
                    if (mysterious) {
                        com.bumptech.glide.Glide.with(holder.avatarView.getContext())
                                .load(R.drawable.ic_mysterious_avatar)
                                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                                .error(R.drawable.ic_head_portrait_placeholder_figure)
                                .into(new FlagTarget(
                                        holder.avatarView));
                    } else {
                        com.bumptech.glide.Glide.with(holder.avatarView.getContext())
                                .load(user.getAvatar())
                                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                                .error(R.drawable.ic_head_portrait_placeholder_figure)
                                .into(new FlagTarget(
                                        holder.avatarView));
                    }
                    if (user.isSay()) {
                        holder.audioAnimView.setVisibility(View.VISIBLE);
                        // FitCenter applies to static images and, through
                        // WebpDrawableTransformation, to animated WebP frames, so the speaking
                        // animation is fitted the same way.
                        com.bumptech.glide.load.resource.bitmap.FitCenter transformation =   new com.bumptech.glide.load.resource.bitmap.FitCenter();
                        RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(holder.audioAnimView.getContext())
                                .load(R.drawable.ic_video_chat_audio_anim).optionalTransform(transformation)
                                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transformation));
                        requestBuilder.into(holder.audioAnimView);
                    } else {
                        holder.audioAnimView.setVisibility(View.GONE);
                    }
                } else {
                    holder.avatarView.setImageResource(R.drawable.ic_head_portrait_placeholder_figure);
                }
                // Without a video view the container is emptied, which releases any video view
                // left from an earlier bind of this holder.
                holder.videoContainer.removeAllViews();
                holder.videoContainer.setVisibility(View.GONE);
            }
        } else {
            // Empty seat (uid <= 0): no video, avatar or blur is shown.
            holder.videoContainer.removeAllViews();
            holder.videoContainer.setVisibility(View.GONE);
            holder.avatarContainer.setVisibility(View.GONE);
            holder.avatarBlurView.setVisibility(View.GONE);
        }


        // Occupied seats hide the action view and show the mute label according to isIs_mute.
        // Empty seats show the player and action views, hide the pusher and never show the mute
        // label.
        if (user.getUid() > 0) {
            holder.actionView.setVisibility(View.GONE);
            if (user.isIs_mute()) {
                holder.videoChatLabel.setVisibility(View.VISIBLE);
            } else {
                holder.videoChatLabel.setVisibility(View.GONE);
            }
        } else {
            holder.playerView.setVisibility(View.VISIBLE);
            holder.pusherView.setVisibility(View.GONE);
            holder.actionView.setVisibility(View.VISIBLE);
            holder.videoChatLabel.setVisibility(View.GONE);
        }


        // selfUid is 0 until setSelfUid is called, so before then a seat with uid 0 takes this
        // branch. The host tag shows on the selfUid seat only when selfUid is not the logged-in
        // user.
        if (user.getUid() == selfUid) {
            holder.viewIndexView.setVisibility(View.GONE);
            if (String.valueOf(selfUid).equals(IMHelp.getInstance().getLoginUser())) {
                holder.hostTagView.setVisibility(View.GONE);
            } else {
                holder.hostTagView.setVisibility(View.VISIBLE);
            }
            holder.creditView.setVisibility(View.VISIBLE);
            holder.creditIcon.setVisibility(View.VISIBLE);
        } else {
            holder.hostTagView.setVisibility(View.GONE);
            // Both views are visible only after the empty-seat branch above, so an empty seat at
            // position 3 shows "3" and hides its credit, while occupied seats show credit.
            if (holder.actionView.getVisibility() == View.VISIBLE && holder.playerView.getVisibility() == View.VISIBLE) {
                holder.viewIndexView.setVisibility(View.VISIBLE);
                holder.viewIndexView.setText(String.valueOf(position));
                holder.creditView.setVisibility(View.GONE);
                holder.creditIcon.setVisibility(View.GONE);
            } else {
                holder.viewIndexView.setVisibility(View.GONE);
                holder.creditView.setVisibility(View.VISIBLE);
                holder.creditIcon.setVisibility(View.VISIBLE);
            }
        }

        if (!TextUtils.isEmpty(user.getNickname())) {
            holder.nicknameView.setVisibility(View.VISIBLE);
            // A mysterious seat other than selfUid hides the real nickname: the current session's
            // own user sees the mysterious_myself text and everyone else sees the mysterious text.
            if (user.getSetting() != null && user.getSetting().isIs_mysterious() && user.getUid() != selfUid) {
                if (CurrentSession.getCurrentSessionHolder().getProfile().getUserId().equals(String.valueOf(user.getUid()))) {
                    holder.nicknameView.setText(ContextHelper.getString(R.string.mysterious_myself));
                } else {
                    holder.nicknameView.setText(ContextHelper.getString(R.string.mysterious));
                }
            } else {

                holder.nicknameView.setText(user.getNickname());
            }

        } else {
            holder.nicknameView.setVisibility(View.GONE);

        }
        // Without a listener the head strip and credit text keep whatever an earlier bind set.
        if (itemListener != null) {
            List<String> headAvatar = itemListener.getHeadAvatars(user.getUid());
            // Shows up to three heads: with two URLs the first two images load and the third is
            // hidden, and URLs beyond the third are ignored.
            if(headAvatar != null && headAvatar.size() > 0){
                holder.headListLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < holder.headViews.size(); i++) {
                    if(headAvatar.size() > i){
                        holder.headViews.get(i).setVisibility(View.VISIBLE);
                        com.bumptech.glide.Glide.with(holder.headViews.get(i).getContext())
                                .load(headAvatar.get(i))
                                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                                .into(new FlagTarget(
                                        holder.headViews.get(i)));
                    }else{
                        holder.headViews.get(i).setVisibility(View.GONE);
                    }
                }
            }else{
                holder.headListLayout.setVisibility(View.GONE);
            }

            long credit = itemListener.getCredit(user.getUid());
            // Credit of 1000 and up goes through StringUtils.formatNumber with 1 as its second
            // argument, 1 to 999 prints as is (42 gives "42"), and zero or below prints "0".
            if (credit >= 1000) {
                holder.creditView.setText(StringUtils.formatNumber(credit,1));
            } else if (credit > 0) {
                holder.creditView.setText(String.valueOf((int) Math.floor(credit)));
            } else {
                holder.creditView.setText("0");
            }
        }


        // Listeners are set on every bind so they capture the current holder; clicks on the head
        // strip go to onAvatarClick rather than the row's click handling.
        holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
        holder.headListLayout.setOnClickListener(v -> onAvatarClick(holder, v));

    }

    /**
     * Empty payloads fall back to the base implementation, which calls the two-argument
     * onBindViewHolder for a full bind, and so does PROFILE. Only MUTE and SAYING are handled in part. Other payloads,
     * including PAYLOAD_SPEAKING_CHANGE, change nothing, and null entries are skipped.
     */
    public void bindPayloads(VideoChatViewHolder holder, int position, List<Object> payloads) {
        // Recorded here too, because a non-empty payload bind does not reach bindItem.
        viewHolderCache.put(position, holder);
        LogUtils.verbose("volumes:", "payload_position:" + position);
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // Payloads are handled in list order, so MUTE and SAYING in one list both apply.
        for (Object payload : payloads) {
            if (payload == null) {
                continue;
            }
            if (payload == PAYLOAD_PROFILE) {
                // A full bind redraws everything the other payloads would, so nothing else runs.
                onBindViewHolder(holder, position);
                return;
            }
            if (payload == PAYLOAD_MUTE) {
                // Same mute rule as the full bind: the label shows only for an occupied seat whose
                // isIs_mute() is true.
                VideoChatInfo.UserBean user = users.get(position);
                if (user.getUid() > 0) {
                    if (user.isIs_mute()) {
                        holder.videoChatLabel.setVisibility(View.VISIBLE);
                    } else {
                        holder.videoChatLabel.setVisibility(View.GONE);
                    }
                } else {
                    holder.videoChatLabel.setVisibility(View.GONE);
                }

            }

            if (payload == PAYLOAD_SAYING) {
                // Unlike the full bind, this runs without checking the avatar or video state that
                // gates the animation there.
                VideoChatInfo.UserBean user = users.get(position);
                if (user.isSay()) {
                    holder.audioAnimView.setVisibility(View.VISIBLE);
                    com.bumptech.glide.load.resource.bitmap.FitCenter transformation =   new com.bumptech.glide.load.resource.bitmap.FitCenter();
                    RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(holder.audioAnimView.getContext())
                            .load(R.drawable.ic_video_chat_audio_anim).optionalTransform(transformation)
                            .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transformation));
                    requestBuilder.into(holder.audioAnimView);
                } else {
                    holder.audioAnimView.setVisibility(View.GONE);

                }
            }

        }
    }

    /**
     * Compared with each seat's uid in bindItem to choose the host branch; it takes effect on the
     * next bind.
     */
    public void setSelfUid(int selfUid) {
        this.selfUid = selfUid;
    }

    public void setItemListener(ItemEventListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoChatViewHolder holder, int position, List<Object> payloads) {
        // Every bind RecyclerView makes through this method goes to bindPayloads, including the
        // empty payload list it passes when a full rebind is needed.
        bindPayloads(holder, position, payloads);
    }
}
