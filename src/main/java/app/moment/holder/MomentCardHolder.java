/*
 * Binds a live-moment card in a list: avatar, country flag, nickname, title, follow button, and
 * either a cover image or a playing live stream. A full bind goes through bindModel and
 * bindMoment. A partial refresh goes through bind and onPayloadUpdate, which redraws only the part
 * named by the payload. bindWithListener attaches click handlers that all report to one
 * ItemListener. The model's state picks the media: 1 shows the cover and clears the shared player
 * view, and 3 hides the cover and starts the stream in this card's video view through the
 * MediaHelper singleton.
 */
package app.moment.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.help_classes.MediaHelper;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.daltador.alive.ui.view.sort_view.SortItemDelegate;
import com.tencent.rtmp.ui.TXCloudVideoView;

import callbacks.ItemListener;
import glidetargets.AvatarImageTarget;

public class MomentCardHolder implements SortItemDelegate {

    /**
     * Views are looked up once in the constructor and reused on every bind.
     */
    private View rootView;
    private TextView followButton;
    private SpecialNicknameView nicknameView;
    private TextView titleView;
    private TXCloudVideoView videoView;
    private ImageView avatarView, coverView, countryFlagView;
    private View itemView;

    public MomentCardHolder(View itemView) {

        this.itemView = itemView;
        rootView = itemView.findViewById(R.id.viewRoot);
        followButton = itemView.findViewById(R.id.tvFollow);
        nicknameView = itemView.findViewById(R.id.tvNickname);
        titleView = itemView.findViewById(R.id.tvTitle);
        videoView = itemView.findViewById(R.id.videoView);
        avatarView = itemView.findViewById(R.id.ivAvatar);
        countryFlagView = itemView.findViewById(R.id.ivCountry);
        coverView = itemView.findViewById(R.id.ivVideoCover);
    }

    /**
     * The three click handlers forward to the same listener with the clicked view, so that view is
     * all that tells them apart.
     */
    private static void onRootClicked(ItemListener listener, MomentListModel model, View v) {
        listener.onItemSelected(v, model);
    }

    private static void onAvatarClicked(ItemListener listener, MomentListModel model, View v) {
        listener.onItemSelected(v, model);
    }

    private static void onFollowClicked(ItemListener listener, MomentListModel model, View v) {
        listener.onItemSelected(v, model);
    }

    @Override
    public void bind(Object listData, Object payload) {

        MomentListModel model = (MomentListModel) listData;

        onPayloadUpdate(model, payload);
    }

    @Override
    public void bindModel(Object listData) {

        MomentListModel model = (MomentListModel) listData;

        bindMoment(model);
    }

    @Override
    public void bindWithListener(Object listData, ItemListener listener) {

        MomentListModel model = (MomentListModel) listData;

        setClickListeners(model, listener);
    }

    public void bindMoment(MomentListModel item) {

        MomentInfo momentInfo = item.getMoment();

        // The avatar loads as a bitmap into a custom target, showing the placeholder while loading
        // and on error.
        Glide.with(avatarView.getContext())
                .asBitmap()
                .load(momentInfo.getUser().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .centerCrop()
                .into(new AvatarImageTarget(avatarView));

        Glide.with(countryFlagView.getContext()).load(momentInfo.getUser().getFlag()).into(countryFlagView);

        nicknameView.setText(momentInfo.getUser().getNickname());
        nicknameView.setSpecialName(momentInfo.getUser().isIs_exclusive_nickname());
        titleView.setText(momentInfo.getMoment_tag_highlight().getTitle());

        // The follow button look follows isIs_follow: gray with the followed text when true,
        // orange with the follow text when false.
        followButton.setBackgroundResource(momentInfo.getMoment_tag_highlight().isIs_follow() ? R.drawable.btn_gray_corners_4_bg : R.drawable.btn_orange_corners_4_bg);
        followButton.setText(ContextHelper.getString(momentInfo.getMoment_tag_highlight().isIs_follow() ? R.string.has_been_followed : R.string.live_follows));

        Glide.with(coverView.getContext()).load(momentInfo.getMoment_tag_highlight().getLive().getCover())
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .into(coverView);

        // Defaults to the cover; states other than 1 and 3 keep this layout.
        coverView.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.GONE);

        // state 1 shows the cover, state 3 plays the live stream
        if (item.getState() == 1) {

            coverView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);

            Glide.with(coverView.getContext()).load(item.getMoment().getMoment_tag_highlight().getLive().getCover())
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(coverView);

            // Clears the player view held by the MediaHelper singleton, since this card now shows
            // only the cover.
            MediaHelper.getInstance().setPlayerView(null);

        } else if (item.getState() == 3) {

            coverView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);

            // The player view is set before startLive, so the stream renders into this card's
            // view. The stream address comes from the live's play_flv field.
            MediaHelper.getInstance().setPlayerView(videoView);
            MediaHelper.getInstance().startLive(item.getMoment().getMoment_tag_highlight().getLive().getPlay_flv());
        }
    }

    public void onPayloadUpdate(MomentListModel item, Object payload) {

        // Payloads are compared by reference with the model's constants; any other payload changes
        // nothing.
        if (payload == MomentListModel.UPDATE_LIVE) {

            if (item.getState() == 1) {

                coverView.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);

                Glide.with(coverView.getContext()).load(item.getMoment().getMoment_tag_highlight().getLive().getCover())
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(coverView);

                MediaHelper.getInstance().setPlayerView(null);

            } else if (item.getState() == 3) {

                coverView.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);

                MediaHelper.getInstance().setPlayerView(videoView);
                MediaHelper.getInstance().startLive(item.getMoment().getMoment_tag_highlight().getLive().getPlay_flv());
            }
        }

        // A follow refresh redraws only the button, using the same rule as bindMoment.
        if (payload == MomentListModel.UPDATE_FOLLOW) {

            followButton.setBackgroundResource(item.getMoment().getMoment_tag_highlight().isIs_follow() ? R.drawable.btn_gray_corners_4_bg : R.drawable.btn_orange_corners_4_bg);
            followButton.setText(ContextHelper.getString(item.getMoment().getMoment_tag_highlight().isIs_follow() ? R.string.has_been_followed : R.string.live_follows));
        }
    }

    public void setClickListeners(MomentListModel item, ItemListener listener) {

        // Each call replaces the earlier listeners, so the lambdas capture the model from the
        // latest bind.
        rootView.setOnClickListener(v -> onRootClicked(listener, item, v));
        avatarView.setOnClickListener(v -> onAvatarClicked(listener, item, v));
        followButton.setOnClickListener(v -> onFollowClicked(listener, item, v));
    }
}
