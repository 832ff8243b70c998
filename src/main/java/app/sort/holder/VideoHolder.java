/*
 * Extends the image card with a TXCloudVideoView and switches between the cover image and live
 * video according to the model's state. State 1 shows the cover, hides the video and sets
 * MediaPlayerHelper's player view to null. State 2 hides the cover, hands the video view to
 * MediaPlayerHelper and starts playback of the item's play_flv address. Other states change
 * neither view.
 */
package app.sort.holder;

import android.view.View;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.HomeSubModule;
import com.daltador.alive.help_classes.MediaPlayerHelper;
import com.daltador.alive.models.sort_model.LiveListModel;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VideoHolder extends SimpleImageHolder {

    private TXCloudVideoView videoView;

    public VideoHolder(View itemView) {
        super(itemView);
        videoView = itemView.findViewById(R.id.videoView);
    }

    @Override
    public void bind(Object model, Object payload) {
        bindPartial(((LiveListModel) model), payload);
    }

    @Override
    public void bindModel(Object model) {
        bindFull(((LiveListModel) model));
    }


    @Override
    public void bindFull(LiveListModel model) {
        // Runs the parent's full bind first. A model without a multi item then stops here, leaving
        // the cover and video as they were.
        super.bindFull(model);
        HomeSubModule.LiveSingleList multiItem = model.getMultiItem();
        if (multiItem == null) {
            return;
        }
        // The state codes 1 and 2 are compared directly, and the same two branches are repeated in
        // bindPartial under flag 128.
        if (model.getState() == 1) {
            // bind view
            cover.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            Glide.with(cover.getContext()).load(multiItem.getData().getCover())
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(cover);
            MediaPlayerHelper.getInstance().setPlayerView(null);

        } else if (model.getState() == 2) {
            // play
            cover.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            // The view is handed to MediaPlayerHelper before startPlayback, so this item's view is
            // already set when playback starts.
            MediaPlayerHelper.getInstance().setPlayerView(videoView);
            MediaPlayerHelper.getInstance().startPlayback(multiItem.getData().getPlay_flv());

        }

    }

    @Override
    public void bindPartial(LiveListModel model, Object payload) {
        super.bindPartial(model, payload);
        // Payload 0 rebinds fully. Any other Integer payload re-applies the cover or video state
        // only when model.needUpdate reports flag 128, and non-Integer payloads do nothing here.
        if (payload instanceof Integer) {
            if ((Integer) payload == 0) {
                bindFull(model);
            } else {
                HomeSubModule.LiveSingleList multiItem = model.getMultiItem();
                if (multiItem == null) {
                    return;
                }
                if (model.needUpdate((Integer) payload, 128)) {
                    if (model.getState() == 1) {
                        // bind view
                        cover.setVisibility(View.VISIBLE);
                        videoView.setVisibility(View.GONE);
                        Glide.with(cover.getContext()).load(multiItem.getData().getCover())
                                .placeholder(R.drawable.ic_live_placeholder)
                                .error(R.drawable.ic_live_placeholder)
                                .into(cover);
                        MediaPlayerHelper.getInstance().setPlayerView(null);

                    } else if (model.getState() == 2) {
                        // play
                        cover.setVisibility(View.GONE);
                        videoView.setVisibility(View.VISIBLE);
                        MediaPlayerHelper.getInstance().setPlayerView(videoView);
                        MediaPlayerHelper.getInstance().startPlayback(multiItem.getData().getPlay_flv());


                    }
                }
            }
        }
    }
}
