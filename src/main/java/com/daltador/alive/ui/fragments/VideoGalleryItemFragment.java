/*
 * Shows one page of a video gallery, identified by the position in its arguments, on top of a
 * single player shared through the VideoPlayerHelper singleton. The page shows its cover image and
 * progress view until the shared player reports this position as playing and ready, then hides
 * them. When the account context changes, it attaches the shared player to its view and resumes
 * playback if it is the current position; on pause it detaches the player, shows the cover again
 * and pauses if current. The presenter bound through setPresenter is asked to load the video.
 */
package com.daltador.alive.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.contract.IndexCallback;
import app.contract.ReloadCallback;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.VideoPlayerHelper;
import com.daltador.alive.mvp.presenter.VideoGalleryItemPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

public class VideoGalleryItemFragment extends ViewFragmentBase implements View.OnClickListener, ReloadCallback {
    private IndexCallback videoPresenter;
    private ImageView coverImage;
    private PlayerView playerView;
    private ImageView playButton;
    private View progressView;
    /**
     * Last playing flag and player state reported for this page's position.
     */
    private boolean isPlaying;
    private int playState;
    private int position;
    private VideoPlayerHelper.PlaybackListener playbackListener;

    public static VideoGalleryItemFragment newInstance(Bundle args) {
        VideoGalleryItemFragment fragment = new VideoGalleryItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_video_gallery_item;
    }

    @Override
    protected void onViewReady() {
        LogUtils.verbose("VideoPlay", "playVideo:" + position + " init");
        videoPresenter.loadVideoInfo(position);
    }

    @Override
    protected void onAccountChanged(UserSessionContext p) {
        super.onAccountChanged(p);
        LogUtils.verbose("VideoPlay", "playVideo:" + position + " resume");
        if (playerView != null && VideoPlayerHelper.getInstance().getPlayerControl() != null) {
            playerView.setPlayer(VideoPlayerHelper.getInstance().getPlayerControl());
            playerView.setVisibility(View.VISIBLE);
        }
        if (VideoPlayerHelper.getInstance().getCurrentPosition() == position) {
            VideoPlayerHelper.getInstance().setPlayWhenReady(true);
            playButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initControls(View root) {
        // The presenter is constructed with this fragment; videoPresenter is assigned only through
        // setPresenter, and onViewReady depends on it.
        new VideoGalleryItemPresenter(this, getAccount());
        String coverUrl = null;
        if (getArguments() != null) {
            coverUrl = getArguments().getString("Extra");
            // Position falls back to 0 when the arguments or the key are missing, which makes the
            // page match position 0 in every shared-player check.
            position = getArguments().getInt("Position", 0);
        }

        coverImage = root.findViewById(R.id.ivVideoCover);
        playerView = root.findViewById(R.id.videoView);
        playButton = root.findViewById(R.id.ivVideoPlay);
        progressView = root.findViewById(R.id.progress);

        playButton.setOnClickListener(this);
        Glide.with(this)
                .load(coverUrl)
                .into(coverImage);

        playbackListener = (index, isPlaying, playbackState) -> {
            onPlaybackStateChanged(index, isPlaying, playbackState);
        };
        // Registered on the shared helper here and removed in onDestroyView, so a destroyed view
        // no longer receives events from the shared player.
        VideoPlayerHelper.getInstance().addListener(playbackListener);
        root.findViewById(R.id.viewControl).setOnClickListener(this);
        playerView.setOnClickListener(this);
    }

    @Override
    public void reload() {
        // Only the page at the current position gives up the player view, leaving other pages'
        // views untouched.
        if (playerView != null && VideoPlayerHelper.getInstance().getCurrentPosition() == position) {
            playerView.setPlayer(null);
            playerView.setVisibility(View.GONE);
        }
    }

    public void bindPresenter(IndexCallback presenter) {
        this.videoPresenter = presenter;
        // The presenter is added as a lifecycle observer, so it receives this fragment's lifecycle
        // events.
        getLifecycle().addObserver(this.videoPresenter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        LogUtils.verbose("VideoPlay", "playVideo:" + position + " attach");
    }

    @Override
    public void onStart() {
        super.onStart();

        LogUtils.verbose("VideoPlay", "playVideo:" + position + " start");
    }

    @Override
    public void onStop() {
        super.onStop();

        LogUtils.verbose("VideoPlay", "playVideo:" + position + " stop");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivVideoPlay:
            case R.id.viewControl:
                // The toggle returns the new play-when-ready state; the play button is hidden
                // while playing and shown while paused.
                boolean playing = VideoPlayerHelper.getInstance().togglePlayWhenReady();
                playButton.setVisibility(playing ? View.GONE : View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        VideoPlayerHelper.getInstance().removeListener(playbackListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.verbose("VideoPlay", "playVideo:" + position + " destory");
        // Clears the view's link to the shared player when the fragment is destroyed.
        if (playerView != null) {
            playerView.setPlayer(null);
            playerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.verbose("VideoPlay", "playVideo:" + position + " detach");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.verbose("VideoPlay", "playVideo:" + position + " onPause");
        // The view gives up the shared player and the cover and progress come back, so the page
        // looks unloaded until playback reports ready again; only the current page pauses
        // playback.
        if (playerView != null && VideoPlayerHelper.getInstance().getPlayerControl() != null) {
            playerView.setPlayer(null);
            playerView.setVisibility(View.GONE);
        }
        coverImage.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.VISIBLE);
        if (VideoPlayerHelper.getInstance().getCurrentPosition() == position) {
            VideoPlayerHelper.getInstance().setPlayWhenReady(false);
            playButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        this.bindPresenter((IndexCallback) presenter);
    }

    private void onPlaybackStateChanged(int position, boolean isPlaying, int playState) {
        // Events carry a position, and each page acts only on its own. The cover is hidden only
        // while playing in STATE_READY, and only if it is still visible.
        if (this.position == position) {
            this.isPlaying = isPlaying;
            this.playState = playState;
            if (isPlaying && playState == Player.STATE_READY && coverImage.getVisibility() == View.VISIBLE) {
                coverImage.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onReload() {
        reload();
    }
}
