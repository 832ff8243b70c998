/*
 * Singleton playlist controller built on TXAudioEffectManager. It keeps the posts in musicItems
 * and one AudioMusicParam per post in musicParams, using each post's rating as the music id and
 * its body as the path, with currentIndex shared between the two lists. setEffectManager must be
 * called first, because it creates the listener list and applies the saved volume.
 * getCurrentMusic, called while inactive, loads the saved song list and builds musicParams, and
 * most other methods read that list without a null check. Music observers registered per id set
 * started, resync the selection and advance or repeat tracks according to the saved loop flag.
 * Listeners hear about play-state and selection changes.
 */
package com.daltador.alive.help_classes;

import app.model.Post;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.log.LogUtils;
import com.tencent.liteav.audio.TXAudioEffectManager;

import java.util.ArrayList;
import java.util.List;

public class MusicPlayer {
    /**
     * The Post behind each track; getCurrentMusic and refreshSelection index it with the same
     * currentIndex that is used for musicParams.
     */
    private List<Post> musicItems;
    /**
     * Only created in getCurrentMusic's inactive branch; addMusic, setMusicList and the play
     * methods call it directly and throw a NullPointerException before then.
     */
    private List<com.tencent.liteav.audio.TXAudioEffectManager.AudioMusicParam> musicParams;
    private static MusicPlayer instance;
    /**
     * The last requested play state, as reported to listeners; isPlaying exposes it only while
     * active with an engine.
     */
    private boolean playing;
    /**
     * Set by the first onStart callback; from then on, setPlaying and togglePlaying use resume and
     * pause instead of starting the track afresh.
     */
    private boolean started;
    private int currentIndex;
    private com.tencent.liteav.audio.TXAudioEffectManager effectManager;
    /**
     * While false, each getCurrentMusic call reloads the playlist from storage.
     */
    private boolean active;
    /**
     * Null until setEffectManager runs, so earlier addListener calls are dropped; each
     * setEffectManager call also replaces the list and discards registered listeners.
     */
    private List<MusicListener> listeners;

    public static MusicPlayer getInstance() {
        if (instance == null) {
            instance = new MusicPlayer();
        }
        return instance;
    }

    /**
     * The saved volume is pushed to the engine before any track starts.
     */
    public void setEffectManager(com.tencent.liteav.audio.TXAudioEffectManager effectManager) {
        this.effectManager = effectManager;
        effectManager.setAllMusicVolume(SaveGlobalHelper.getInstance().getRoomMusicVolume());
        listeners = new ArrayList<>();
    }

    public void activate() {
        // Requires both the engine and a built track list; it only sets the flag and starts no
        // audio.
        if (effectManager == null || musicParams == null)
            return;

        if (active)
            return;

        active = true;
    }

    public boolean isPlaying() {
        if (effectManager != null && active) {
            return playing;
        }
        return false;
    }

    public void addListener(MusicListener listener) {
        if (listeners != null) {
            listeners.add(listener);
        }

    }

