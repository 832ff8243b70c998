/*
 * Lays out a grid of video tiles, one per MultiPkInfo.UserInfo in data, the list given to the
 * constructor and changed in place by addUser and updateUser. A full bind through bindUser sizes
 * the tile from the screen width and the user count, and moves the user's own video view into the
 * tile. It also wires the click listeners to OnUserClickListener and shows or hides the nickname,
 * score, result and win-streak views from the user's uid, start and result state. Partial binds go
 * through bindPayloads, where each of three payload tokens redoes one part of that work: the
 * status views, the tile size, or the size plus the video.
 */
package com.daltador.alive.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;

import java.util.Iterator;
import java.util.List;

public class MultiPkAdapter extends RecyclerView.Adapter<MultiPkAdapter.MultiPkViewHolder> {

    /**
     * Used by reference, not copied: the constructor keeps the caller's list, and addUser and
     * updateUser change it, so the caller sees those changes.
     */
    private List<MultiPkInfo.UserInfo> data;
    /**
     * Optional; both dispatch methods do nothing while it is null.
     */
    private OnUserClickListener listener;
    /**
     * Payload tokens compared by identity in bindPayloads; pass these exact objects to
     * notifyItemChanged(position, payload) to ask for a partial rebind.
     */
    public static final Object PAYLOAD_STATUS = new Object();
    public static final Object PAYLOAD_SIZE = new Object();
    public static final Object PAYLOAD_REBIND = new Object();

    public MultiPkAdapter(List<MultiPkInfo.UserInfo> list) {
        this.data = list;
    }

    /**
     * Called by the action view's click listener; forwards the click with the user and position
     * captured at bind time.
     */
    private void dispatchItemClick(MultiPkInfo.UserInfo userInfo, int position, View view) {
        if (this.listener != null) {
            this.listener.onItemClick(view, userInfo, position);
        }
    }

    /**
     * Called by the nickname's click listener; it makes the same onItemClick call.
     */
    private void dispatchActionClick(MultiPkInfo.UserInfo userInfo, int position, View view) {
        if (this.listener != null) {
            this.listener.onItemClick(view, userInfo, position);
        }
    }

    public List<MultiPkInfo.UserInfo> getData() {
        return this.data;
    }

    public int getItemCount() {
        return this.data.size();
    }

    public void onBindViewHolder(MultiPkViewHolder multiPkViewHolder, int position) {
        bindUser(multiPkViewHolder, position);
    }

    public void addUser(MultiPkInfo.UserInfo userInfo) {
        this.data.add(userInfo);
        // Only the new last position is notified. Tile height and the branch bindUser takes depend
        // on the user count, so when going from 2 to 3 users the tiles already shown keep their
        // old layout until rebound, for example with PAYLOAD_SIZE or a full bind.
        notifyItemInserted(this.data.size() - 1);
    }

    public MultiPkInfo.UserInfo getUser(int position) {
        // Throws IndexOutOfBoundsException for a position outside data.
        return this.data.get(position);
    }

