/*
 * Plays one notification sound at a time from a fixed catalog of seven raw resources keyed "sp0"
 * to "sp6". The catalog is built in insertion order on the first call to getSounds, and names and
 * resource ids are read from it by key. play and stop share the player and the current listener.
 * Each one tears down the previous playback and reports onFinished to the previous listener before
 * anything new starts. The static initializer creates INSTANCE when the class loads.
 */
package com.daltador.alive.help_classes;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class NotificationSoundManager {
    public static NotificationSoundManager INSTANCE;

    private MediaPlayer player;
    private Timer timer;
    private SoundListener listener;
    private Map sounds;
    private List soundNames;

    static {
        initInstance();
    }

    private void releasePlayer() {
        if (player != null) {
            try {
                // MediaPlayer.stop throws IllegalStateException in some player states. Catching it
                // here lets release still run and the field still be cleared.
                player.stop();
            } catch (Exception ignore) {
            }
            player.release();
            player = null;
        }
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Calling this again replaces INSTANCE with a new manager that has no player, listener or
     * cached catalog. This call does not release the old instance's player.
     */
    public static void initInstance() {
        INSTANCE = new NotificationSoundManager();
    }

    public SoundEntry getSound(final String key) {
        return (SoundEntry) getSounds().get(key);
    }

    /**
     * A null, empty or unknown key falls back to the "sp0" entry; for example "sp9" returns the
     * push sound.
     */
    public SoundEntry getSoundOrDefault(final String key) {
        SoundEntry sound = null;

        if (!TextUtils.isEmpty(key)) {
            sound = getSound(key);
        }

        return sound == null ? getSound("sp0") : sound;
    }

    /**
     * Unlike getSoundOrDefault, an unknown key makes get return null, and the method call then
     * throws NullPointerException.
     */
    public int getSoundResId(final String key) {
        return ((SoundEntry) getSounds().get(key)).getResId();
    }

    public String getSoundName(final String key) {
        return ((SoundEntry) getSounds().get(key)).getName();
    }

    /**
     * A snapshot of the keys taken on the first call, in the catalog's insertion order from "sp0"
     * to "sp6".
     */
    public List getSoundNames() {
        if (soundNames == null) {
            soundNames = new ArrayList<>(getSounds().keySet());
        }

        return soundNames;
    }

    public Map getSounds() {
        // Names are read from string resources on first use and then cached, so later locale
        // changes do not update them.
        if (sounds == null) {
            sounds = new LinkedHashMap<>();
            sounds.put("sp0", new SoundEntry("sp0", ContextHelper.getString(R.string.push_sound), R.raw.soundpush));
            sounds.put("sp1", new SoundEntry("sp1", ContextHelper.getString(R.string.hit), R.raw.notification_message_hit));
            sounds.put("sp2", new SoundEntry("sp2", ContextHelper.getString(R.string.marimba), R.raw.notification_message_marimba));
            sounds.put("sp3", new SoundEntry("sp3", ContextHelper.getString(R.string.reverb), R.raw.notification_message_reverb));
            sounds.put("sp4", new SoundEntry("sp4", ContextHelper.getString(R.string.scale), R.raw.notification_message_scale));
            sounds.put("sp5", new SoundEntry("sp5", ContextHelper.getString(R.string.warble), R.raw.notification_message_warble));
            sounds.put("sp6", new SoundEntry("sp6", ContextHelper.getString(R.string.wave), R.raw.notification_message_wave));
        }

        return sounds;
    }

    public void play(String name, SoundListener listener) {
        try {
            cancelTimer();
            releasePlayer();

            // The listener is not cleared when a sound completes. The previous listener therefore
            // hears onFinished here before the new one is stored, even if its sound had already
            // finished.
            if (this.listener != null) {
                this.listener.onFinished();
            }
            this.listener = listener;

            // An unknown name throws from getSoundResId here. By then the old sound is released
            // and the new listener is stored, but onStarted has not been called; the catch only
            // logs the error.
            player = MediaPlayer.create(ContextHelper.getContext(), getSoundResId(name));
            if (this.listener != null) {
                this.listener.onStarted();
            }
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (NotificationSoundManager.this.listener != null) {
                        NotificationSoundManager.this.listener.onFinished();
                    }
                }
            });
            player.start();

        } catch (Exception ignore) {
            LogHelper.error(ignore);
        }
    }

    public void stop() {
        cancelTimer();
        releasePlayer();

        // The stored listener stays set after stop, so each further stop reports onFinished to it
        // again.
        if (listener != null) {
            listener.onFinished();
        }
    }

    public static class SoundEntry {
        private final String id;
        private final int resId;
        private final String name;

        public SoundEntry(final String id, final String name, final int resId) {
            this.id = id;
            this.resId = resId;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getResId() {
            return resId;
        }

        /**
         * A fixed English label chosen by resource id, independent of the localized name; any
         * other resource id gives "".
         */
        public String getLabel() {
            if (resId == R.raw.soundpush) {
                return "Push";

            } else if (resId == R.raw.notification_message_hit) {
                return "Hit";

            } else if (resId == R.raw.notification_message_marimba) {
                return "Marimba";

            } else if (resId == R.raw.notification_message_reverb) {
                return "Reverb";

            } else if (resId == R.raw.notification_message_scale) {
                return "Scale";

            } else if (resId == R.raw.notification_message_warble) {
                return "Warble";

            } else if (resId == R.raw.notification_message_wave) {
                return "Wave";
            }

            return "";
        }
    }

    public interface SoundListener {
        void onStarted();

        void onFinished();
    }
}