    public void removeListener(MusicListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Stops the current track, then advances with wraparound: with 3 tracks, index 2 goes to 0. On
     * an empty list nothing starts, playing becomes false, and listeners are still notified.
     */
    public void playNext() {
        if (effectManager != null) {
            if (currentIndex >= 0 && currentIndex < musicParams.size()) {
                effectManager.stopPlayMusic(musicParams.get(currentIndex).id);
            }
            if (musicParams.size() > 0) {
                if (currentIndex + 1 >= musicParams.size()) {
                    currentIndex = 0;
                    effectManager.startPlayMusic(musicParams.get(0));
                } else {
                    currentIndex++;
                    effectManager.startPlayMusic(musicParams.get(currentIndex));
                }
            }
            playing = musicParams.size() > 0;
            if (!listeners.isEmpty()) {
                for (MusicListener l : listeners) {
                    if (l != null)
                        l.onPlayingChanged(playing);
                }

            }
        }
    }

    /**
     * Wraps backwards: with 3 tracks, index 0 goes to 2. An empty list returns after the stop and
     * before any notification, so playing is left as it was.
     */
    public void playPrevious() {
        if (effectManager != null) {
            if (currentIndex >= 0 && currentIndex < musicParams.size()) {
                effectManager.stopPlayMusic(musicParams.get(currentIndex).id);
            }
            if (musicParams.isEmpty())
                return;
            if (currentIndex - 1 < 0) {

                currentIndex = musicParams.size() - 1;
                effectManager.startPlayMusic(musicParams.get(currentIndex));

            } else {
                currentIndex--;
                effectManager.startPlayMusic(musicParams.get(currentIndex));
            }
            playing = true;
            if (!listeners.isEmpty()) {
                for (MusicListener l : listeners) {
                    if (l != null)
                        l.onPlayingChanged(playing);
                }

            }
        }
    }

    /**
     * Only musicParams shrinks; musicItems is untouched. If the current track is removed while the
     * engine is null, nothing is removed.
     */
    public void removeMusic(int index) {

        if (index == currentIndex) {
            if (index >= 0 && index < musicParams.size()) {
                if (effectManager != null) {
                    effectManager.stopPlayMusic(musicParams.get(currentIndex).id);
                    musicParams.remove(index);
                    playing = musicParams.size() > 0;

                    if (musicParams.size() > 0) {
                        // Whatever now sits at the same index plays next; if the removed track was
                        // last, playback wraps to 0. Example: with 3 tracks and current 2,
                        // removing index 2 plays index 0.
                        if (currentIndex >= musicParams.size()) {
                            currentIndex = 0;
                            effectManager.startPlayMusic(musicParams.get(0));
                        } else {
                            effectManager.startPlayMusic(musicParams.get(currentIndex));
                        }
                    } else {
                        // An emptied list reports a null selection at index 0, and playing=false
                        // is sent after it.
                        if (!listeners.isEmpty()) {
                            for (MusicListener l : listeners) {
                                if (l != null)
                                    l.onSelected(null, 0);
                            }

                        }
                    }
                    if (!listeners.isEmpty()) {
                        for (MusicListener l : listeners) {
                            if (l != null)
                                l.onPlayingChanged(playing);
                        }

                    }
                }
            }
        } else {
            if (index >= 0 && index < musicParams.size()) {
                // Removing a track before the current one shifts currentIndex down so it keeps
                // pointing at the same track: with current 3, removing index 1 makes current 2.
                if (index < currentIndex) {
                    currentIndex--;
                }
                musicParams.remove(index);
            }
        }
    }

    /**
     * Out-of-range indexes are ignored; listeners are notified before the engine starts the track.
     */
    public void playIndex(int index) {
        if (effectManager != null) {
            if (index >= 0 && index < musicParams.size()) {
                if (currentIndex >= 0 && currentIndex < musicParams.size())
                    effectManager.stopPlayMusic(musicParams.get(currentIndex).id);
                currentIndex = index;
                playing = true;
                if (!listeners.isEmpty()) {
                    for (MusicListener l : listeners) {
                        if (l != null)
                            l.onPlayingChanged(playing);
                    }

                }
                effectManager.startPlayMusic(musicParams.get(index));
            }
        }
    }

    public void setVolume(int volume) {
        if (null != effectManager) {
            // The volume is saved only when an engine is present, so calls made before
            // setEffectManager are lost.
            effectManager.setAllMusicVolume(volume);
            SaveGlobalHelper.getInstance().setRoomMusicVolume(volume);
        }
    }

    public void setPlaying(boolean playing) {
        try {
            if (effectManager != null) {
                this.playing = playing;
                // Before the first onStart, true starts the current track from the beginning and
                // false sends nothing to the engine, although listeners still receive false.
                if (started) {
                    if (playing) {
                        if (currentIndex >= 0 && currentIndex < musicParams.size()) {
                            effectManager.resumePlayMusic(musicParams.get(currentIndex).id);
                        }
                    } else {
                        if (currentIndex >= 0 && currentIndex < musicParams.size()) {
                            effectManager.pausePlayMusic(musicParams.get(currentIndex).id);
                        }
                    }
                } else {
                    if (playing) {
                        if (currentIndex >= 0 && currentIndex < musicParams.size()) {
                            effectManager.startPlayMusic(musicParams.get(currentIndex));
                        }
                    }
                }
                if (!listeners.isEmpty()) {
                    for (MusicListener l : listeners) {
                        if (l != null)
                            l.onPlayingChanged(playing);
                    }

                }
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    public void togglePlaying() {
        try {
            if (effectManager != null) {
                // Same flow as setPlaying, using the negated flag.
                this.playing = !playing;
                if (started) {
                    if (playing) {
                        if (currentIndex >= 0 && currentIndex < musicParams.size()) {
                            effectManager.resumePlayMusic(musicParams.get(currentIndex).id);
                        }
                    } else {
                        if (currentIndex >= 0 && currentIndex < musicParams.size()) {
                            effectManager.pausePlayMusic(musicParams.get(currentIndex).id);
                        }
                    }
                } else {
                    if (playing) {
                        if (currentIndex >= 0 && currentIndex < musicParams.size()) {
                            effectManager.startPlayMusic(musicParams.get(currentIndex));
                        }
                    }
                }
                if (!listeners.isEmpty()) {
                    for (MusicListener l : listeners) {
                        if (l != null)
                            l.onPlayingChanged(playing);
                    }

                }
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    public boolean toggleRepeat() {
        if (effectManager != null) {
            // Flips the saved loop flag that onComplete reads and returns the new value; without
            // an engine it returns false and changes nothing.
            if (SaveGlobalHelper.getInstance().isRoomMusicLoop()) {
                SaveGlobalHelper.getInstance().setRoomMusicLoop(false);
                return false;
            } else {
                SaveGlobalHelper.getInstance().setRoomMusicLoop(true);
                return true;
            }
        }
        return false;
    }

    public void addMusic(Post body) {
        if (body != null) {
            // Unlike setMusicList, this does not add the post to musicItems, so the two lists can
            // differ in length.
            com.tencent.liteav.audio.TXAudioEffectManager.AudioMusicParam params = new com.tencent.liteav.audio.TXAudioEffectManager.AudioMusicParam(body.getRating(), body.getBody());
            params.publish = true;
            musicParams.add(params);
            attachObserver(body.getRating());
        }
    }

    public void setMusicList(List musicList) {
        if (musicList == null || musicList.isEmpty())
            return;

        // Only seeds an empty player; a list that already has tracks is never replaced. The
        // caller's list object itself becomes musicItems.
        if (musicParams.size() > 0)
            return;
        musicItems = musicList;
        for (int i = 0; i < musicItems.size(); i++) {
            Post body = musicItems.get(i);
            if (body != null) {
                com.tencent.liteav.audio.TXAudioEffectManager.AudioMusicParam params = new com.tencent.liteav.audio.TXAudioEffectManager.AudioMusicParam(body.getRating(), body.getBody());
                params.publish = true;
                musicParams.add(params);
                attachObserver(body.getRating());
            }
        }
    }

    public List getMusicList() {
        return musicItems;
    }

    /**
     * While active, this is a plain lookup at currentIndex that returns null when the index is out
     * of range.
     */
    public Post getCurrentMusic() {
        if (active) {
            if (musicItems != null && currentIndex >= 0 && currentIndex < musicItems.size())
                return musicItems.get(currentIndex);
            else
                return null;
        } else {
            // While inactive, every call rebuilds musicParams from the saved list and registers
            // observers again.
            musicItems = LocalDataHelper.getSongList();
            if (musicItems != null && !musicItems.isEmpty()) {
                Post body = musicItems.get(0);
                currentIndex = 0;
                musicParams = new ArrayList<>();
                for (int i = 0; i < musicItems.size(); i++) {
                    Post item = musicItems.get(i);
                    if (item != null) {
                        // The item marked as current becomes the selected one.
                        if (item.isPublished()) {
                            // A later published item overrides an earlier one; with none
                            // published, the first item and index 0 are selected.
                            currentIndex = i;
                            body = item;

                        }
                        com.tencent.liteav.audio.TXAudioEffectManager.AudioMusicParam params = new com.tencent.liteav.audio.TXAudioEffectManager.AudioMusicParam(item.getRating(), item.getBody());
                        params.publish = true;
                        musicParams.add(params);
                        attachObserver(item.getRating());
                    }
                }
                return body;
            }
            return null;
        }
    }

    public void reset() {
        // currentIndex is kept, and the current track is stopped before musicParams is cleared,
        // because stopping needs that track's id.
        active = false;
        started = false;
        playing = false;
        if (musicItems != null)
            musicItems.clear();

        if (effectManager != null) {
            if (musicParams != null && currentIndex >= 0 && currentIndex < musicParams.size()) {
                effectManager.stopPlayMusic(musicParams.get(currentIndex).id);
            }
        }
        if (musicParams != null)
            musicParams.clear();
    }

    private void attachObserver(int id) {
        if (effectManager != null) {
            // One observer is registered per music id, so start and completion events come back
            // tagged with the track's id.
            this.effectManager.setMusicObserver(id, new com.tencent.liteav.audio.TXAudioEffectManager.TXMusicPlayObserver() {
                @Override
                public void onStart(int musicId, int errCode) {
                    // From here on, play and pause requests resume or pause the track instead of
                    // restarting it.
                    started = true;
                    LogUtils.verbose("MusicHelper", "musicStartId:" + String.valueOf(musicId));
                    refreshSelection(musicId);
                }

                @Override
                public void onPlayProgress(int musicId, long progressMs, long durationMs) {

                }

                @Override
                public void onComplete(int musicId, int errCode) {
                    // errCode is not examined, and playing and listeners are left alone; the next
                    // track's onStart resyncs the selection.
                    LogUtils.verbose("MusicHelper", "musicCompleteId:" + String.valueOf(musicId));
                    // Without repeat, move on to the next track (wrapping around); with repeat, replay the current one.
                    if (!SaveGlobalHelper.getInstance().isRoomMusicLoop()) {
                        if (currentIndex + 1 >= musicParams.size()) {
                            currentIndex = 0;
                            MusicPlayer.this.effectManager.startPlayMusic(musicParams.get(0));
                        } else {
                            currentIndex++;
                            MusicPlayer.this.effectManager.startPlayMusic(musicParams.get(currentIndex));
                        }
                    } else {
                        // In repeat mode the current track starts again from the beginning.
                        if (currentIndex >= 0 && currentIndex < musicParams.size()) {
                            MusicPlayer.this.effectManager.startPlayMusic(musicParams.get(currentIndex));
                        }
                    }
                }
            });
        }
    }

    private void refreshSelection(int id) {
        // Does nothing when no listeners are registered, so currentIndex and the published flags
        // are updated only while someone is listening.
        if (!listeners.isEmpty()) {
            int foundIndex = currentIndex;
            for (int i = 0; i < musicItems.size(); i++) {
                if (musicItems.get(i) == null)
                    continue;
                // A post matches when its rating equals the engine's music id; it is marked
                // published, every other post is cleared, and currentIndex moves to it. If nothing
                // matches, currentIndex is kept.
                if (id == musicItems.get(i).getRating()) {
                    currentIndex = foundIndex = i;
                    musicItems.get(i).setPublished(true);
                } else
                    musicItems.get(i).setPublished(false);
            }
            Post selectedItem = null;
            if (foundIndex >= 0 && foundIndex < musicItems.size()) {
                selectedItem = musicItems.get(foundIndex);

                // Saves the marked position so that a later getCurrentMusic reload selects this
                // track again.
                LocalDataHelper.markCurrentSong(musicItems, foundIndex);
            }
            for (MusicListener l : listeners) {
                if (l != null)
                    l.onSelected(selectedItem, foundIndex);
            }

        }
    }

    /**
     * onSelected receives null and 0 when removeMusic empties the list.
     */
    public interface MusicListener {
        void onSelected(Post item, int index);

        void onPlayingChanged(boolean playing);
    }
}
