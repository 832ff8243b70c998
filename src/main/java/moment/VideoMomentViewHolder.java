/*
 * Shows a moment's video as a cover image with a play button, sized to fit the available row area,
 * and swaps in a PlayerView when playback starts. bindMoment resets the row to the cover state,
 * because a recycled holder may still hold a player. Playback can be driven in two ways.
 * startPlayback, setPlayer and stopPlayback work with a caller-supplied ExoPlayer.
 * applyPartialUpdate instead reacts to an UPDATE_VIDEO payload by switching on the model's state
 * and driving the shared MediaHelper player. Tapping play only forwards the model to the listener,
 * which decides what happens next.
 */
package moment;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.help_classes.MediaHelper;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import callbacks.ItemListener;

import image.util.ImageUtils;
import image.util.ImageUtils.Size2;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;

import com.google.android.exoplayer2.ExoPlayer;

public class VideoMomentViewHolder extends MomentViewHolder {
    private FrameLayout videoContainer;
    private ImageView coverImage;
    private ImageView playImage;
    private PlayerView playerView;
    /**
     * Looping wrapper around mediaItem; both are built in startPlayback and cleared in
     * stopPlayback.
     */
    private MediaSource mediaSource;
    private MediaSource mediaItem;

    public VideoMomentViewHolder(View itemView) {
        super(itemView);
        coverImage = itemView.findViewById(R.id.ivVideoCover);
        playImage = itemView.findViewById(R.id.ivVideoPlay);
        videoContainer = itemView.findViewById(R.id.videoContainer);
        playerView = itemView.findViewById(R.id.videoView);
    }

    /**
     * Maximum container width is the screen width less 92 dp: for example, 1080 − 276 = 804 pixels
     * where dpToPixels(92) returns 276.
     */
    private static int getVideoWidth() {
        return My.Device.getScreenWidth() - (int) My.Device.dpToPixels(92);
    }

    /**
     * Maximum container height is 180 dp, which is 540 pixels at that same scale.
     */
    private static int getVideoHeight() {
        return (int) My.Device.dpToPixels(180);
    }

    private static void onPlayClick(ItemListener listener, MomentListModel momentListModel, View v) {
        listener.onItemSelected(v, momentListModel);
    }

    @Override
    public void bindClickListeners(MomentListModel model, ItemListener listener) {
        super.bindClickListeners(model, listener);
        playImage.setOnClickListener((v) -> onPlayClick(listener, model, v));
    }

    /**
     * Switches the row to the player view and prepares a progressive HTTP source for the moment's
     * video URL. resetPosition true starts from the beginning, and resetState false keeps the
     * player's other state. The player is not attached to playerView here, so setPlayer must also
     * be called for frames to appear.
     */
    public void startPlayback(MomentInfo moment, ExoPlayer player) {
        playImage.setVisibility(View.GONE);
        coverImage.setVisibility(View.GONE);
        playerView.setVisibility(View.VISIBLE);
        DefaultHttpDataSourceFactory df = new DefaultHttpDataSourceFactory(Util.getUserAgent(getItemView().getContext(), "mediaPlayerSample"));
        mediaItem = new ProgressiveMediaSource.Factory(df).createMediaSource(Uri.parse(moment.getVideo_url()));
        // Wrapping the source in LoopingMediaSource makes the clip restart each time it ends.
        mediaSource = new LoopingMediaSource(mediaItem);
        player.prepare(mediaSource, true, false);
    }

    /**
     * Restores the cover state and detaches the player from the view; the player itself is neither
     * stopped nor released here, so that is left to the caller.
     */
    public void stopPlayback(){
        playImage.setVisibility(View.VISIBLE);
        coverImage.setVisibility(View.VISIBLE);
        playerView.setVisibility(View.GONE);
        mediaSource = null;
        mediaItem = null;
        playerView.setPlayer(null);
    }

    public void setPlayer(ExoPlayer player) {
        playerView.setPlayer(player);
    }


    /**
     * Payload binds go straight to applyPartialUpdate, which also runs the base class's partial
     * update.
     */
    @Override
    public void bind(Object iviewmodel, Object payload) {
        applyPartialUpdate((MomentListModel) iviewmodel, payload);
    }

    @Override
    public void bindModel(Object iviewmodel) {
        bindMoment((MomentListModel) iviewmodel);
    }

    @Override
    public void bindWithListener(Object iviewmodel, ItemListener listener) {
        bindClickListeners((MomentListModel) iviewmodel, listener);
    }

    /**
     * A recycled holder may still show a player from an earlier row, so the cover state is
     * restored and the player detached before the new moment is shown. The built-in controller is
     * turned off so that no playback controls appear.
     */
    @Override
    public void bindMoment(final MomentListModel moment) {
        super.bindMoment(moment);

        playImage.setVisibility(View.VISIBLE);
        coverImage.setVisibility(View.VISIBLE);
        playerView.setVisibility(View.GONE);
        playerView.setPlayer(null);
        playerView.setControllerAutoShow(false);
        playerView.setUseController(false);

        Glide.with(coverImage.getContext()).load(moment.getMoment().getVideo_image()).into(coverImage);
        // The fitted size goes to the container rather than the player view, with the video's
        // reported dimensions bounded by getVideoWidth and getVideoHeight.
        Size2 size2 = ImageUtils.fitSize(moment.getMoment().getVideo_width(), moment.getMoment().getVideo_height(), getVideoWidth(), getVideoHeight());
        ViewGroup.LayoutParams p = videoContainer.getLayoutParams();
        p.width = size2.width;
        p.height = size2.height;
        videoContainer.setLayoutParams(p);
    }

    @Override
    public void applyPartialUpdate(MomentListModel model, Object payload) {
        super.applyPartialUpdate(model, payload);

        // The payload is compared by reference, so only the UPDATE_VIDEO constant itself triggers
        // a change; states other than 1 and 2 leave the row as it is.
        if (payload == MomentListModel.UPDATE_VIDEO){
            // State 1 returns the row to the cover, detaches the view and stops the shared
            // MediaHelper video.
            if (model.getState() == 1) {
                playImage.setVisibility(View.VISIBLE);
                coverImage.setVisibility(View.VISIBLE);
                playerView.setVisibility(View.GONE);
                Glide.with(coverImage.getContext()).load(model.getMoment().getVideo_image()).into(coverImage);
                playerView.setPlayer(null);
                MediaHelper.getInstance().stopVideo();
            } else if (model.getState() == 2) {
                playImage.setVisibility(View.GONE);
                coverImage.setVisibility(View.GONE);
                playerView.setVisibility(View.VISIBLE);
                playerView.setPlayer(MediaHelper.getInstance().getPlayer());
                LogUtils.verbose("videoTest", "start:bindPayloads");
                MediaHelper.getInstance().playVideo(model.getMoment().getVideo_url());
            }
        }
    }
}