    public void bindUser(MultiPkViewHolder holder, int position) {
        final MultiPkInfo.UserInfo user = getUser(position);
        // The count read here chooses both the tile height and the display branches below.
        int size = getItemCount();

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Two tiles share the screen width minus 2 dp. Height keeps a ratio to a width of 186: 169
        // with more than two users, 340 with two or fewer. Example: a 1080 px screen where
        // dpToPixels(2) is 4 gives width (1080 - 4) / 2 = 538, and height 538 / 186 * 169 = 488 or
        // 538 / 186 * 340 = 983 after truncation.
        layoutParams.width = (int) ((My.Device.getScreenWidth() - My.Device.dpToPixels(2)) / 2.0f);
        if (size > 2) {
            layoutParams.height = (int) ((My.Device.getScreenWidth() - My.Device.dpToPixels(2)) / 2.0f / 186.0f * 169.0f);
        } else {
            layoutParams.height = (int) ((My.Device.getScreenWidth() - My.Device.dpToPixels(2)) / 2.0f / 186.0f * 340.0f);
        }
        // A View can have only one parent, and addView throws if it already has one. The user's
        // video view is therefore first detached from wherever it was shown, then it replaces the
        // tile's previous content; without a view the tile is just emptied.
        if (user.getView() != null) {
            if (user.getView().getParent() != null && (user.getView().getParent() instanceof ViewGroup)) {
                ((ViewGroup) user.getView().getParent()).removeView(user.getView());
            }
            MultiPkViewHolder.getVideoContainer(holder).removeAllViews();
            MultiPkViewHolder.getVideoContainer(holder).addView(user.getView());
        } else {
            MultiPkViewHolder.getVideoContainer(holder).removeAllViews();
        }
        // The listeners capture the user and the position at bind time; each rebind replaces them.
        MultiPkViewHolder.getActionView(holder).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MultiPkAdapter.this.dispatchItemClick(user, position, view);
            }
        });
        MultiPkViewHolder.getNicknameText(holder).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MultiPkAdapter.this.dispatchActionClick(user, position, view);
            }
        });
        // With two or fewer users, the tile shows only the video and, when uid differs from
        // liveUid, the nickname. Score, result and streak views are hidden.
        if (size <= 2) {
            // A color of 0 is fully transparent, and image resource 0 clears the add icon.
            MultiPkViewHolder.getRootView(holder).setBackgroundColor(0);
            MultiPkViewHolder.getAddIcon(holder).setImageResource(0);
            if (user.getLiveUid() == user.getUid()) {
                MultiPkViewHolder.getNicknameText(holder).setVisibility(View.GONE);
            } else {
                MultiPkViewHolder.getNicknameText(holder).setVisibility(View.VISIBLE);
                MultiPkViewHolder.getNicknameText(holder).setText(user.getNickname());
            }
            MultiPkViewHolder.getValueContainer(holder).setVisibility(View.GONE);
            MultiPkViewHolder.getResultIcon(holder).setVisibility(View.GONE);
            MultiPkViewHolder.getWinContinuationView(holder).setVisibility(View.GONE);
        } else if (size <= 2 || user.getUid() != 0) {
            MultiPkViewHolder.getRootView(holder).setBackgroundColor(0);
            MultiPkViewHolder.getAddIcon(holder).setImageResource(0);
        } else {
            MultiPkViewHolder.getRootView(holder).setBackgroundColor(ContextHelper.getColor(R.color.lrp_gray57));
            MultiPkViewHolder.getAddIcon(holder).setImageResource(R.drawable.ic_live_mutli_pk_add);
        }
        // With more than two users, the nickname is shown or hidden from uid and liveUid, and the
        // value, result and streak views follow the user's state.
        if (size > 2) {
            if (user.getLiveUid() == user.getUid()) {
                MultiPkViewHolder.getNicknameText(holder).setVisibility(View.GONE);
            } else {
                MultiPkViewHolder.getNicknameText(holder).setVisibility(View.VISIBLE);
                MultiPkViewHolder.getNicknameText(holder).setText(user.getNickname());
            }
            // A uid of 0 or below shows none of the score views. Otherwise, a user who has not
            // started shows none of them, a started user without a result shows the value, and a
            // user with a result also shows the win icon when pk_result is 1.
            if (user.getUid() > 0) {
                if (!user.isStart()) {
                    MultiPkViewHolder.getResultIcon(holder).setVisibility(View.GONE);
                    MultiPkViewHolder.getWinContinuationView(holder).setVisibility(View.GONE);
                    MultiPkViewHolder.getValueContainer(holder).setVisibility(View.GONE);
                } else if (!user.isResult()) {
                    MultiPkViewHolder.getResultIcon(holder).setVisibility(View.GONE);
                    MultiPkViewHolder.getWinContinuationView(holder).setVisibility(View.GONE);
                    MultiPkViewHolder.getValueContainer(holder).setVisibility(View.VISIBLE);
                    MultiPkViewHolder.getValueText(holder).setText(String.valueOf(user.getPk_value()));
                    MultiPkViewHolder.getValueContainer(holder).setBackgroundResource(R.drawable.skin_live_multi_pk_other);
                    // The streak label appears only for a positive pk_victory and uses it as the
                    // format argument of format_straight_wins; for example, pk_victory 3 fills the
                    // format with 3.
                    if (user.getPk_victory() > 0) {
                        MultiPkViewHolder.getWinContinuationView(holder).setVisibility(View.VISIBLE);
                        MultiPkViewHolder.getWinContinuationText(holder).setText(String.format(ContextHelper.getString(R.string.format_straight_wins), new Object[]{Integer.valueOf(user.getPk_victory())}));
                    } else {
                        MultiPkViewHolder.getWinContinuationView(holder).setVisibility(View.GONE);
                    }
                    // The first-place icon and skin need a ranking of exactly 1 and a value above
                    // 0; ranking 1 with value 0, or a null ranking, gets the ordinary icon and
                    // skin.
                    if (user.getPk_ranking() == null || user.getPk_ranking().intValue() != 1 || user.getPk_value() <= 0) {
                        MultiPkViewHolder.getLabelIcon(holder).setImageResource(R.drawable.ic_live_multi_pk_value);
                        MultiPkViewHolder.getValueContainer(holder).setBackgroundResource(R.drawable.skin_live_multi_pk_other);
                    } else {
                        MultiPkViewHolder.getLabelIcon(holder).setImageResource(R.drawable.ic_multi_pk_result_1);
                        MultiPkViewHolder.getValueContainer(holder).setBackgroundResource(R.drawable.skin_live_multi_pk_first);
                    }
                } else {
                    // The win icon is shown only when pk_result is 1; a null or any other result
                    // hides it.
                    if (user.getPk_result() == null || user.getPk_result().intValue() != 1) {
                        MultiPkViewHolder.getResultIcon(holder).setVisibility(View.GONE);
                    } else {
                        MultiPkViewHolder.getResultIcon(holder).setImageResource(R.drawable.ic_multi_pk_win);
                        MultiPkViewHolder.getResultIcon(holder).setVisibility(View.VISIBLE);
                    }
                    if (user.getPk_victory() > 0) {
                        MultiPkViewHolder.getWinContinuationView(holder).setVisibility(View.VISIBLE);
                        MultiPkViewHolder.getWinContinuationText(holder).setText(String.format(ContextHelper.getString(R.string.format_straight_wins), new Object[]{Integer.valueOf(user.getPk_victory())}));
                    } else {
                        MultiPkViewHolder.getWinContinuationView(holder).setVisibility(View.GONE);
                    }
                    // In the result state, the value stays visible next to the result icon.
                    MultiPkViewHolder.getValueContainer(holder).setVisibility(View.VISIBLE);
                    MultiPkViewHolder.getValueText(holder).setText(String.valueOf(user.getPk_value()));
                    if (user.getPk_ranking() == null || user.getPk_ranking().intValue() != 1 || user.getPk_value() <= 0) {
                        MultiPkViewHolder.getLabelIcon(holder).setImageResource(R.drawable.ic_live_multi_pk_value);
                        MultiPkViewHolder.getValueContainer(holder).setBackgroundResource(R.drawable.skin_live_multi_pk_other);
                    } else {
                        MultiPkViewHolder.getLabelIcon(holder).setImageResource(R.drawable.ic_multi_pk_result_1);
                        MultiPkViewHolder.getValueContainer(holder).setBackgroundResource(R.drawable.skin_live_multi_pk_first);
                    }
                }
            } else {
                MultiPkViewHolder.getResultIcon(holder).setVisibility(View.GONE);
                MultiPkViewHolder.getValueContainer(holder).setVisibility(View.GONE);
                MultiPkViewHolder.getWinContinuationView(holder).setVisibility(View.GONE);
            }
        }
    }

    public void bindPayloads(MultiPkViewHolder holder, int position, List<Object> list) {
        // With no payloads, this calls the base adapter's three-argument onBindViewHolder, which
        // passes on to the two-argument form and so to bindUser for a full bind. notifyItemChanged
        // without a payload, as in updateUser, takes this path.
        if (list.isEmpty()) {
            super.onBindViewHolder(holder, position, list);
            return;
        }
        // Each payload in the list is applied in turn; null entries and objects other than the
        // three tokens are skipped.
        Iterator<Object> it = list.iterator();
        while (it.hasNext()) {
            Object payload = it.next();
            if (payload != null) {
                // Redoes the score, result and streak views with the same rules as bindUser,
                // without checking the user count and without touching size, video, nickname or
                // background.
                if (payload == PAYLOAD_STATUS) {
                    final MultiPkInfo.UserInfo user = this.data.get(position);
                    if (user.getUid() > 0) {
                        if (!user.isStart()) {
                            MultiPkViewHolder.getResultIcon(holder).setVisibility(View.GONE);
                            MultiPkViewHolder.getValueContainer(holder).setVisibility(View.GONE);
                            MultiPkViewHolder.getWinContinuationView(holder).setVisibility(View.GONE);
                        } else if (!user.isResult()) {
                            MultiPkViewHolder.getResultIcon(holder).setVisibility(View.GONE);
                            MultiPkViewHolder.getValueContainer(holder).setVisibility(View.VISIBLE);
                            if (user.getPk_victory() > 0) {
                                MultiPkViewHolder.getWinContinuationView(holder).setVisibility(View.VISIBLE);
                                MultiPkViewHolder.getWinContinuationText(holder).setText(String.format(ContextHelper.getString(R.string.format_straight_wins), new Object[]{Integer.valueOf(user.getPk_victory())}));
                            } else {
                                MultiPkViewHolder.getWinContinuationView(holder).setVisibility(View.GONE);
                            }
                            MultiPkViewHolder.getValueText(holder).setText(String.valueOf(user.getPk_value()));
                            if (user.getPk_ranking() == null || user.getPk_ranking().intValue() != 1 || user.getPk_value() <= 0) {
                                MultiPkViewHolder.getLabelIcon(holder).setImageResource(R.drawable.ic_live_multi_pk_value);
                                MultiPkViewHolder.getValueContainer(holder).setBackgroundResource(R.drawable.skin_live_multi_pk_other);
                            } else {
                                MultiPkViewHolder.getLabelIcon(holder).setImageResource(R.drawable.ic_multi_pk_result_1);
                                MultiPkViewHolder.getValueContainer(holder).setBackgroundResource(R.drawable.skin_live_multi_pk_first);
                            }
                        } else {
                            if (user.getPk_result() == null || user.getPk_result().intValue() != 1) {
                                MultiPkViewHolder.getResultIcon(holder).setVisibility(View.GONE);
                            } else {
                                MultiPkViewHolder.getResultIcon(holder).setImageResource(R.drawable.ic_multi_pk_win);
                                MultiPkViewHolder.getResultIcon(holder).setVisibility(View.VISIBLE);
                            }
                            if (user.getPk_victory() > 0) {
                                MultiPkViewHolder.getWinContinuationView(holder).setVisibility(View.VISIBLE);
                                MultiPkViewHolder.getWinContinuationText(holder).setText(String.format(ContextHelper.getString(R.string.format_straight_wins), new Object[]{Integer.valueOf(user.getPk_victory())}));
                            } else {
                                MultiPkViewHolder.getWinContinuationView(holder).setVisibility(View.GONE);
                            }
                            MultiPkViewHolder.getValueContainer(holder).setVisibility(View.VISIBLE);
                            MultiPkViewHolder.getValueText(holder).setText(String.valueOf(user.getPk_value()));
                            if (user.getPk_ranking() == null || user.getPk_ranking().intValue() != 1 || user.getPk_value() <= 0) {
                                MultiPkViewHolder.getLabelIcon(holder).setImageResource(R.drawable.ic_live_multi_pk_value);
                                MultiPkViewHolder.getValueContainer(holder).setBackgroundResource(R.drawable.skin_live_multi_pk_other);
                            } else {
                                MultiPkViewHolder.getLabelIcon(holder).setImageResource(R.drawable.ic_multi_pk_result_1);
                                MultiPkViewHolder.getValueContainer(holder).setBackgroundResource(R.drawable.skin_live_multi_pk_first);
                            }
                        }
                    } else {
                        MultiPkViewHolder.getResultIcon(holder).setVisibility(View.GONE);
                        MultiPkViewHolder.getValueContainer(holder).setVisibility(View.GONE);
                        MultiPkViewHolder.getWinContinuationView(holder).setVisibility(View.GONE);
                    }
                } else if (payload == PAYLOAD_SIZE) {
                    // Only the width and height of the existing layout params are rewritten, with
                    // the same formula as bindUser.
                    int size = getItemCount();
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                    layoutParams.width = (int) ((My.Device.getScreenWidth() - My.Device.dpToPixels(2)) / 2.0f);
                    if (size > 2) {
                        layoutParams.height = (int) ((My.Device.getScreenWidth() - My.Device.dpToPixels(2)) / 2.0f / 186.0f * 169.0f);
                    } else {
                        layoutParams.height = (int) ((My.Device.getScreenWidth() - My.Device.dpToPixels(2)) / 2.0f / 186.0f * 340.0f);
                    }
                } else if (payload == PAYLOAD_REBIND) {
                    // Resizes the tile and re-attaches the user's video view, leaving the click
                    // listeners and status views as they were.
                    final MultiPkInfo.UserInfo user = this.data.get(position);
                    int size = getItemCount();
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                    layoutParams.width = (int) ((My.Device.getScreenWidth() - My.Device.dpToPixels(2)) / 2.0f);
                    if (size > 2) {
                        layoutParams.height = (int) ((My.Device.getScreenWidth() - My.Device.dpToPixels(2)) / 2.0f / 186.0f * 169.0f);
                    } else {
                        layoutParams.height = (int) ((My.Device.getScreenWidth() - My.Device.dpToPixels(2)) / 2.0f / 186.0f * 340.0f);
                    }
                    if (user.getView() != null) {
                        if (user.getView().getParent() != null && (user.getView().getParent() instanceof ViewGroup)) {
                            ((ViewGroup) user.getView().getParent()).removeView(user.getView());
                        }
                        MultiPkViewHolder.getVideoContainer(holder).removeAllViews();
                        MultiPkViewHolder.getVideoContainer(holder).addView(user.getView());
                    } else {
                        MultiPkViewHolder.getVideoContainer(holder).removeAllViews();
                    }
                }
            }
        }
    }

    public MultiPkViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed so layout params are built for it, with attachToRoot false because
        // RecyclerView adds the view itself.
        return new MultiPkViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_live_multi_pk_main_item, viewGroup, false));
    }

    public void setOnUserClickListener(OnUserClickListener onUserClickListener) {
        this.listener = onUserClickListener;
    }

    public void updateUser(int position, MultiPkInfo.UserInfo userInfo) {
        // Replaces the entry and asks for a full rebind, since no payload is given.
        this.data.set(position, userInfo);
        notifyItemChanged(position);
    }

    /**
     * RecyclerView binds through this form, so every bind, full or partial, goes through
     * bindPayloads.
     */
    public void onBindViewHolder(MultiPkViewHolder holder, int position, List<Object> payloads) {
        bindPayloads(holder, position, payloads);
    }

    public interface OnUserClickListener {
        void onItemClick(View view, MultiPkInfo.UserInfo userInfo, int i);
    }

    public static class MultiPkViewHolder extends RecyclerView.ViewHolder {
        private ImageView addIcon;
        private ImageView audioIcon;
        private ImageView labelIcon;
        private TextView nicknameText;
        private View actionView;
        private View winContinuationView;
        private FrameLayout videoContainer;
        private ImageView resultIcon;
        private View rootView;
        private TextView winContinuationText;
        private TextView valueText;
        private LinearLayout valueContainer;

        public MultiPkViewHolder(View view) {
            super(view);
            // Views are looked up once per holder; the bind code reaches them through the static
            // accessors below.
            this.rootView = view.findViewById(R.id.viewRoot);
            this.addIcon = view.findViewById(R.id.ivAdd);
            this.videoContainer = view.findViewById(R.id.videoContainer);
            this.valueContainer = view.findViewById(R.id.viewValueContainer);
            this.labelIcon = view.findViewById(R.id.ivLabel);
            this.valueText = view.findViewById(R.id.tvValue);
            this.audioIcon = view.findViewById(R.id.ivAudio);
            this.nicknameText = view.findViewById(R.id.tvNickname);
            this.resultIcon = view.findViewById(R.id.ivResult);
            this.actionView = view.findViewById(R.id.viewAction);
            this.winContinuationView = view.findViewById(R.id.viewWinContinuation);
            this.winContinuationText = view.findViewById(R.id.tvWinContinuation);
        }

        static ImageView getAddIcon(MultiPkViewHolder holder) {
            return holder.addIcon;
        }

        static ImageView getLabelIcon(MultiPkViewHolder holder) {
            return holder.labelIcon;
        }

        static ImageView getResultIcon(MultiPkViewHolder holder) {
            return holder.resultIcon;
        }

        static TextView getWinContinuationText(MultiPkViewHolder holder) {
            return holder.winContinuationText;
        }

        static TextView getNicknameText(MultiPkViewHolder holder) {
            return holder.nicknameText;
        }

        static TextView getValueText(MultiPkViewHolder holder) {
            return holder.valueText;
        }

        static LinearLayout getValueContainer(MultiPkViewHolder holder) {
            return holder.valueContainer;
        }

        static FrameLayout getVideoContainer(MultiPkViewHolder holder) {
            return holder.videoContainer;
        }

        static View getActionView(MultiPkViewHolder holder) {
            return holder.actionView;
        }

        static View getWinContinuationView(MultiPkViewHolder holder) {
            return holder.winContinuationView;
        }

        static View getRootView(MultiPkViewHolder holder) {
            return holder.rootView;
        }
    }
}
