/*
 * Holds one shared set of players: a TXLivePlayer for RTMP and HTTP-FLV live streams, and an
 * ExoPlayer for looping videos fetched through a disk cache. The live player must come from
 * getLivePlayer or setLivePlayer before startLive or setPlayerView act. The ExoPlayer must be
 * handed in through setPlayer before playVideo or stopVideo act on it.
 */
package com.daltador.alive.help_classes;

import android.net.Uri;
import android.text.TextUtils;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.log.LogUtils;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.util.Util;

public class MediaHelper {

    private TXLivePlayer livePlayer;
    private static MediaHelper instance;
    private ExoPlayer player;
    private DefaultTrackSelector trackSelector;
    private CacheDataSourceFactory cache;

    public static MediaHelper getInstance() {
        if (instance == null) {
            instance = new MediaHelper();
        }
        return instance;
    }

    private void __liveStop() {
        LogUtils.verbose("MediaHelper", "liveStop");
        if (livePlayer != null) {
            // Clears the play listener first, so no further player events reach it.
            livePlayer.setPlayListener(null);
            livePlayer.stopPlay(true);
        }
    }

    /**
     * Built once and reused by every playVideo. It is a SimpleCache in the videos directory,
     * indexed through an ExoDatabaseProvider, that evicts least recently used entries past 1024 *
     * 1024 * 300 = 314,572,800 bytes. Data not in the cache is fetched by an HTTP source carrying
     * the app's user agent. Keeping a single instance matters because ExoPlayer allows only one
     * SimpleCache per directory at a time.
     */
    public CacheDataSourceFactory getCache() {
        if (cache == null) {
            ExoDatabaseProvider upstreamFactory = new ExoDatabaseProvider(ContextHelper.getContext());
            DefaultBandwidthMeter buider = new DefaultBandwidthMeter.Builder(ContextHelper.getContext()).build();
            String userAgent = Util.getUserAgent(ContextHelper.getContext(), "exampleChat");
            DefaultHttpDataSourceFactory cacheReadDataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, buider);

            File cacheFile = new File(StoragePaths.getVideosDir());
            com.google.android.exoplayer2.upstream.cache.SimpleCache cacheDataSourceFactory = new com.google.android.exoplayer2.upstream.cache.SimpleCache(
                    cacheFile,
                    new com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor(1024 * 1024 * 300),
                    upstreamFactory);
            cache = new CacheDataSourceFactory(cacheDataSourceFactory, cacheReadDataSourceFactory);
        }

        return cache;
    }


    public TXLivePlayer getLivePlayer() {
        // Created on the first call with render mode 0 and muted; later calls return the same
        // player, including one set through setLivePlayer.
        if (livePlayer == null) {
            livePlayer = new TXLivePlayer(ContextHelper.getContext());
            livePlayer.setRenderMode(0);
            livePlayer.setMute(true);
        }
        return livePlayer;
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public boolean isHttpFlv(String url) {
        return (url.startsWith("http://") || url.startsWith("https://")) && url.contains(".flv");
    }

    public boolean isRtmp(String url) {
        return url.startsWith("rtmp://") ? true : false;
    }

    public void startLive(String url) {
        if (livePlayer == null || TextUtils.isEmpty(url))
            return;
        LogUtils.verbose("MediaHelper", "liveStart:" + url);
        if (isRtmp(url)) {
            livePlayer.startLivePlay(url, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
        } else if (isHttpFlv(url)) {
            livePlayer.startLivePlay(url, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
        }
    }

    public void stopLiveAsync() {
        if (livePlayer != null) {
            // The stop runs on a new thread so the caller does not wait for it; the player
            // reference is kept for later reuse.
            new Thread(() -> {
                __liveStop();
            }).start();
        }
    }

    public void setLivePlayer(TXLivePlayer tXLivePlayer) {
        livePlayer = tXLivePlayer;
    }

    public void setPlayerView(TXCloudVideoView view) {
        if (livePlayer != null)
            livePlayer.setPlayerView(view);
    }

    public void setTrackSelector(DefaultTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    public void setPlayer(ExoPlayer player) {
        this.player = player;
    }

    MediaSource mediaSource;
    private MediaSource uriSource;


    public void playVideo(String url) {
        LogUtils.verbose("videoTest","start:"+url);
        try {
            if (player != null && !TextUtils.isEmpty(url)) {
                // Reads through the shared cache, and the looping wrapper repeats the video
                // without end; prepare resets the position to the start but keeps the player's
                // other state.
                uriSource= new ProgressiveMediaSource.Factory(getCache()).createMediaSource(Uri.parse(url));
                mediaSource =new LoopingMediaSource( uriSource);
                // This is the MediaSource representing the media to be played.
                player.prepare(mediaSource, true, false);
            }
        }catch (Exception e){
            LogHelper.error(e);
        }
    }

    public void stopVideo() {
        LogUtils.verbose("videoTest","stop");
        try {
            if (player != null) {
                // stop(true) also resets the player and releases its current media source before
                // the references here are dropped.
                player.stop(true);
            }
            if (mediaSource != null) {
                mediaSource = null;
            }
            if (uriSource != null) {
                uriSource = null;
            }
        }catch (Exception e){
            LogHelper.error(e);
        }
    }
}
