/*
 * Shows a captured photo or video described by a CameraSettings and offers repeat, send and cancel
 * actions to a PreviewActionListener taken from getCallbackTarget. The settings come from saved
 * state under "Data" or else from the fragment arguments, and onSaveInstanceState saves them back.
 * showMedia picks the image or video branch by file type "p" or "v". A missing, empty or
 * unreadable file hides the content and the send button. Video playback stops on pause, and after
 * a pause onAccountChanged sets the video path again.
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

import com.daltador.alive.R;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.ui.custom.ButtonImage;
import com.daltador.alive.ui.fragments.BaseAccountFragment;

import java.io.File;

import app.camera2.CameraSettings;

public class PhotoVideoPreviewFragment extends BaseAccountFragment implements View.OnClickListener
{
    //region Interfaces

    public interface PreviewActionListener extends BaseAccountFragment.AccountProvider
    {
        void onRepeat();

        void onCancelRequested();

        void onComplete(CameraSettings mediaData);
    }

    //endregion

    //region Fields

    private PreviewActionListener listener;
    /**
     * Null until it is loaded; showMedia, onAccountChanged and the play branch of onClick check
     * for null.
     */
    private CameraSettings media;

    private ImageView imageView = null;
    private VideoView videoView = null;
    private View playButton = null;
    private ButtonImage repeatButton = null;
    private ButtonImage completeButton = null;
    private ButtonImage cancelButton = null;
    /**
     * Set by onPause and read and cleared by onAccountChanged, which reloads the video path only
     * after a pause.
     */
    private boolean videoReleased = false;

    //endregion

    //region Implementation

    private void hideAllViews()
    {
        // Hides the send button too, so a broken file can't be sent; repeat and cancel stay
        // visible.
        completeButton.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
    }

    private void loadMediaFromArguments()
    {
        Bundle bundle = getArguments();
        if (bundle != null)
            media = CameraSettings.fromJson(bundle.getString("Data"));
    }

    private void bindClickListeners()
    {

        cancelButton.setImageResources(R.drawable.ic_close_camera,R.drawable.ic_close_camera_pre);
        repeatButton.setImageResources(R.drawable.ic_revoke_nor,R.drawable.ic_revoke_pre);
        completeButton.setImageResources(R.drawable.ic_send_nor,R.drawable.ic_send_pre);

        repeatButton.setOnClickListener(this);
        completeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
    }

    private void bindViews(View rootView)
    {
        videoView =  (VideoView) rootView.findViewById(R.id.videoView);
        imageView =  (ImageView) rootView.findViewById(R.id.imageView);

        repeatButton =  (ButtonImage) rootView.findViewById(R.id.btnRepeat);
        completeButton =  (ButtonImage) rootView.findViewById(R.id.btnComplete);
        cancelButton =  (ButtonImage) rootView.findViewById(R.id.btnCancel);
        playButton = rootView.findViewById(R.id.btnVideoPlay);
    }

    private void startVideoPlayback()
    {
        playButton.setVisibility(View.GONE);

        try
        {
            // Rewinds first so every start plays from the beginning.
            videoView.seekTo(0);
            videoView.start();
            // At the end of the video, it rewinds and shows the play button again so a tap replays
            // it.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
            {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer)
                {
                    videoView.seekTo(0);
                    playButton.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception error)
        {
            hideAllViews();
            LogHelper.error(error);
        }
    }

    private void stopVideo()
    {
        if (videoView != null && videoView.isPlaying())
            videoView.stopPlayback();
    }

    private void showMedia()
    {
        // A null cancelButton means bindViews has not run yet, so there are no views to fill.
        if (media == null || cancelButton == null)
            return;

        String path = media.getFilePath();
        File file = new File(path);
        if (!file.exists() || file.length() <= 0)
        {
            hideAllViews();
            return;
        }

        // Any file type other than "p" or "v" leaves the views as they are.
        if (media.getFileType().equals("p"))
        {
            videoView.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);
            completeButton.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            Bitmap bitmap = ImageLoader.loadFile(new File(path));
            // A null bitmap means loading failed, so everything is hidden as for a missing file.
            if (bitmap != null)
                imageView.setImageBitmap(bitmap);
            else
            {
                imageView.setImageBitmap(null);
                hideAllViews();
            }
        }
        else if (media.getFileType().equals("v"))
        {
            videoView.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            completeButton.setVisibility(View.VISIBLE);
            try
            {
                videoView.setVideoPath(media.getFilePath());
                // A video starts playing as soon as it is shown, and startVideoPlayback hides the
                // play button again.
                startVideoPlayback();
            }
            catch (Exception error)
            {
                hideAllViews();
                LogHelper.error(error);
            }
        }
    }

    //endregion

    //region Fragment Handlers

    @Override
    protected void restoreStateRecursive(Bundle savedInstanceState)
    {
        super.restoreStateRecursive(savedInstanceState);

        if (savedInstanceState != null)
        {
            media = CameraSettings.fromJson(savedInstanceState.getString("Data"));
            // Restored settings are displayed right away.
            showMedia();
        }
    }

    @Override
    protected void onAccountChanged(UserSessionContext currentProfile)
    {
        super.onAccountChanged(currentProfile);

        LogUtils.verbose("VedioRecoder", "onResume");
        // Undoes the hiding done in onPause.
        videoView.setVisibility(View.VISIBLE);
        // The path is set again only after a pause and only for a video; playback waits for a tap
        // on play.
        if (videoReleased && media != null && media.getFileType().equals("v"))
        {
            videoView.setVideoPath(media.getFilePath());
            playButton.setVisibility(View.VISIBLE);
        }
        videoReleased = false;

    }
    //endregion

    //region Event Handlers

    @Override
    public void onClick(View view)
    {
        if (view.getId() == repeatButton.getId())
        {
            if (listener != null)
                listener.onRepeat();
        }
        else if (view.getId() == completeButton.getId())
        {
            if (listener != null)
                listener.onComplete(media);
        }
        else if (view.getId() == cancelButton.getId())
        {
            if (listener != null)
                listener.onCancelRequested();
        }
        else if (view.getId() == playButton.getId())
        {
            if (media != null && media.getFileType().equals("v"))
            {
                startVideoPlayback();
            }
        }
    }

    //endregion

    //region Base overrides

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_photovideopreview, container, false);
    }

    @Override
    public void onPause()
    {
        super.onPause();

        LogUtils.verbose("VedioRecoder", "onPause");
        // The view is hidden and playback stopped, and videoReleased tells onAccountChanged to
        // reload the path.
        videoView.setVisibility(View.GONE);
        stopVideo();
        videoReleased = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        if (media != null)
            outState.putString("Data", CameraSettings.toJson(media));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The callback target must implement PreviewActionListener, or the cast throws
        // ClassCastException.
        listener = (PreviewActionListener) getCallbackTarget();

        // Saved state takes priority over the fragment arguments.
        if (savedInstanceState != null)
            media = CameraSettings.fromJson(savedInstanceState.getString("Data"));
        if (media == null)
            loadMediaFromArguments();

        bindViews(view);
        bindClickListeners();
        showMedia();
    }

    //endregion
}
