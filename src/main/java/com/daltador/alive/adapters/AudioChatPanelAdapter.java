/*
 * Shows the seats of an audio chat room in a RecyclerView, one item per entry of the user list. A
 * seat whose uid exceeds GlobalDef.smallCodeG is drawn as an occupant, with avatar, nickname,
 * mute, host and speaking marks and a credit count taken from the ItemActionListener. Any other
 * seat is drawn as locked, empty or open to join. Full binds go through bindItem, while partial
 * updates pass identity-compared payload objects to bindPayloads, which redraws only the mute,
 * speaking or lock views. Seats at or beyond visibleLimit are hidden, and clicks report the
 * adapter position to the listener.
 */
package com.daltador.alive.adapters;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

import com.daltador.alive.adapters.FlagTarget;

public class AudioChatPanelAdapter extends RecyclerView.Adapter<AudioChatPanelAdapter.AudioViewHolder> {
    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that constructs
     * the adapter, which must have one.
     */
    Handler handler;
    private List<LiveModule.LivePartyBean.UserListBean> users;
    /**
     * The seat with this uid gets the host tag and shows the real avatar and nickname even when
     * its setting is mysterious.
     */
    private int selfUid;
    /**
     * Seats at adapter positions from this value upward are hidden. The default of 0 hides every
     * seat until setVisibleLimit is called.
     */
    private int visibleLimit = 0;
    private boolean speakingEnabled;
    private ItemActionListener listener;
    /**
     * Payloads are matched by reference in bindPayloads, so callers must pass these exact
     * instances to notifyItemChanged.
     */
    public static final Object PAYLOAD_MUTE = new Object();
    public static final Object PAYLOAD_SELF = new Object();
    public static final Object PAYLOAD_SPEAKING = new Object();
    public static final Object PAYLOAD_LOCK = new Object();

    /**
     * The given list is kept by reference, not copied, so later changes to it show after a notify
     * call. A null list is replaced by an empty one, so getItemCount and bindItem never see null.
     */
    public AudioChatPanelAdapter(List<LiveModule.LivePartyBean.UserListBean> users) {
        super();
        this.users = users;
        handler = new Handler();
        if (this.users == null) {
            this.users = new ArrayList<>();
        }
    }

