package app.record;

public interface RecordActionListener {
    /**
     * duration comes from the controller's getDuration and audioUrl from getCurrentUrl, through
     * getRecordResult.
     */
    void onRecordComplete(String audioUrl, int duration);

    void onDorbenoRequested();
}
