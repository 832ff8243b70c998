/*
 * A lazily created singleton that wraps one ExoPlayer and a playlist of progressive media sources.
 * The expected order is as follows. initPlayer creates the player, the listener list and the data
 * source factory. setPlaylist then builds the concatenated source, which needs the factory.
 * startPlayback prepares once and seeks to the start index. release drops the player and the
 * source and clears the prepared flag, so the sequence can run again. All state lives in instance
 * fields shared by every caller of getInstance.
 */
package com.daltador.alive.help_classes;

import android.net.Uri;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.module.VideoListModule;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

/**
 * Holds one shared SimpleExoPlayer and the playlist built from VideoListModule.ListBean entries.
 * Registered PlaybackListeners get every player state change, tagged with the player's current
 * window index.
 */
public class VideoPlayerHelper {

    private SimpleExoPlayer player;
    private ConcatenatingMediaSource mediaSource;
    private DefaultDataSourceFactory dataSourceFactory;
    /**
     * Created only in initPlayer, so addListener or removeListener before initPlayer throws a
     * NullPointerException.
     */
    private List listeners;
    /**
     * Guards startPlayback so that prepare runs once per player, until release resets it.
     */
    private boolean prepared;
    private List videoList;
    /**
     * Set only by setPlaylist and not advanced as playback moves; getCurrentPosition reads the
     * live window index instead.
     */
    private int currentIndex;

    private static VideoPlayerHelper instance;

    /**
     * Created on the first call and then held in the static field.
     */
    public static VideoPlayerHelper getInstance() {
        if (instance == null) {
            instance = new VideoPlayerHelper();
        }
        return instance;
    }

    public void addListener(PlaybackListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PlaybackListener listener) {
        listeners.remove(listener);
    }

    /**
     * Does nothing when there is no player; exceptions are logged.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        try {
            if (player != null) {
                player.setPlayWhenReady(playWhenReady);
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    /**
     * Returns the new play-when-ready value, or false when there is no player or the call failed.
     */
    public boolean togglePlayWhenReady() {
        try {
            if (player != null) {
                boolean playWhenReady = !player.getPlayWhenReady();
                player.setPlayWhenReady(playWhenReady);
                return playWhenReady;
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return false;
    }

    /**
     * Listeners and videoList survive release. Because mediaSource is cleared, setPlaylist must
     * run again before startPlayback.
     */
    public void release() {
        try {
            prepared = false;
            if (player != null) {
                player.release();
                player = null;
            }
            if (mediaSource != null) {
                mediaSource = null;
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public ExoPlayer getPlayerControl() {
        return player;
    }

    public List getVideoList() {
        return videoList;
    }

    /**
     * Returns -1 when the player has not been created or has been released.
     */
    public int getCurrentPosition() {
        if (player != null) {
            return player.getCurrentWindowIndex();
        }
        return -1;
    }


    /* ----- LIFE CYCLE ----- */
    public void initPlayer() {
        // Does nothing while a player exists. After release it creates a new listener list, which
        // drops every listener added earlier.
        if (player == null) {
            listeners = new ArrayList();
            player = new SimpleExoPlayer.Builder(ContextHelper.getContext()).build();
            dataSourceFactory = new DefaultDataSourceFactory(ContextHelper.getContext(), "chatapp/user/video");

            // Repeat mode 1 is ExoPlayer's REPEAT_MODE_ONE, which loops the current item.
            player.setRepeatMode(1);
            // The player stays paused after prepare until setPlayWhenReady(true) or
            // togglePlayWhenReady is called.
            player.setPlayWhenReady(false);
            player.addListener(new Player.EventListener() {
                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    LogUtils.verbose("VideoPlay", "playError:" + error.getMessage());
                }

                @Override
                public void onSeekProcessed() {
                    Player.EventListener.super.onSeekProcessed();
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    Player.EventListener.super.onPlayerStateChanged(playWhenReady, playbackState);
                    LogUtils.verbose("VideoPlay", "playState:" + playWhenReady + "," + playbackState);

                    // Each non-null listener receives the player's window index at the moment of
                    // the event, with the state values unchanged.
                    if (listeners.isEmpty()) return;
                    for (Object listener1 : listeners) {
                        PlaybackListener listener = (PlaybackListener) listener1;
                        if (listener != null) {
                            listener.onStateChanged(player.getCurrentWindowIndex(), playWhenReady, playbackState);
                        }
                    }
                }

                @Override
                public void onLoadingChanged(boolean isLoading) {
                    Player.EventListener.super.onLoadingChanged(isLoading);
                }

                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {
                    LogUtils.verbose("VideoPlay", "TimeReason:" + reason);
                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                    Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {
                    Player.EventListener.super.onRepeatModeChanged(repeatMode);
                }

                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                    Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int reason) {
                    Player.EventListener.super.onPlaybackSuppressionReasonChanged(reason);
                }

                @Override
                public void onIsPlayingChanged(boolean isActive) {
                    Player.EventListener.super.onIsPlayingChanged(isActive);
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters parameters) {
                    Player.EventListener.super.onPlaybackParametersChanged(parameters);
                }

                @Override
                public void onPositionDiscontinuity(int reason) {
                    LogUtils.verbose("VideoPlay", "playReason:" + reason);
                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                    Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
                }
            });
        }
    }

    /**
     * Replaces the list and start index but does not prepare. Null entries are skipped, so source
     * positions shift against list positions: for [A, null, B], B is source 1 but list index 2. If
     * the player is already prepared, startPlayback will not prepare the new source until release
     * runs.
     */
    public void setPlaylist(List list, int startIndex) {
        videoList = list;
        currentIndex = startIndex;
        mediaSource = new ConcatenatingMediaSource();
        for (int i = 0; i < videoList.size(); i++) {
            VideoListModule.ListBean entry = ((VideoListModule.ListBean) videoList.get(i));
            if (entry != null) {
                ProgressiveMediaSource uiSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(entry.getVideo_url()));
                mediaSource.addMediaSource(uiSource);
            }
        }
    }

    public void startPlayback() {
        if (player != null && mediaSource != null && !prepared) {
            prepared = true;
            player.prepare(mediaSource);
            // currentIndex is used as a position in the concatenated source, not in videoList.
            player.seekToDefaultPosition(currentIndex);
        }
    }

    /**
     * Removes the media source at index from the concatenated playlist. videoList is not changed,
     * so list and source positions differ afterwards.
     */
    public void seekMediaSource(int index) {
        if (mediaSource != null) {
            mediaSource.removeMediaSource(index);
        }
    }

    /**
     * Needs a live player, since player is not checked for null here.
     */
    public void seekTo(int pos) {
        player.seekToDefaultPosition(pos);
    }

    public interface PlaybackListener {
        /**
         * playPos is the player's current window index.
         */
        void onStateChanged(int playPos, boolean playWhenReady, int playBackState);
    }
}