    @NonNull
    @Override
    public AudioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AudioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_audio_chat_panel_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AudioViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AudioViewHolder holder, int position, @NonNull List<Object> payloads) {
        bindPayloads(holder, position, payloads);
    }

    public void setSelfUid(int selfUid) {
        this.selfUid = selfUid;
    }

    public void setVisibleLimit(int visibleLimit) {
        this.visibleLimit = visibleLimit;
    }

    public void setSpeakingEnabled(boolean speakingEnabled) {
        this.speakingEnabled = speakingEnabled;
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Returns null instead of throwing for positions outside the list, such as
     * RecyclerView.NO_POSITION.
     */
    public LiveModule.LivePartyBean.UserListBean getUser(int position) {
        if (position < 0 || position >= users.size()) {
            return null;
        }
        return users.get(position);
    }

    /**
     * Holders are recycled, so each branch below sets the visibility of every toggled view;
     * otherwise a view would keep the state of the seat it showed before.
     */
    public void bindItem(AudioViewHolder holder, int position) {
        LogUtils.verbose("volumes:", "position:" + position);
        LiveModule.LivePartyBean.UserListBean user = users.get(position);

        // Uids above GlobalDef.smallCodeG mark an occupied seat; all other seats take the locked,
        // empty or join branch below.
        if (user.getUid() > GlobalDef.smallCodeG) {
            holder.lockView.setVisibility(View.GONE);
            holder.emptyView.setVisibility(View.GONE);
            holder.indexView.setVisibility(View.GONE);
            holder.joinView.setVisibility(View.GONE);
            holder.shadowView.setVisibility(View.GONE);
            holder.avatarView.setVisibility(View.VISIBLE);

            if (user.isIs_mute()) {
                holder.muteView.setVisibility(View.VISIBLE);
            } else {
                holder.muteView.setVisibility(View.GONE);
            }

            // The host tag marks only the seat whose uid equals selfUid.
            if (user.getUid() == selfUid) {
                holder.hostTagView.setVisibility(View.VISIBLE);
            } else {
                holder.hostTagView.setVisibility(View.GONE);
            }

            holder.creditLayout.setVisibility(View.VISIBLE);
            // getCredit is called with the user's uid, not a position. Values of 1000 and up go
            // through StringUtils.formatNumber with 1 as its second argument. Values from 1 to 999
            // print as plain digits, so 250 shows 250, and 0 or less prints 0, so -3 shows 0.
            // Without a listener the credit text is not touched.
            if (listener != null) {
                long creditNum = listener.getCredit(user.getUid());
                if (creditNum >= 1000) {
                    holder.creditView.setText(StringUtils.formatNumber(creditNum, 1));
                } else {
                    if (creditNum > 0) { // 其余金额显示向下取整
                        holder.creditView.setText(String.valueOf((int) Math.floor(creditNum)));
                    } else {
                        holder.creditView.setText("0");
                    }
                }


            }

            // The real avatar loads unless the user's setting is mysterious and the uid is not
            // selfUid; the image goes into a FlagTarget wrapping avatarView.
            if (user.getSetting() == null || !user.getSetting().isIs_mysterious() || user.getUid() == selfUid) {
                Glide.with(holder.avatarView.getContext()).load(user.getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new FlagTarget(holder.avatarView));
            } else {
                Glide.with(holder.avatarView.getContext()).load(R.drawable.ic_mysterious_avatar).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new FlagTarget(holder.avatarView));
            }

            // While isSay is true the animated speaking drawable plays. FitCenter applies both to
            // static images and, through WebpDrawableTransformation, to animated WebP frames.
            if (user.isSay()) {
                holder.audioAnimView.setVisibility(View.VISIBLE);
                FitCenter transformation = new FitCenter();
                Glide.with(holder.audioAnimView.getContext()).load(R.drawable.ic_video_chat_audio_anim).optionalTransform(transformation).optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transformation)).into(holder.audioAnimView);
            } else {
                holder.audioAnimView.setVisibility(View.GONE);
            }

            holder.nicknameView.setVisibility(View.VISIBLE);
            if (user.getSetting() == null || !user.getSetting().isIs_mysterious() || user.getUid() == selfUid) {
                holder.nicknameView.setText(user.getNickname());
            } else {
                // A mysterious seat gets the self version of the label when its uid, as a string,
                // equals the signed-in profile's user id.
                if (CurrentSession.getCurrentSessionHolder().getProfile().getUserId().equals(String.valueOf(user.getUid()))) {
                    holder.nicknameView.setText(ContextHelper.getString(R.string.mysterious_myself));
                } else {
                    holder.nicknameView.setText(ContextHelper.getString(R.string.mysterious));
                }
            }
        } else {
            // Locked seats show the lock and the 1-based seat number; for example, position 2
            // shows 3.
            if (user.isIs_lock()) {
                holder.lockView.setVisibility(View.VISIBLE);
                holder.emptyView.setVisibility(View.GONE);
                holder.indexView.setVisibility(View.VISIBLE);
                holder.avatarView.setVisibility(View.GONE);
                holder.indexView.setText(String.valueOf(position + 1));
                holder.joinView.setVisibility(View.GONE);
                holder.shadowView.setVisibility(View.GONE);
            } else if (listener == null || !listener.isJoinEnabled(holder.getAdapterPosition())) {
                holder.emptyView.setVisibility(View.VISIBLE);
                holder.indexView.setVisibility(View.VISIBLE);
                holder.avatarView.setVisibility(View.GONE);
                holder.indexView.setText(String.valueOf(position + 1));
                holder.joinView.setVisibility(View.GONE);
                holder.shadowView.setVisibility(View.GONE);
                holder.lockView.setVisibility(View.GONE);
            } else {
                holder.emptyView.setVisibility(View.GONE);
                holder.indexView.setVisibility(View.GONE);
                holder.avatarView.setVisibility(View.VISIBLE);
                // The join seat previews the current user's own avatar. If any link of the
                // view-model chain is null, no image is loaded.
                MainViewModel viewModel = (MainViewModel) ViewModelHelper.getInstance().get(MainViewModel.class);
                if (viewModel != null && viewModel.userSelfData != null && viewModel.userSelfData.getValue() != null && ((UserSelfModule) viewModel.userSelfData.getValue()).getSelf() != null) {
                    Glide.with(holder.avatarView.getContext()).load(((UserSelfModule) viewModel.userSelfData.getValue()).getSelf().getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new FlagTarget(holder.avatarView));
                }
                holder.joinView.setVisibility(View.VISIBLE);
                holder.shadowView.setVisibility(View.VISIBLE);
                holder.lockView.setVisibility(View.GONE);
            }

            // None of the occupant-only views apply to an unoccupied seat.
            holder.audioAnimView.setVisibility(View.GONE);
            holder.hostTagView.setVisibility(View.GONE);
            holder.muteView.setVisibility(View.GONE);
            holder.nicknameView.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the credit row's space in the layout.
            holder.creditLayout.setVisibility(View.INVISIBLE);
        }

        // The listener is set again on every bind, and handleClick reads the position at click
        // time rather than the position bound here.
        holder.itemView.setOnClickListener(v -> handleClick(holder, v));

        // Compares the holder's adapter position, so with visibleLimit 8 seats 0 to 7 show and
        // later seats are GONE.
        if (holder.getAdapterPosition() >= visibleLimit) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }
    }

    public void bindPayloads(AudioViewHolder holder, int position, @NonNull List<Object> payloads) {
        LogUtils.verbose("volumes:", "payload_position:" + position);
        // An empty payload list means a full rebind: the RecyclerView.Adapter default forwards it
        // to onBindViewHolder(holder, position), which calls bindItem.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Several payloads can arrive merged in one call. Each is tested against every marker,
            // and nulls and unknown objects change nothing.
            for (Object obj : payloads) {
                if (obj == null) {
                    continue;
                }
                if (obj == PAYLOAD_MUTE) {
                    //update mute
                    LiveModule.LivePartyBean.UserListBean user = users.get(position);
                    // The mute mark shows only for a positive uid whose is_mute flag is set.
                    if (user.getUid() > 0) {
                        if (user.isIs_mute()) {
                            holder.muteView.setVisibility(View.VISIBLE);
                        } else {
                            holder.muteView.setVisibility(View.GONE);
                        }
                    } else {
                        holder.muteView.setVisibility(View.GONE);
                    }
                }
                if (obj == PAYLOAD_SPEAKING) {
                    //update speaking
                    LiveModule.LivePartyBean.UserListBean user = users.get(position);
                    if (user.isSay()) {
                        holder.audioAnimView.setVisibility(View.VISIBLE);
                        FitCenter transformation = new FitCenter();
                        Glide.with(holder.audioAnimView.getContext()).load(R.drawable.ic_video_chat_audio_anim).optionalTransform(transformation).optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transformation)).into(holder.audioAnimView);
                    } else {
                        holder.audioAnimView.setVisibility(View.GONE);
                    }
                }
                if (obj == PAYLOAD_LOCK) {
                    //update lock
                    LiveModule.LivePartyBean.UserListBean user = users.get(position);
                    // Locking redraws the seat as bindItem's locked branch does. Unlocking only
                    // swaps the lock for the empty view, leaving the index, avatar and join views
                    // as they were.
                    if (user.isIs_lock()) {
                        holder.lockView.setVisibility(View.VISIBLE);
                        holder.indexView.setVisibility(View.VISIBLE);
                        holder.avatarView.setVisibility(View.GONE);
                        holder.indexView.setText(String.valueOf(position + 1));
                        holder.joinView.setVisibility(View.GONE);
                        holder.shadowView.setVisibility(View.GONE);
                        holder.emptyView.setVisibility(View.GONE);
                    } else {
                        holder.lockView.setVisibility(View.GONE);
                        holder.emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * The position is read when the click happens. It can be RecyclerView.NO_POSITION if the
     * holder has lost its item, and getUser answers that with null.
     */
    private void handleClick(AudioViewHolder holder, View v) {
        if (listener != null) {
            listener.onItemClick(holder.getAdapterPosition());
        }
    }

    /**
     * Looks up every child view once, when the holder is created, so binds only toggle and fill
     * them.
     */
    public static class AudioViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView nicknameView;
        FrameLayout hostTagView;
        TextView indexView;
        TextView joinView;
        ImageView avatarView;
        ImageView shadowView;
        ImageView audioAnimView;
        LinearLayout creditLayout;
        TextView creditView;
        FrameLayout emptyView;
        FrameLayout lockView;
        FrameLayout muteView;

        public AudioViewHolder(@NonNull View itemView) {
            super(itemView);

            rootView = itemView.findViewById(R.id.viewRoot);
            nicknameView = itemView.findViewById(R.id.tvNickname);
            hostTagView = itemView.findViewById(R.id.flHostTag);
            indexView = itemView.findViewById(R.id.tvIndex);
            joinView = itemView.findViewById(R.id.tvJoin);
            avatarView = itemView.findViewById(R.id.ivAvatar);
            shadowView = itemView.findViewById(R.id.ivShadow);
            audioAnimView = itemView.findViewById(R.id.ivAudioAnim);
            creditView = itemView.findViewById(R.id.tvCredit);
            creditLayout = itemView.findViewById(R.id.llCredit);
            emptyView = itemView.findViewById(R.id.flEmpty);
            lockView = itemView.findViewById(R.id.flLock);
            muteView = itemView.findViewById(R.id.flMute);
        }
    }

    /**
     * bindItem calls getCredit with a uid and isJoinEnabled with an adapter position; handleClick
     * passes an adapter position to onItemClick.
     */
    public interface ItemActionListener {
        void onItemClick(int position);

        boolean isJoinEnabled(int position);

        long getCredit(int position);
    }
}
