package app.record;

/**
 * Tells the record screen which of its two panels to show. The record panel asks for the playback
 * panel once a recording is complete; the playback panel asks for the record panel again when its
 * recording is sent or dropped.
 */
public interface RecordControlListener {
    /**
     * Leaves playback: the record panel is shown again.
     */
    void onSwitchToPlayMode();

    /**
     * The recording state changed; the actions are animated.
     */
    void onSwitchToRecordMode();

    /**
     * A recording is complete: the playback panel is shown.
     */
    void onAnimateRequested();
}
