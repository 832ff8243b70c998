// Stand-in for Tencent's LiteAV live video SDK (TRTC, rtmp, live2, liteav), whose native engine
// cannot run here: a plain stand-in without media or network that keeps the state the code sets
// and answers its calls through the same listeners, so that the code using it can run.
package com.tencent.liteav.audio;

import android.media.MediaPlayer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** Background music for a room, played on this device with MediaPlayer. */
public class TXAudioEffectManager {

    public static class AudioMusicParam {
        public int id;
        public String path;
        public int loopCount;
        public boolean publish;
        public boolean isShortFile;
        public long startTimeMS;
        public long endTimeMS;

        public AudioMusicParam(int id, String path) {
            this.id = id;
            this.path = path;
        }
    }

    public interface TXMusicPlayObserver {
        void onStart(int id, int errCode);

        void onPlayProgress(int id, long curPtsMS, long durationMS);

        void onComplete(int id, int errCode);
    }

    private final Map<Integer, MediaPlayer> players = new HashMap<>();
    private final Map<Integer, TXMusicPlayObserver> observers = new HashMap<>();
    private int volume = 100;

    public void setMusicObserver(int id, TXMusicPlayObserver observer) {
        if (observer == null) {
            observers.remove(id);
        } else {
            observers.put(id, observer);
        }
    }

    public boolean startPlayMusic(AudioMusicParam param) {
        stopPlayMusic(param.id);
        TXMusicPlayObserver observer = observers.get(param.id);
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(param.path);
            player.setLooping(param.loopCount < 0);
            player.setVolume(volume / 100f, volume / 100f);
            player.setOnCompletionListener(mp -> {
                stopPlayMusic(param.id);
                if (observer != null) {
                    observer.onComplete(param.id, 0);
                }
            });
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            player.release();
            if (observer != null) {
                observer.onStart(param.id, -4001);
            }
            return false;
        }
        players.put(param.id, player);
        if (observer != null) {
            observer.onStart(param.id, 0);
        }
        return true;
    }

    public void stopPlayMusic(int id) {
        MediaPlayer player = players.remove(id);
        if (player != null) {
            player.release();
        }
    }

    public void pausePlayMusic(int id) {
        MediaPlayer player = players.get(id);
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void resumePlayMusic(int id) {
        MediaPlayer player = players.get(id);
        if (player != null) {
            player.start();
        }
    }

    public void setAllMusicVolume(int volume) {
        this.volume = Math.max(0, Math.min(volume, 100));
        for (MediaPlayer player : players.values()) {
            player.setVolume(this.volume / 100f, this.volume / 100f);
        }
    }
}
