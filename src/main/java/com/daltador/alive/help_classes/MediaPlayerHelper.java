/*
 * Holds one shared live video player, created on first use muted and filling its view.
 * startPlayback picks the stream type from the URL. stopPlaybackAsync stops playback on a
 * background thread and skips the stop when a newer start has happened in the meantime. Both
 * synchronize on the helper so the generation count stays consistent.
 */
package com.daltador.alive.help_classes;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.log.LogUtils;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class MediaPlayerHelper {
	private static MediaPlayerHelper instance;
	/** 腾讯播放器 */
	private TXLivePlayer player;
	/** Incremented by each playback start so that an earlier pending stop can be skipped. */
	private int playGeneration;

	public static MediaPlayerHelper getInstance() {
		if (instance == null) {
			instance = new MediaPlayerHelper();
		}
		return instance;
	}

	/**
	 * Only called from the thread in stopPlaybackAsync, while the helper's lock is held.
	 */
	private void stopLive() {
		if (player != null) {
			LogUtils.verbose("MediaHelper", "liveStop");
			player.setPlayListener(null);
			player.stopPlay(false);
		}
	}

	public TXLivePlayer getPlayer() {
		if (player == null) {
			player = new TXLivePlayer(ContextHelper.getContext());
			player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
			player.setMute(true);
		}
		return player;
	}

	/**
	 * 是否http协议
	 *
	 * @param playUrl
	 * @return bool
	 */
	public boolean isHttpFlv(String playUrl) {
		return (playUrl.startsWith("http://") || playUrl.startsWith("https://")) && playUrl.contains(".flv");
	}

	public boolean isRtmpUrl(String url) {
		if (url.startsWith("rtmp://")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * startPlay只负责起动资源的播放
	 * 
	 * @param streamUrl
	 */
	public synchronized void startPlayback(String streamUrl) {
		// Does nothing until getPlayer or setPlayer supplies a player; URLs that are neither RTMP
		// nor HTTP(S) FLV are ignored and leave the generation unchanged.
		if (player != null && !TextUtils.isEmpty(streamUrl)) {
			LogUtils.verbose("MediaHelper", "liveStart:" + streamUrl);
			if (isRtmpUrl(streamUrl)) {
				playGeneration++;
				player.startLivePlay(streamUrl, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);// RTMP 协议传入的是
																					// TXLivePlayer.PLAY_TYPE_LIVE_RTMP；
			} else if (isHttpFlv(streamUrl)) {
				playGeneration++;
				player.startLivePlay(streamUrl, TXLivePlayer.PLAY_TYPE_LIVE_FLV);// FLV 协议传入的是
																					// TXLivePlayer.PLAY_TYPE_LIVE_FLV；
			}
		}

	}

	/**
	 * Records the generation at call time, and the thread stops the player only if it is still the
	 * same, so a startPlayback that runs before the thread does keeps its stream.
	 */
	public void stopPlaybackAsync() {
		if (player != null) {
			final int generation;
			synchronized (this) {
				generation = playGeneration;
			}
			new Thread(() -> {
				synchronized (this) {
					if (generation == playGeneration) {
						stopLive();
					}
				}
			}).start();
		}
	}

	public void setPlayer(TXLivePlayer player) {
		this.player = player;
	}

	public void setPlayerView(TXCloudVideoView playerView) {
		if (player != null) {
			player.setPlayerView(playerView);
		}
	}
}
