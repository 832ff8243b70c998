package events;

import java.util.List;

/**
 * The voice volumes of the users in the live, as the audio engine reports them.
 */
public class AudioVolumeEvent {
    private final List volumes;

    public AudioVolumeEvent(List volumes) {
        this.volumes = volumes;
    }

    public List getVolumes() {
        return volumes;
    }
}
