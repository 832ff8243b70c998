package events;

/**
 * A recorded audio clip is ready: its file path and its duration in milliseconds.
 */
public class AudioReceiveEvent {
    private final String path;
    private final int duration;

    public AudioReceiveEvent(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }
}
