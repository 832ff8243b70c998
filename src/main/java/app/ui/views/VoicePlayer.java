/*
 * Records a voice clip after a short start sound, and relays play and stop events from a separate
 * media server. play sets the shared static playing flag and starts the recorder on the media
 * server's current URL. It then plays a bundled start sound and schedules autoStopRunnable for the
 * sound's length. If that runnable runs while playback is still on and recording has not started,
 * it resumes the recorder and calls onFinished. stopRecording clears both flags and stops the
 * recorder, which turns a still-pending scheduled run into a no-op. bindMediaServer must be called
 * before onPlay and onStop can reach the listener.
 */
package app.ui.views;

import android.media.MediaPlayer;
import android.os.Handler;

import app.dorbeno.Player;
import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.media.EPlayerState;
import com.daltador.alive.common.media.IAmplitudeListener;
import com.daltador.alive.common.media.MediaServerV2;
import com.daltador.alive.common.media.SmartPlayer;
import com.daltador.alive.common.media.VoiceRecorder;

public class VoicePlayer{

    private VoicePlayerListener listener;
    private MediaPlayer mediaPlayer;
    private Player mediaServer;
    private VoiceRecorder recorder;
    private int playbackPosition;
    private String currentUrl;
    private Handler handler;

    /**
     * Set to true only in startRecording, after the recorder resumes without throwing.
     */
    private boolean isRecording;

    // runs once the start sound has finished
    private Runnable autoStopRunnable = new Runnable() {
        @Override
        public void run() {
            if(!isRecording && playing){
                startRecording();
                if(listener != null){
                    listener.onFinished();
                }
            }
        }
    };

    /**
     * Static, so one active play on any instance makes play return -1 on every instance until
     * stopRecording runs.
     */
    public static boolean playing;
    public VoicePlayer(Player mediaServer, IAmplitudeListener recorderLister, VoicePlayerListener callback) {
        this.listener=callback;
        this.mediaServer = mediaServer;
        recorder = new VoiceRecorder();
        recorder.setAmplitudeListener(recorderLister);
    }

    private MediaPlayer getMediaPlayer() {
        if(mediaPlayer == null) {
            // MediaPlayer.create returns null when the sound cannot be prepared. Otherwise the one
            // instance is kept and reused.
            mediaPlayer = MediaPlayer.create(ContextHelper.getContext(), R.raw.sound_record_pic);
        }
        return mediaPlayer;
    }

    private Player getMediaServer() {
        return mediaServer;
    }

    private void startRecording() {
        // Resetting to 0 makes the next getDuration probe the file again.
        playbackPosition = 0;
        try {
            recorder.resume();
            isRecording = true;
        }catch(Exception ex) {
            LogWriter.logError(ex);
            // A failed resume also clears playing and isRecording.
            stopRecording();
        }
    }

    public int getDuration() {
        // 0 means no length is known yet. For example, after play the first getDuration opens
        // currentUrl and stores its length, and later calls return that stored value without
        // probing.
        if(playbackPosition == 0){
            try {
                if (currentUrl != null) {
                    SmartPlayer smartPlayer = new SmartPlayer();
                    smartPlayer.openSource(currentUrl, false);
                    // If the source stays Idle, the value stays 0, and the next call tries again.
                    if (smartPlayer.getState() != EPlayerState.Idle) {
                        playbackPosition = smartPlayer.getFileDuration(currentUrl);
                    }
                    // A fresh SmartPlayer is opened for every probe and released straight away.
                    smartPlayer.resetState();
                    smartPlayer.release();
                }
            } catch (Exception ex) {
                LogWriter.logError(ex);
            }
        }
        return playbackPosition;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public boolean isPlaying(){
        return playing;
    }


    public void bindMediaServer() {
        getMediaServer().setListener(new MediaServerV2.IMediaServerListener() {
            @Override
            public void onPlay(int sourceId) {
                // The source id goes into playbackPosition, so getDuration returns it without
                // probing unless it is 0.
                playbackPosition = sourceId;
                if(listener != null){
                    listener.onPlay(sourceId);
                }
            }

            @Override
            public void onStop(int sourceId) {
                if (listener != null) {
                    listener.onStop(sourceId);
                }
            }
        });
    }

    public int play() {
        // -1 means playback is already active or the recorder or start sound failed to start.
        if(playing) return -1;
        playing = true;
        playbackPosition = 0;
        // The recorder writes to whatever URL the media server holds at this moment, and
        // getDuration later reads the same URL.
        currentUrl =getMediaServer().getUrl();
        try {
            recorder.startRecording(currentUrl);
        }catch(Exception ex){
            LogWriter.logError(ex);
            stopRecording();
            return -1;
        }
        // The recorder has already started, so it is stopped before returning -1.
        if(getMediaPlayer() == null){
            stopRecording();
            return -1;
        }
        // MediaPlayer reports its duration in milliseconds, the same unit postDelayed uses, so the
        // runnable fires when the sound ends.
        int duration = getMediaPlayer().getDuration();
        getMediaPlayer().seekTo(0);
        if(!isRecording && playing) {
            getMediaPlayer().start();
        }
        if(handler != null){
            // Removes a run still pending from an earlier play, so at most one stays scheduled.
            handler.removeCallbacks(autoStopRunnable);
        }
        // new Handler() binds to the calling thread's Looper, so play must be called on a thread
        // that has one, such as the main thread.
        handler = new Handler();
        handler.postDelayed(autoStopRunnable, duration);
        return duration;
    }

    public void stopPlayback(){
        // Stops only the media server; the recorder and the playing flag are left as they are.
        getMediaServer().stop();
    }

    public void stopRecording(){
        playing = false;
        isRecording = false;
        try {
            recorder.stopRecording();
        }catch ( Exception ex ){
            LogWriter.logError(ex);
        }
    }

    public interface VoicePlayerListener{
        void onStop(int source);
        void onPlay(int source);
        void onFinished();
    }
}
