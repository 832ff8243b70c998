package app.dorbeno;

/**
 * Exposes the player together with its current state as an int.
 */
public interface PlaybackSource {
    Player getPlayer();
    int getPlayerState();
}
