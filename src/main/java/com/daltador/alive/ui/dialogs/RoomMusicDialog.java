/*
 * Bottom panel that drives the shared MusicPlayer singleton for a room. It shows the current song
 * or an empty state, a volume slider, a loop toggle, play/pause, previous/next, and links to the
 * add-music screen. initData fills the views from the player's current state and saved settings.
 * It then registers a MusicListener so that later song and play-state changes update the panel,
 * and onDestroyView removes that listener. Views assigned in initControls are used by initData, so
 * initControls must run first.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.help_classes.MusicPlayer;
import com.daltador.alive.ui.activities.ActivityMusicAdd;

import app.model.Post;

/**
 * 房间音乐播放控制弹出框
 */

public class RoomMusicDialog extends BaseDialogFragment implements View.OnClickListener {

    private ImageView loopView;
    private SeekBar progressBar;

    private ImageView playStateView;
    private TextView songTitleView;

    private View panelView;
    private View emptyView;
    private MusicPlayer.MusicListener musicListener;

    public static RoomMusicDialog newInstance() {
        Bundle arguments = new Bundle();
        RoomMusicDialog fragment = new RoomMusicDialog();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * When the fragment is no longer attached, getActivity() is null and the action is dropped, so
     * player callbacks arriving after detach change nothing.
     */
    private void postToUiThread(Functions.IAction action) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(action::run);
        }
    }

    private void updateLoopIcon(boolean loop) {
        // true shows the repeat-one icon and false the plain loop icon.
        if (loop) {
            loopView.setImageResource(R.drawable.ic_music_loop_one);
        } else {
            loopView.setImageResource(R.drawable.ic_music_loop);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_music;
    }

    @Override
    protected void initData() {

        // Sets the first state from the player's current track. null means nothing is selected, so
        // the empty view replaces the control panel.
        Post post = MusicPlayer.getInstance().getCurrentMusic();
        if (post != null) {
            songTitleView.setText(post.getSubtitle());
            panelView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            panelView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        // The slider is only set up while the fragment is attached to an activity.
        if (getActivity() != null) {
            int progress = SaveGlobalHelper.getInstance().getRoomMusicVolume();
            // The range is 0 to 100, and the saved volume is applied as the starting position.
            progressBar.setMax(100);
            progressBar.setProgress(progress);
            // The listener is attached after setProgress, so restoring the saved value does not
            // call setVolume. Each later change, whether from the user or not, is forwarded to the
            // player.
            progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    MusicPlayer.getInstance().setVolume(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) { }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) { }
            });
        }


        // The listener is kept in a field so that the same instance can be removed in
        // onDestroyView.
        musicListener = new MusicPlayer.MusicListener() {
            @Override
            public void onSelected(Post live, int index) {
                // Both callbacks go through postToUiThread because they touch views.
                postToUiThread(() -> updateSongInfo(live));
            }

            @Override
            public void onPlayingChanged(boolean playing) {
                postToUiThread(() -> updatePlayState());
            }

            private void updateSongInfo(Post live) {
                if (live != null) {
                    emptyView.setVisibility(View.GONE);
                    panelView.setVisibility(View.VISIBLE);
                    songTitleView.setText(live.getSubtitle());
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    panelView.setVisibility(View.GONE);
                    MusicPlayer.getInstance().setPlaying(false);
                }
            }

            private void updatePlayState() {
                if (MusicPlayer.getInstance().isPlaying()) {
                    playStateView.setImageResource(R.drawable.ic_music_pause);
                } else {
                    playStateView.setImageResource(R.drawable.ic_music_play);
                }
            }
        };
        // The listener is registered before activate(), so any callback that activate() triggers
        // already reaches this dialog.
        MusicPlayer.getInstance().addListener(musicListener);
        MusicPlayer.getInstance().activate();
        // The loop icon starts from the saved setting, while later taps use the value returned by
        // toggleRepeat.
        updateLoopIcon(SaveGlobalHelper.getInstance().isRoomMusicLoop());
        // The play icon is set once here because onPlayingChanged only fires on later changes.
        if (MusicPlayer.getInstance().isPlaying()) {
            playStateView.setImageResource(R.drawable.ic_music_pause);
        } else {
            playStateView.setImageResource(R.drawable.ic_music_play);
        }
    }

    @Override
    protected void initControls(View v) {
        playStateView = v.findViewById(R.id.ivPlayState);
        songTitleView = v.findViewById(R.id.tvSong);
        emptyView = v.findViewById(R.id.viewMusicEmpty);
        panelView = v.findViewById(R.id.viewMusicPanel);
        loopView = v.findViewById(R.id.ivLoop);
        progressBar = v.findViewById(R.id.seekBar);

        playStateView.setOnClickListener(this);
        v.findViewById(R.id.viewAddMusic).setOnClickListener(this);
        v.findViewById(R.id.ivClose).setOnClickListener(this);
        v.findViewById(R.id.ivPre).setOnClickListener(this);
        v.findViewById(R.id.ivNext).setOnClickListener(this);
        loopView.setOnClickListener(this);
        v.findViewById(R.id.ivPlaylist).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivClose) {
            // Closing also stops playback, not only the panel.
            MusicPlayer.getInstance().setPlaying(false);
            dismiss();
        } else if (id == R.id.ivLoop) {
            // toggleRepeat returns the new repeat state, which drives the icon directly.
            boolean result = MusicPlayer.getInstance().toggleRepeat();
            updateLoopIcon(result);
        } else if (id == R.id.ivPre) {
            MusicPlayer.getInstance().playPrevious();
        } else if (id == R.id.ivNext) {
            MusicPlayer.getInstance().playNext();
        } else if (id == R.id.ivPlayState) {
            MusicPlayer.getInstance().togglePlaying();
        } else if (id == R.id.viewAddMusic) {
            // Add-music opens the music screen and closes this panel. The playlist button opens
            // the same screen but leaves the panel open.
            startSharedElementActivity(ActivityMusicAdd::newIntent);
            dismiss();
        } else if (id == R.id.ivPlaylist) {
            startSharedElementActivity(ActivityMusicAdd::newIntent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                // dimAmount 0 keeps the room behind the panel from being darkened.
                params.dimAmount = 0;
                params.gravity = Gravity.BOTTOM;
                window.setAttributes(params);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the same instance that was added in initData, so the player stops calling
        // into views that are being destroyed.
        MusicPlayer.getInstance().removeListener(musicListener);
    }
}
