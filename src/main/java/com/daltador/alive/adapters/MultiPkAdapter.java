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

/**
 * Grid of PK participant tiles. Tile shape depends on how many users are listed: more than two
 * gives short tiles, two or fewer gives tall ones. Rows come straight from the list passed to the
 * constructor, which is stored without a copy.
 */
public class MultiPkAdapter extends RecyclerView.Adapter<MultiPkAdapter.MultiPkViewHolder> {

    private List<MultiPkInfo.UserInfo> data;
    private OnUserClickListener listener;
    /**
     * Payload tokens are matched by identity (==), so callers must pass these exact instances to
     * notifyItemChanged. Any other payload object is ignored by bindPayloads.
     */
    public static final Object PAYLOAD_STATUS = new Object();
    public static final Object PAYLOAD_SIZE = new Object();
    public static final Object PAYLOAD_REBIND = new Object();

    public MultiPkAdapter(List<MultiPkInfo.UserInfo> list) {
        this.data = list;
    }

    private void dispatchItemClick(MultiPkInfo.UserInfo userInfo, int position, View view) {
        if (this.listener != null) {
            this.listener.onItemClick(view, userInfo, position);
        }
    }

    /**
     * Calls the same onItemClick as dispatchItemClick, so the listener can tell nickname taps from
     * action taps only by the view argument. Nothing is sent when no listener is set.
     */
    private void dispatchActionClick(MultiPkInfo.UserInfo userInfo, int position, View view) {
        if (this.listener != null) {
            this.listener.onItemClick(view, userInfo, position);
        }
    }

    /**
     * Returns the live backing list. Changes made through it are not announced to RecyclerView.
     */
    public List<MultiPkInfo.UserInfo> getData() {
        return this.data;
    }

    public int getItemCount() {
        return this.data.size();
    }

    public void onBindViewHolder(MultiPkViewHolder multiPkViewHolder, int position) {
        bindUser(multiPkViewHolder, position);
    }

    /**
     * Only the new position is notified. Existing tiles are not rebound here, so they keep the
     * size from their last bind even if the count passes two.
     */
    public void addUser(MultiPkInfo.UserInfo userInfo) {
        this.data.add(userInfo);
        notifyItemInserted(this.data.size() - 1);
    }

    public MultiPkInfo.UserInfo getUser(int position) {
        return this.data.get(position);
    }

