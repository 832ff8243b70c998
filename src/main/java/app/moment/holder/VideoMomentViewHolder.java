/*
 * Shows a video moment as a cover image with a play button, inside a container sized to fit the
 * video within a maximum box. A tap on the play button forwards the item to the listener as is. A
 * tap on the container first stores a one-item gallery intent for the video on the model. Partial
 * updates with the UPDATE_VIDEO payload switch between the cover (state 1) and inline playback
 * (state 2). Playback attaches the player returned by MediaHelper's instance to this holder's
 * PlayerView.
 */
package app.moment.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import callbacks.ItemListener;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.help_classes.MediaHelper;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.ui.activities.ActivityImageGallery;
import com.google.android.exoplayer2.ui.PlayerView;

import gallery.MediaItem;
import gallery.Media;

import image.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoMomentViewHolder extends MomentViewHolder {

    private ImageView coverView;
    private ImageView playButton;
    private PlayerView playerView;
    private FrameLayout videoContainer;

    public VideoMomentViewHolder(View item) {
        super(item);
        coverView = item.findViewById(R.id.ivVideoCover);
        playButton = item.findViewById(R.id.ivVideoPlay);
        videoContainer = item.findViewById(R.id.videoContainer);
        playerView = item.findViewById(R.id.videoView);
    }

    /**
     * With a 1080-pixel screen and dpToPixels(92) giving 276, the maximum width is 804.
     */
    private static int getMaxWidth() {
        return My.Device.getScreenWidth() - (int) My.Device.dpToPixels(92);
    }

    private static int getMaxHeight() {
        return (int) My.Device.dpToPixels(180);
    }

    /**
     * Forwards the item as selected without setting an extra on it, unlike the container tap.
     */
    private static void dispatchVideoClick(ItemListener listener, MomentListModel item, View view) {
        listener.onItemSelected(view, item);
    }

    /**
     * Wraps the video URL in a one-item list and stores a gallery intent on the model before
     * notifying the listener.
     */
    private static void openVideoGallery(MomentListModel model, ItemListener listener, View view) {
        List<Media> data = new ArrayList<>();
        data.add(MediaItem.createVideo(model.getMoment().getVideo_url(), null));
        Media media = Functions.getOrNull(data, 0);
        if (media == null) return;
        model.setExtra(ActivityImageGallery.createIntent(view.getContext(), data, media));
        listener.onItemSelected(view, model);
    }

    @Override
    public void setClickListeners(MomentListModel item, ItemListener itemListener) {
        super.setClickListeners(item,itemListener);
        playButton.setOnClickListener(view -> dispatchVideoClick(itemListener, item, view));
        videoContainer.setOnClickListener(view -> openVideoGallery(item, itemListener, view));
    }

    @Override
    public void bindModel(Object item) {
        bindData((MomentListModel) item);
    }

    @Override
    public void bindWithListener(Object item, ItemListener itemListener) {
        MomentListModel listModel = (MomentListModel) item;
        setClickListeners(listModel,itemListener);
    }

    @Override
    public void bind(Object o, Object extra) {
        // Routes a partial update straight to applyPayload, without the full rebind done by
        // bindData.
        applyPayload((MomentListModel) o, extra);
    }

    @Override
    public void bindData(final MomentListModel item) {
        super.bindData(item);
        // Every full bind returns the holder to the cover state, with the player detached and
        // hidden and its controller off, whatever the holder showed before.
        playButton.setVisibility(View.VISIBLE);
        coverView.setVisibility(View.VISIBLE);
        playerView.setVisibility(View.GONE);
        playerView.setPlayer(null);
        playerView.setUseController(false);
        playerView.setControllerAutoShow(false);
        Glide.with(coverView.getContext()).load(item.getMoment().getVideo_image()).into(coverView);
        // The container is sized from the video's stored dimensions, fitted within the maximum
        // box.
        ImageUtils.Size2 size = ImageUtils.fitSize(
                item.getMoment().getVideo_width(),
                item.getMoment().getVideo_height(),
                getMaxWidth(),
                getMaxHeight()
        );
        ViewGroup.LayoutParams params = videoContainer.getLayoutParams();
        params.width = size.width;
        params.height = size.height;
        videoContainer.setLayoutParams(params);
    }

    @Override
    public void applyPayload(MomentListModel listModel, Object payload) {
        super.applyPayload(listModel, payload);
        // Identity comparison, so only the UPDATE_VIDEO constant itself matches; any other payload
        // is handled by the base class alone.
        if (payload == MomentListModel.UPDATE_VIDEO) {
            LogUtils.verbose("videoTest", "state:" + listModel.getState() + "url:" + listModel.getMoment().getVideo_url());
            // state 1: show the cover, state 2: play the video inline
            if (listModel.getState() == 1) {
                playButton.setVisibility(View.VISIBLE);
                coverView.setVisibility(View.VISIBLE);
                playerView.setVisibility(View.GONE);
                Glide.with(coverView.getContext()).load(
                        listModel.getMoment().getVideo_image()
                ).into(coverView);
                // Detaching the player leaves this view without a player while the cover is shown.
                playerView.setPlayer(null);
            } else if (listModel.getState() == 2) {
                playButton.setVisibility(View.GONE);
                coverView.setVisibility(View.GONE);
                playerView.setVisibility(View.VISIBLE);
                // The player is attached before playback starts. A state other than 1 or 2 leaves
                // the views unchanged.
                playerView.setPlayer(MediaHelper.getInstance().getPlayer());
                LogUtils.verbose("videoTest", "start:bindPayloads");
                MediaHelper.getInstance().playVideo(listModel.getMoment().getVideo_url());
            }
        }
    }
}
