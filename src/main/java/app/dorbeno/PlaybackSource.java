package app.dorbeno;

/**
 * Exposes the player together with its time limit in milliseconds.
 */
public interface PlaybackSource {
    Player getPlayer();
    int getTimeoutMillis();
}