    /**
     * Full bind: size, video view, click handlers and status views. Tile shape and which views
     * show depend on getItemCount(), so the count is read at bind time rather than stored.
     */
    public void bindUser(MultiPkViewHolder holder, int position) {
        int adapterPosition = position;
        MultiPkViewHolder multiPkViewHolder = holder;
        MultiPkInfo.UserInfo userInfo = getUser(adapterPosition);
        final MultiPkInfo.UserInfo user = userInfo;
        int size = getItemCount();
        ViewGroup.LayoutParams layoutParams = multiPkViewHolder.itemView.getLayoutParams();
        MultiPkViewHolder multiPkViewHolder1 = multiPkViewHolder;

        RecyclerView.LayoutParams layoutParams3 = (RecyclerView.LayoutParams) layoutParams;
        // Two columns with a 2dp gap. On a 1080px screen at density 3 this is (1080 - 6) / 2 =
        // 537px. The cast truncates the float result.
        layoutParams3.width = (int) ((My.Device.getScreenWidth() - My.Device.dpToPixels(2)) / 2.0f);
        if (size > 2) {
            // With more than two users, tiles are 186:169, so 537 / 186 * 169 ≈ 487.9, stored as
            // 487.
            layoutParams3.height = (int) ((My.Device.getScreenWidth() - My.Device.dpToPixels(2)) / 2.0f / 186.0f * 169.0f);
        } else {
            // With two or fewer users, tiles are 186:340, nearly twice as tall, so 537 / 186 * 340
            // ≈ 981.6, stored as 981.
            layoutParams3.height = (int) ((My.Device.getScreenWidth() - My.Device.dpToPixels(2)) / 2.0f / 186.0f * 340.0f);
        }
        // A View can have only one parent, and addView throws if it already has one. The user's
        // video view is therefore detached from any earlier tile before it is added here.
        if (user.getView() != null) {
            if (user.getView().getParent() != null && (user.getView().getParent() instanceof ViewGroup)) {
                ((ViewGroup) user.getView().getParent()).removeView(user.getView());
            }
            MultiPkViewHolder.getVideoContainer(multiPkViewHolder1).removeAllViews();
            MultiPkViewHolder.getVideoContainer(multiPkViewHolder1).addView(user.getView());
        } else {
            // A recycled holder may still hold another user's video. Emptying the container keeps
            // that video off this tile.
            MultiPkViewHolder.getVideoContainer(multiPkViewHolder1).removeAllViews();
        }
        // Both handlers report the position captured at this bind, not the holder's current
        // adapter position.
        MultiPkViewHolder.getActionView(multiPkViewHolder1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MultiPkAdapter.this.dispatchItemClick(user, adapterPosition, view);
            }
        });
        MultiPkViewHolder.getNicknameText(multiPkViewHolder1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MultiPkAdapter.this.dispatchActionClick(user, adapterPosition, view);
            }
        });
        // With two or fewer users, the tile shows only the video and, when uid differs from
        // liveUid, the nickname. Score, result and streak views are hidden.
        if (size <= 2) {
            MultiPkViewHolder.getRootView(multiPkViewHolder1).setBackgroundColor(0);
            MultiPkViewHolder.getAddIcon(multiPkViewHolder1).setImageResource(0);
            if (user.getLiveUid() == user.getUid()) {
                MultiPkViewHolder.getNicknameText(multiPkViewHolder1).setVisibility(View.GONE);
            } else {
                MultiPkViewHolder.getNicknameText(multiPkViewHolder1).setVisibility(View.VISIBLE);
                MultiPkViewHolder.getNicknameText(multiPkViewHolder1).setText(user.getNickname());
            }
            MultiPkViewHolder.getValueContainer(multiPkViewHolder1).setVisibility(View.GONE);
            MultiPkViewHolder.getResultIcon(multiPkViewHolder1).setVisibility(View.GONE);
            MultiPkViewHolder.getWinContinuationView(multiPkViewHolder1).setVisibility(View.GONE);
        } else if (size <= 2 || user.getUid() != 0) {
            MultiPkViewHolder.getRootView(multiPkViewHolder1).setBackgroundColor(0);
            MultiPkViewHolder.getAddIcon(multiPkViewHolder1).setImageResource(0);
        } else {
            MultiPkViewHolder.getRootView(multiPkViewHolder1).setBackgroundColor(ContextHelper.getColor2(R.color.lrp_gray57));
            MultiPkViewHolder.getAddIcon(multiPkViewHolder1).setImageResource(R.drawable.ic_live_mutli_pk_add);
        }
        if (size > 2) {
            if (user.getLiveUid() == user.getUid()) {
                MultiPkViewHolder.getNicknameText(multiPkViewHolder1).setVisibility(View.GONE);
            } else {
                MultiPkViewHolder.getNicknameText(multiPkViewHolder1).setVisibility(View.VISIBLE);
                MultiPkViewHolder.getNicknameText(multiPkViewHolder1).setText(user.getNickname());
            }
            // Status views follow three stages. Not started hides them all, started without a
            // result shows the score, and a result adds the win icon. A uid of zero or below hides
            // everything.
            if (user.getUid() > 0) {
                if (!user.isStart()) {
                    MultiPkViewHolder.getResultIcon(multiPkViewHolder1).setVisibility(View.GONE);
                    MultiPkViewHolder.getWinContinuationView(multiPkViewHolder1).setVisibility(View.GONE);
                    MultiPkViewHolder.getValueContainer(multiPkViewHolder1).setVisibility(View.GONE);
                } else if (!user.isResult()) {
                    MultiPkViewHolder.getResultIcon(multiPkViewHolder1).setVisibility(View.GONE);
                    MultiPkViewHolder.getWinContinuationView(multiPkViewHolder1).setVisibility(View.GONE);
                    MultiPkViewHolder.getValueContainer(multiPkViewHolder1).setVisibility(View.VISIBLE);
                    MultiPkViewHolder.getValueText(multiPkViewHolder1).setText(String.valueOf(user.getPk_value()));
                    MultiPkViewHolder.getValueContainer(multiPkViewHolder1).setBackgroundResource(R.drawable.skin_live_multi_pk_other);
                    if (user.getPk_victory() > 0) {
                        MultiPkViewHolder.getWinContinuationView(multiPkViewHolder1).setVisibility(View.VISIBLE);
                        TextView access$900 = MultiPkViewHolder.getWinContinuationText(multiPkViewHolder1);
                        access$900.setText(String.format(ContextHelper.getString2(R.string.format_straight_wins), new Object[]{Integer.valueOf(user.getPk_victory())}));
                    } else {
                        MultiPkViewHolder.getWinContinuationView(multiPkViewHolder1).setVisibility(View.GONE);
                    }
                    // The first-place badge and skin need ranking 1 and a score above zero, so
                    // ranking 1 with a score of 0 stays on the normal skin. A null ranking counts
                    // as not first.
                    if (user.getPk_ranking() == null || user.getPk_ranking().intValue() != 1 || user.getPk_value() <= 0) {
                        MultiPkViewHolder.getLabelIcon(multiPkViewHolder1).setImageResource(R.drawable.ic_live_multi_pk_value);
                        MultiPkViewHolder.getValueContainer(multiPkViewHolder1).setBackgroundResource(R.drawable.skin_live_multi_pk_other);
                    } else {
                        MultiPkViewHolder.getLabelIcon(multiPkViewHolder1).setImageResource(R.drawable.ic_multi_pk_result_1);
                        MultiPkViewHolder.getValueContainer(multiPkViewHolder1).setBackgroundResource(R.drawable.skin_live_multi_pk_first);
                    }
                } else {
                    // Only a pk_result of 1 shows the win icon. Null or any other value hides it.
                    if (user.getPk_result() == null || user.getPk_result().intValue() != 1) {
                        MultiPkViewHolder.getResultIcon(multiPkViewHolder1).setVisibility(View.GONE);
                    } else {
                        MultiPkViewHolder.getResultIcon(multiPkViewHolder1).setImageResource(R.drawable.ic_multi_pk_win);
                        MultiPkViewHolder.getResultIcon(multiPkViewHolder1).setVisibility(View.VISIBLE);
                    }
                    if (user.getPk_victory() > 0) {
                        MultiPkViewHolder.getWinContinuationView(multiPkViewHolder1).setVisibility(View.VISIBLE);
                        TextView access$9002 = MultiPkViewHolder.getWinContinuationText(multiPkViewHolder1);
                        access$9002.setText(String.format(ContextHelper.getString2(R.string.format_straight_wins), new Object[]{Integer.valueOf(user.getPk_victory())}));
                    } else {
                        MultiPkViewHolder.getWinContinuationView(multiPkViewHolder1).setVisibility(View.GONE);
                    }
                    MultiPkViewHolder.getValueContainer(multiPkViewHolder1).setVisibility(View.VISIBLE);
                    MultiPkViewHolder.getValueText(multiPkViewHolder1).setText(String.valueOf(user.getPk_value()));
                    if (user.getPk_ranking() == null || user.getPk_ranking().intValue() != 1 || user.getPk_value() <= 0) {
                        MultiPkViewHolder.getLabelIcon(multiPkViewHolder1).setImageResource(R.drawable.ic_live_multi_pk_value);
                        MultiPkViewHolder.getValueContainer(multiPkViewHolder1).setBackgroundResource(R.drawable.skin_live_multi_pk_other);
                    } else {
                        MultiPkViewHolder.getLabelIcon(multiPkViewHolder1).setImageResource(R.drawable.ic_multi_pk_result_1);
                        MultiPkViewHolder.getValueContainer(multiPkViewHolder1).setBackgroundResource(R.drawable.skin_live_multi_pk_first);
                    }
                }
            } else {
                MultiPkViewHolder.getResultIcon(multiPkViewHolder1).setVisibility(View.GONE);
                MultiPkViewHolder.getValueContainer(multiPkViewHolder1).setVisibility(View.GONE);
                MultiPkViewHolder.getWinContinuationView(multiPkViewHolder1).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Partial refresh. Payloads are applied in list order, so one notification may carry several
     * tokens. An empty list falls back to super, which RecyclerView routes to the two-argument
     * onBindViewHolder and so to bindUser.
     */
    public void bindPayloads(MultiPkViewHolder holder, int position, List<Object> list) {
        int adapterPosition = position;
        MultiPkViewHolder multiPkViewHolder = holder;
        List<Object> list2 = list;
        if (list2.isEmpty()) {
            super.onBindViewHolder(multiPkViewHolder, adapterPosition, list2);
            return;
        }
        Iterator<Object> it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            Object payload = next;
            if (next != null) {
                // Refreshes only score, streak, result and badge. Nickname, click handlers, layout
                // and video keep their last bound state.
                if (payload == PAYLOAD_STATUS) {
                    MultiPkInfo.UserInfo userInfo = (MultiPkInfo.UserInfo) this.data.get(adapterPosition);
                    final MultiPkInfo.UserInfo user = userInfo;
                    if (userInfo.getUid() > 0) {
                        if (!user.isStart()) {
                            MultiPkViewHolder.getResultIcon(multiPkViewHolder).setVisibility(View.GONE);
                            MultiPkViewHolder.getValueContainer(multiPkViewHolder).setVisibility(View.GONE);
                            MultiPkViewHolder.getWinContinuationView(multiPkViewHolder).setVisibility(View.GONE);
                        } else if (!user.isResult()) {
                            MultiPkViewHolder.getResultIcon(multiPkViewHolder).setVisibility(View.GONE);
                            MultiPkViewHolder.getValueContainer(multiPkViewHolder).setVisibility(View.VISIBLE);
                            if (user.getPk_victory() > 0) {
                                MultiPkViewHolder.getWinContinuationView(multiPkViewHolder).setVisibility(View.VISIBLE);
                                TextView access$900 = MultiPkViewHolder.getWinContinuationText(multiPkViewHolder);
                                access$900.setText(String.format(ContextHelper.getString2(R.string.format_straight_wins), new Object[]{Integer.valueOf(user.getPk_victory())}));
                            } else {
                                MultiPkViewHolder.getWinContinuationView(multiPkViewHolder).setVisibility(View.GONE);
                            }
                            MultiPkViewHolder.getValueText(multiPkViewHolder).setText(String.valueOf(user.getPk_value()));
                            if (user.getPk_ranking() == null || user.getPk_ranking().intValue() != 1 || user.getPk_value() <= 0) {
                                MultiPkViewHolder.getLabelIcon(multiPkViewHolder).setImageResource(R.drawable.ic_live_multi_pk_value);
                                MultiPkViewHolder.getValueContainer(multiPkViewHolder).setBackgroundResource(R.drawable.skin_live_multi_pk_other);
                            } else {
                                MultiPkViewHolder.getLabelIcon(multiPkViewHolder).setImageResource(R.drawable.ic_multi_pk_result_1);
                                MultiPkViewHolder.getValueContainer(multiPkViewHolder).setBackgroundResource(R.drawable.skin_live_multi_pk_first);
                            }
                        } else {
                            if (user.getPk_result() == null || user.getPk_result().intValue() != 1) {
                                MultiPkViewHolder.getResultIcon(multiPkViewHolder).setVisibility(View.GONE);
                            } else {
                                MultiPkViewHolder.getResultIcon(multiPkViewHolder).setImageResource(R.drawable.ic_multi_pk_win);
                                MultiPkViewHolder.getResultIcon(multiPkViewHolder).setVisibility(View.VISIBLE);
                            }
                            if (user.getPk_victory() > 0) {
                                MultiPkViewHolder.getWinContinuationView(multiPkViewHolder).setVisibility(View.VISIBLE);
                                TextView access$9002 = MultiPkViewHolder.getWinContinuationText(multiPkViewHolder);
                                access$9002.setText(String.format(ContextHelper.getString2(R.string.format_straight_wins), new Object[]{Integer.valueOf(user.getPk_victory())}));
                            } else {
                                MultiPkViewHolder.getWinContinuationView(multiPkViewHolder).setVisibility(View.GONE);
                            }
                            MultiPkViewHolder.getValueContainer(multiPkViewHolder).setVisibility(View.VISIBLE);
                            MultiPkViewHolder.getValueText(multiPkViewHolder).setText(String.valueOf(user.getPk_value()));
                            if (user.getPk_ranking() == null || user.getPk_ranking().intValue() != 1 || user.getPk_value() <= 0) {
                                MultiPkViewHolder.getLabelIcon(multiPkViewHolder).setImageResource(R.drawable.ic_live_multi_pk_value);
                                MultiPkViewHolder.getValueContainer(multiPkViewHolder).setBackgroundResource(R.drawable.skin_live_multi_pk_other);
                            } else {
                                MultiPkViewHolder.getLabelIcon(multiPkViewHolder).setImageResource(R.drawable.ic_multi_pk_result_1);
                                MultiPkViewHolder.getValueContainer(multiPkViewHolder).setBackgroundResource(R.drawable.skin_live_multi_pk_first);
                            }
                        }
                    } else {
                        MultiPkViewHolder.getResultIcon(multiPkViewHolder).setVisibility(View.GONE);
                        MultiPkViewHolder.getValueContainer(multiPkViewHolder).setVisibility(View.GONE);
                        MultiPkViewHolder.getWinContinuationView(multiPkViewHolder).setVisibility(View.GONE);
                    }
                } else if (payload == PAYLOAD_SIZE) {
                    int size = getItemCount();
                    ViewGroup.LayoutParams layoutParams = multiPkViewHolder.itemView.getLayoutParams();
                    RecyclerView.LayoutParams layoutParams2 = (RecyclerView.LayoutParams) layoutParams;
                    layoutParams2.width = (int) ((My.Device.getScreenWidth() - My.Device.dpToPixels(2)) / 2.0f);
                    if (size > 2) {
                        layoutParams2.height = (int) ((My.Device.getScreenWidth() - My.Device.dpToPixels(2)) / 2.0f / 186.0f * 169.0f);
                    } else {
                        layoutParams2.height = (int) ((My.Device.getScreenWidth() - My.Device.dpToPixels(2)) / 2.0f / 186.0f * 340.0f);
                    }
                } else if (payload == PAYLOAD_REBIND) {
                    final MultiPkInfo.UserInfo user2 = (MultiPkInfo.UserInfo) this.data.get(adapterPosition);
                    int size2 = getItemCount();
                    ViewGroup.LayoutParams layoutParams3 = multiPkViewHolder.itemView.getLayoutParams();
                    RecyclerView.LayoutParams layoutParams4 = (RecyclerView.LayoutParams) layoutParams3;
                    layoutParams4.width = (int) ((My.Device.getScreenWidth() - My.Device.dpToPixels(2)) / 2.0f);
                    if (size2 > 2) {
                        layoutParams4.height = (int) ((My.Device.getScreenWidth() - My.Device.dpToPixels(2)) / 2.0f / 186.0f * 169.0f);
                    } else {
                        layoutParams4.height = (int) ((My.Device.getScreenWidth() - My.Device.dpToPixels(2)) / 2.0f / 186.0f * 340.0f);
                    }
                    if (user2.getView() != null) {
                        if (user2.getView().getParent() != null && (user2.getView().getParent() instanceof ViewGroup)) {
                            ((ViewGroup) user2.getView().getParent()).removeView(user2.getView());
                        }
                        MultiPkViewHolder.getVideoContainer(multiPkViewHolder).removeAllViews();
                        MultiPkViewHolder.getVideoContainer(multiPkViewHolder).addView(user2.getView());
                    } else {
                        MultiPkViewHolder.getVideoContainer(multiPkViewHolder).removeAllViews();
                    }
                }
            }
        }
    }

    public MultiPkViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent but not attached, so the item view gets
        // RecyclerView.LayoutParams, which bindUser and bindPayloads cast to.
        return new MultiPkViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_live_multi_pk_main_item, viewGroup, false));
    }

    public void setOnUserClickListener(OnUserClickListener onUserClickListener) {
        this.listener = onUserClickListener;
    }

    /**
     * notifyItemChanged without a payload makes RecyclerView run a full bind of that position
     * through bindUser.
     */
    public void updateUser(int position, MultiPkInfo.UserInfo userInfo) {
        int index = position;
        this.data.set(index, userInfo);
        notifyItemChanged(index);
    }

    /**
     * RecyclerView calls this overload for every bind. The two-argument onBindViewHolder is
     * reached only through super when the payload list is empty.
     */
    public void onBindViewHolder(MultiPkViewHolder holder, int position, List<Object> payloads) {
        bindPayloads(holder, position, payloads);
    }

    public interface OnUserClickListener {
        void onItemClick(View view, MultiPkInfo.UserInfo userInfo, int i);
    }

    /**
     * Holds the views of one tile. They are looked up once per holder, so binds avoid repeated
     * findViewById calls.
     */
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
