package com.daltador.alive.common.media;

import android.media.MediaRecorder;

import com.daltador.alive.common.log.LogWriter;

/**
 * Records voice through MediaRecorder with the given output format, encoder, bit rate, sample rate
 * and channel count, and reports its state and the loudness of the input. Only compressed
 * recording is offered: asking for uncompressed output leaves the recorder in ERROR.
 */
public class RehearsalAudioRecorder {

    public enum State {
        INITIALIZING, READY, RECORDING, ERROR, STOPPED
    }

    private MediaRecorder recorder;
    private String outputFile;
    private State state;

    public RehearsalAudioRecorder(boolean uncompressed, int audioSource, int outputFormat, int audioEncoder,
                                  int bitRate, int sampleRate, int channels) {
        if (uncompressed) {
            state = State.ERROR;
            return;
        }
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(audioSource);
            recorder.setOutputFormat(outputFormat);
            recorder.setAudioEncoder(audioEncoder);
            recorder.setAudioEncodingBitRate(bitRate);
            recorder.setAudioSamplingRate(sampleRate);
            recorder.setAudioChannels(channels);
            state = State.INITIALIZING;
        } catch (Exception e) {
            LogWriter.logError(e);
            state = State.ERROR;
        }
    }

    public State getState() {
        return state;
    }

    public void setOutputFile(String outputFile) {
        if (state != State.INITIALIZING) return;
        this.outputFile = outputFile;
        recorder.setOutputFile(outputFile);
    }

    public void prepare() {
        if (state != State.INITIALIZING || outputFile == null) {
            state = State.ERROR;
            return;
        }
        try {
            recorder.prepare();
            state = State.READY;
        } catch (Exception e) {
            LogWriter.logError(e);
            state = State.ERROR;
        }
    }

    public void start() {
        if (state != State.READY) {
            state = State.ERROR;
            return;
        }
        recorder.start();
        state = State.RECORDING;
    }

    public void stop() {
        if (state == State.RECORDING) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                LogWriter.logError(e);
            }
        }
        state = State.STOPPED;
    }

    public void release() {
        if (state == State.RECORDING) stop();
        if (recorder != null) recorder.release();
        recorder = null;
    }

    /** The highest input level since the last call; 0 while not recording. */
    public int getMaxAmplitude() {
        if (state != State.RECORDING) return 0;
        try {
            return recorder.getMaxAmplitude();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
