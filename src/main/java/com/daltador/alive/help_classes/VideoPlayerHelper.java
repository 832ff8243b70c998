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

import player.EffectPlayer;
import player.EventListenerDefaults;
import player.PlaybackParams;
import player.PlaybackTimeline;
import player.VideoPlayer;
import player.VideoPlayerControl;
import selection.TrackSelections;
import source.EffectTask;
import source.UriMediaSource;

/**
 * Holds one shared EffectPlayer and the playlist built from VideoListModule.ListBean entries.
 * Registered PlaybackListeners get every player state change, tagged with the player's current
 * window index.
 */
public class VideoPlayerHelper {

    private EffectPlayer player;
    private EffectTask mediaSource;
    private DefaultDataSourceFactory dataSourceFactory;
    private List listeners;
    private boolean prepared;
    private List videoList;
    private int currentIndex;

    private static VideoPlayerHelper instance;

    /**
     * Created on the first call and reused afterwards. The player inside is built only by
     * initPlayer.
     */
    public static VideoPlayerHelper getInstance() {
        if (instance == null) {
            instance = new VideoPlayerHelper();
        }
        return instance;
    }

    /**
     * listeners is created in initPlayer, so call initPlayer before this. A later initPlayer after
     * release() replaces the list, so listeners must then be added again.
     */
    public void addListener(PlaybackListener listener) {
        listeners.add(listener);
    }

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
     * Returns the new play-when-ready value. Returns false when there is no player or the call
     * throws.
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

    public void release() {
        try {
            // Cleared first so that startPlayback prepares again once initPlayer has built a new
            // player.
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

    public VideoPlayer getPlayerControl() {
        return player;
    }

    public List getVideoList() {
        return videoList;
    }

    /**
     * This is the window (playlist) index, not a time position. Returns -1 when no player exists.
     */
    public int getCurrentPosition() {
        if (player != null) {
            return player.getCurrentWindowIndex();
        }
        return -1;
    }


    /* ----- LIFE CYCLE ----- */
    public void initPlayer() {
        // Builds the player only when none exists, so repeated calls keep the same player and
        // listeners.
        if (player == null) {
            listeners = new ArrayList();
            player = new EffectPlayer.VideoPlayerBuilder(ContextHelper.getContext()).build();
            dataSourceFactory = new DefaultDataSourceFactory(ContextHelper.getContext(), "chatapp/user/video");

            player.setRepeatMode(1);
            // The player stays paused after prepare until setPlayWhenReady(true) is called.
            player.setPlayWhenReady(false);
            player.addListener(new VideoPlayerControl.EventListener() {
                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    LogUtils.verbose("VideoPlay", "playError:" + error.getMessage());
                }

                @Override
                public void onSeekProcessed() {
                    EventListenerDefaults.onSeekProcessed(this);
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    EventListenerDefaults.onPlayerStateChanged(this, playWhenReady, playbackState);
                    LogUtils.verbose("VideoPlay", "playState:" + playWhenReady + "," + playbackState);

                    if (listeners.isEmpty()) return;
                    for (Object listener1 : listeners) {
                        PlaybackListener listener = (PlaybackListener) listener1;
                        if (listener != null) {
                            // The index is read from the player when the event fires, not taken
                            // from currentIndex.
                            listener.onStateChanged(player.getCurrentWindowIndex(), playWhenReady, playbackState);
                        }
                    }
                }

                @Override
                public void onLoadingChanged(boolean isLoading) {
                    EventListenerDefaults.onLoadingChanged(this, isLoading);
                }

                @Override
                public void onTimelineChanged(PlaybackTimeline timeline, int reason) {
                    LogUtils.verbose("VideoPlay", "TimeReason:" + reason);
                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelections trackSelections) {
                    EventListenerDefaults.onTracksChanged(this, trackGroups, trackSelections);
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {
                    EventListenerDefaults.onRepeatModeChanged(this, repeatMode);
                }

                @Override
                public void onTimelineChanged(PlaybackTimeline timeline, Object manifest, int reason) {
                    EventListenerDefaults.onTimelineChanged(this, timeline, manifest, reason);
                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int reason) {
                    EventListenerDefaults.onPlaybackSuppressionReasonChanged(this, reason);
                }

                @Override
                public void onIsPlayingChanged(boolean isActive) {
                    EventListenerDefaults.onIsPlayingChanged(this, isActive);
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParams parameters) {
                    EventListenerDefaults.onPlaybackParametersChanged(this, parameters);
                }

                @Override
                public void onPositionDiscontinuity(int reason) {
                    LogUtils.verbose("VideoPlay", "playReason:" + reason);
                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                    EventListenerDefaults.onShuffleModeEnabledChanged(this, shuffleModeEnabled);
                }
            });
        }
    }

    /**
     * Needs dataSourceFactory from initPlayer. Null entries are skipped, so with nulls in the list
     * the source indices no longer match list indices. startIndex is used as a source (window)
     * index. This only builds the source: while prepared is still true, startPlayback ignores it
     * until release().
     */
    public void setPlaylist(List list, int startIndex) {
        videoList = list;
        currentIndex = startIndex;
        mediaSource = new EffectTask();
        for (int i = 0; i < videoList.size(); i++) {
            VideoListModule.ListBean entry = ((VideoListModule.ListBean) videoList.get(i));
            if (entry != null) {
                UriMediaSource uiSource = new UriMediaSource.Factory(dataSourceFactory).create(Uri.parse(entry.getVideo_url()));
                mediaSource.addMediaSource(uiSource);
            }
        }
    }

    public void startPlayback() {
        // The prepared flag makes this run once per player. Later playlists need release() and
        // initPlayer() first.
        if (player != null && mediaSource != null && !prepared) {
            prepared = true;
            player.prepare(mediaSource);
            // The seek comes after prepare so it lands on the window chosen in setPlaylist.
            player.seekToWindow(currentIndex);
        }
    }

    /**
     * Removes the source at index from the concatenated source. videoList is left unchanged, so
     * list and source indices can differ afterwards.
     */
    public void seekMediaSource(int index) {
        if (mediaSource != null) {
            mediaSource.removeMediaSource(index);
        }
    }

    /**
     * Requires a player. Throws when called before initPlayer or after release.
     */
    public void seekTo(int pos) {
        player.seekToWindow(pos);
    }

    public interface PlaybackListener {
        void onStateChanged(int playPos, boolean playWhenReady, int playBackState);
    }
}
