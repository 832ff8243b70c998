/*
 * Shows a just-captured photo or video and lets the user cancel, retake or send it. onViewCreated
 * takes the capture settings and a callback from the host, which must be an
 * ActivityPhotoVideoRecorderOld or the cast fails. It then binds the views and calls showMedia,
 * which picks the image or video branch from the file-type letter; onResume repeats that and
 * onPause stops playback. Cancel, repeat and send clicks go to the PreviewListener, while play
 * restarts the video here.
 */
package com.daltador.alive.help_classes.camera.v2.chat_camera;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import app.camera2.CameraSettings;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.ui.custom.ButtonImage;
import com.daltador.alive.ui.fragments.BaseNestedFragment;

import java.io.File;

@Deprecated
public class PhotoVideoPreviewFragment2 extends BaseNestedFragment implements View.OnClickListener {

    private ButtonImage repeatButton;
    private ButtonImage completeButton;
    private ButtonImage cancelButton;
    private ImageView imageView;
    private View playButton;
    private VideoView videoView;

    private CameraSettings media;
    private PreviewListener listener;

    /**
     * The send button is hidden along with the media, so nothing that failed to display can be
     * submitted; cancel and repeat stay visible.
     */
    private void hideMediaViews(){
        completeButton.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
    }

    private void bindButtons(){
        cancelButton.setImageResources(R.drawable.ic_close_camera, R.drawable.ic_close_camera_pre);
        repeatButton.setImageResources(R.drawable.ic_revoke_nor, R.drawable.ic_revoke_pre);
        completeButton.setImageResources(R.drawable.ic_send_nor, R.drawable.ic_send_pre);

        repeatButton.setOnClickListener(this);
        completeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
    }

    private void bindViews(View view){
        videoView = view.findViewById(R.id.videoView);
        imageView = view.findViewById(R.id.imageView);

        repeatButton = view.findViewById(R.id.btnRepeat);
        completeButton = view.findViewById(R.id.btnComplete);
        cancelButton = view.findViewById(R.id.btnCancel);
        playButton = view.findViewById(R.id.btnVideoPlay);
    }

    /**
     * Playback always restarts from the beginning. The completion listener rewinds and shows the
     * play button again so the next tap replays; exceptions are logged and the media views hidden.
     */
    private void playVideo(){
        playButton.setVisibility(View.GONE);

        try {
            videoView.seekTo(0);
            videoView.start();

            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    videoView.seekTo(0);

                    playButton.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            hideMediaViews();
            ErrorLogger.error(e);
        }
    }

    private void stopVideo(){
        // The null check covers calls made before bindViews has assigned the views.
        if (videoView != null && videoView.isPlaying()) {
            videoView.stopPlayback();
        }
    }

    private void showMedia(){
        // The cancelButton check stands for "views are bound", since this runs from both
        // onViewCreated and onResume and quietly returns if the media or the views are absent.
        if (media == null || cancelButton == null) {
            return;
        }

        // A file type other than "p" or "v" matches neither branch below and leaves all
        // visibilities unchanged.
        String path = media.getFilePath();

        File file = new File(path);

        // A file of 0 bytes is treated like a missing one, so nothing is shown.
        if (!file.exists() || file.length() <= 0) {
            hideMediaViews();
            return;
        }

        // "p" marks a photo, "v" a video
        if (media.getFileType().equals("p")) {

            videoView.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);

            completeButton.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);

            // The bitmap is decoded again on every resume, because showMedia runs each time.
            Bitmap bitmap = ImageLoader.loadFile(new File(path));

            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                // The previous bitmap is cleared before hiding, so a stale image cannot reappear
                // if the view is shown later.
                imageView.setImageBitmap(null);
                hideMediaViews();
            }
        } else if (media.getFileType().equals("v")) {

            videoView.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);

            imageView.setVisibility(View.GONE);
            completeButton.setVisibility(View.VISIBLE);

            try {
                // Setting the path and then calling playVideo means the video starts
                // automatically, which hides the play button straight away.
                videoView.setVideoPath(media.getFilePath());
                playVideo();
            } catch (Exception e) {
                hideMediaViews();
                ErrorLogger.error(e);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are dispatched by view id; with a null listener, cancel, repeat and send do
        // nothing.
        if (view.getId() == repeatButton.getId()) {
            if (listener != null) listener.onRepeat(media);
        } else if (view.getId() == completeButton.getId()) {
            if (listener != null) listener.onComplete(media);
        } else if (view.getId() == cancelButton.getId()) {
            if (listener != null) listener.onCancel();
        } else if (view.getId() == playButton.getId()) {
            // Play is ignored unless the current media is a video.
            if (media != null && media.getFileType().equals("v")) {
                playVideo();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null root, the container's layout parameters are not applied to the inflated
        // root.
        return inflater.inflate(R.layout.fragment_photovideopreview, null);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the video so it does not keep playing while the fragment is paused.
        stopVideo();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume redraws the media, so a video plays again from the start.
        showMedia();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ActivityPhotoVideoRecorderOld activity = (ActivityPhotoVideoRecorderOld) getHostActivity();

        // The media and listener are read once here and reused by showMedia and onClick.
        media = activity.getPhotoData();

        listener = activity.getPreviewListener();

        bindViews(view);
        bindButtons();

        showMedia();
    }

    public interface PreviewListener {

        void onCancel();

        void onRepeat(CameraSettings media);

        void onComplete(CameraSettings media);
    }
}
