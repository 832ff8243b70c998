/*
 * Previews a recorded video before upload: a cover image is shown first, and a PlayerCallback
 * presenter supplies the cover, the player, playback and the upload. initControls reads the path
 * and flags from the arguments and constructs a VideoRecordPreviewPresenter. The fragment keeps a
 * presenter only through setPresenter or attachPresenter, which also register it as a lifecycle
 * observer. Taps switch between the cover and play button and a running PlayerView, and onPause
 * detaches the player and shows the play button again. A successful upload finishes the host
 * activity and, unless the Extra flag was set, opens the review screen; an error shows a toast and
 * finishes.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.TaskProgressManager;
import com.daltador.alive.mvp.presenter.VideoRecordPreviewPresenter;
import com.daltador.alive.ui.activities.ActivityVideoInReview;
import com.daltador.alive.ui.activities.BundleListener;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.google.android.exoplayer2.ui.PlayerView;

import com.google.android.exoplayer2.ExoPlayer;

import errors.ActivityUtils;

import app.contract.PlayerCallback;
import app.contract.RoomStateCallback;

public class RecordVideoPreviewFragment extends ViewFragmentBase implements RoomStateCallback, View.OnClickListener {

    private PlayerView playerView;
    private View playButton;
    private ImageView coverView;

    private PlayerCallback presenter;

    /**
     * From the Extra argument: selects the first value passed to setTaskVideoStatus and skips
     * opening the review screen after upload.
     */
    private boolean fromExtra;
    /**
     * From the Event argument: makes the back button finish the host activity instead of handing
     * an empty bundle to the BundleListener.
     */
    private boolean fromEvent;

    public static RecordVideoPreviewFragment newInstance(Bundle arguments) {
        RecordVideoPreviewFragment fragment = new RecordVideoPreviewFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void showLoading() {
        progress(true);
    }

    /**
     * Restores the path under the same "Path" key used in the arguments, and only when a presenter
     * is already attached.
     */
    @Override
    protected void restoreStateRecursive(Bundle savedInstanceState) {
        super.restoreStateRecursive(savedInstanceState);
        if (savedInstanceState != null) {
            if (presenter != null) {
                presenter.setVideoPath(savedInstanceState.getString("Path"));
            }
        }
    }

    @Override
    public void hideLoading() {
        progress(false);
    }

    /**
     * Undoes what onPause did when the presenter already has a player: reattaches it, shows the
     * PlayerView and hides the play button.
     */
    @Override
    protected void onAccountChanged(UserSessionContext profile) {
        super.onAccountChanged(profile);
        if (presenter.getPlayer() != null) {
            this.playerView.setPlayer(presenter.getPlayer());
            this.playerView.setVisibility(View.VISIBLE);
            this.playButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPlayer(ExoPlayer player) {
        this.playerView.setPlayer(player);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_record_video_preview;
    }

    @Override
    protected void onViewReady() {
        presenter.getCover();
    }

    @Override
    public void onVideoSubmitted() {
        // The first value depends on fromExtra; the second is the same in both cases.
        TaskProgressManager.getInstance().setTaskVideoStatus(fromExtra ? 13 : 12, 2);

        ContextHelper.showToastFromResource(R.string.upload_successful, Toast.LENGTH_SHORT);
        if (getHostActivity() != null) {
            ActivityUtils.finish(getHostActivity());
        }
        // The review screen is launched after the finish call, so it opens even though the host
        // activity is finishing.
        if (!fromExtra) {
            startActivityFromFunction(ActivityVideoInReview::createReviewIntent);
        }
    }

    @Override
    public void showCover(String coverPath) {
        Glide.with(this).load("file://" + coverPath).into(this.coverView);
        presenter.initPlayer();
        this.coverView.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((PlayerCallback) presenter);
    }

    /**
     * Registering as a lifecycle observer lets the presenter receive this fragment's lifecycle
     * events.
     */
    public void attachPresenter(PlayerCallback presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View v) {
        // Missing arguments leave the path null and both flags false.
        String path = null;
        if (getArguments() != null) {
            path = getArguments().getString("Path");
            fromExtra = getArguments().getBoolean("Extra");
            fromEvent = getArguments().getBoolean("Event");
        }
        new VideoRecordPreviewPresenter(this, getAccount(), path, fromExtra);

        coverView = v.findViewById(R.id.ivVideoCover);
        playerView = v.findViewById(R.id.videoView);
        playButton = v.findViewById(R.id.ivVideoPlay);
        playButton.setOnClickListener(this);
        v.findViewById(R.id.ivBack).setOnClickListener(this);
        v.findViewById(R.id.ivSure).setOnClickListener(this);
        v.findViewById(R.id.ivClose).setOnClickListener(this);
        v.findViewById(R.id.viewControl).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The control overlay toggles playback: pausing shows the play button, and otherwise it
        // does the same as tapping the play button.
        if (id == R.id.viewControl) {
            if (presenter.isPlaying()) {
                presenter.pausePlayback();
                playButton.setVisibility(View.VISIBLE);
            } else {
                presenter.initPlayer();
                coverView.setVisibility(View.GONE);
                playButton.setVisibility(View.GONE);
            }
        } else if (id == R.id.ivVideoPlay) {
            presenter.initPlayer();
            coverView.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);
        } else if (id == R.id.ivBack) {
            if (fromEvent) {
                if (getHostActivity() != null) {
                    ActivityUtils.finish(getHostActivity());
                }
            } else {
                // Pauses playback only when a BundleListener is available; the empty bundle is
                // passed to that listener.
                BundleListener listener = (BundleListener) getHostCallbacks();
                if (listener != null) {
                    presenter.pausePlayback();
                    listener.onBundleSaved(new Bundle());
                }
            }
        } else if (id == R.id.ivSure) {
            presenter.uploadVideo();
        } else if (id == R.id.ivClose) {
            if (getHostActivity() != null) {
                ActivityUtils.finish(getHostActivity());
            }
        }
    }

    /**
     * Detaches the player from the view and resets to the play button; onAccountChanged reattaches
     * the presenter's player.
     */
    @Override
    public void onPause() {
        super.onPause();

        this.playerView.setPlayer(null);
        this.playerView.setVisibility(View.GONE);
        this.playButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(int code) {
        ContextHelper.showToastFromResource(R.string.video_upload_error, Toast.LENGTH_LONG);
        if (getHostActivity() != null) {
            ActivityUtils.finish(getHostActivity());
        }
    }

    @Override
    public void onPlayerChanged(ExoPlayer player) {
        setPlayer(player);
    }

    /**
     * Room callbacks are mapped onto this screen: open and close toggle loading, refresh reloads
     * the cover, and onRoomName treats its string as the cover path.
     */
    @Override
    public void onRoomOpen() {
        showLoading();
    }

    @Override
    public void onRoomClose() {
        hideLoading();
    }

    @Override
    public void onRoomRefresh() {
        presenter.getCover();
    }

    @Override
    public void onRoomName(String str) {
        showCover(str);
    }

    // This screen shows no count.
    @Override
    public void onRoomCount(int viewerCount) {
    }
}
