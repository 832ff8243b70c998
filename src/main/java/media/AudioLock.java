package media;

/**
 * Its class monitor guards the one-time creation of the shared audio player.
 */
public final class AudioLock {

    private AudioLock() {
    }
}
