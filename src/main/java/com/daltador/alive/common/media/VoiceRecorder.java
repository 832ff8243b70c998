/*
 * Records microphone audio to a file through RehearsalAudioRecorder and, while recording, polls
 * its peak amplitude on a Handler for a listener. Calls go in order: startRecording builds and
 * prepares the recorder, resume starts it and the sampling, and stopRecording releases both. The
 * state is static, so it is shared by all instances.
 */
package com.daltador.alive.common.media;

import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;

import java.io.IOException;

public class VoiceRecorder {
    /**
     * Recorder state
     */
    public enum EState {
        IDLE,
        RECORDING
    }

    private RehearsalAudioRecorder recorder;
    private IAmplitudeListener amplitudeListener;
    /**
     * Static, so getState reports the last change made by any instance.
     */
    private static EState currentState = EState.IDLE;
    /**
     * A Handler built with no Looper argument binds to the constructing thread's looper, so
     * amplitude callbacks run on that thread.
     */
    private Handler handler = new Handler();
    private Runnable amplitudeTask = new Runnable() {
        public void run() {
            // Reposts itself every 50 ms; the chain stops when the listener or recorder is null,
            // or when stopSampling removes the pending post.
            if (amplitudeListener != null && recorder != null) {
                amplitudeListener.onAmplitudeChanged(recorder.getMaxAmplitude(), 32767);
                handler.postDelayed(amplitudeTask, 50);
            }
        }
    };

    /**
     * Gets current state
     *
     * @return state
     */
    public static EState getState() {
        return currentState;
    }

    /**
     * Release recorder
     */
    private void releaseRecorder() {
        try {
            if (recorder != null) {
                recorder.stop();
                recorder.release();
                recorder = null;
            }
        } catch (Exception ex) {
            // ignored
        } finally {
            // State returns to IDLE even when stop or release throws.
            currentState = EState.IDLE;
        }
    }

    /**
     * Start sampling
     */
    private void startSampling() {
        if (amplitudeListener != null) {
            handler.post(amplitudeTask);
        }
    }

    /**
     * Stop sampling
     */
    private void stopSampling() {
        handler.removeCallbacks(amplitudeTask);
    }

    /**
     * Prepares a recorder writing to the given file
     *
     * @param outputFile output file
     * @throws IOException if external storage is not mounted
     */
    public void startRecording(String outputFile) throws IOException {
        // Any earlier recorder is stopped and released first.
        releaseRecorder();

        int i = 0;
        // The recorder is rebuilt until it reports INITIALIZING, for at most 44100 attempts; the
        // last instance is used either way.
        do {
            recorder = new RehearsalAudioRecorder(false, MediaRecorder.AudioSource.MIC, 2, 3, 32000, 44100, 1);
            i++;
        } while ((recorder.getState() != RehearsalAudioRecorder.State.INITIALIZING) & i < 44100);

        String storage_state = Environment.getExternalStorageState();
        // The storage check runs after the recorder is built; if it throws, that recorder is left
        // unprepared.
        if (!storage_state.equals(Environment.MEDIA_MOUNTED))
            throw new IOException("SD Card is not mounted. It is " + storage_state + ".");

        recorder.setOutputFile(outputFile);
        recorder.prepare();
    }

    /**
     * Sets amplitude listener
     *
     * @param listener amplitude listener
     */
    public void setAmplitudeListener(IAmplitudeListener listener) {
        amplitudeListener = listener;
    }

    /**
     * Starts recording and amplitude sampling
     */
    public void resume() {
        try {
            recorder.start();
            startSampling();
        } finally {
            // State becomes RECORDING even when start throws; the exception still reaches the
            // caller.
            currentState = EState.RECORDING;
        }
    }

    /**
     * Stop recorder
     */
    public void stopRecording() {
        releaseRecorder();
        stopSampling();
    }
}
