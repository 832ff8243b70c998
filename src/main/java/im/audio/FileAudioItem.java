/*
 * Wraps an AudioDetailInfo as an audio source, so two file items match by their path.
 */
package im.audio;

import com.daltador.alive.common.retrofit.entities.AudioDetailInfo;

import app.audio2.AudioSource;

public class FileAudioItem implements AudioSource {
    private AudioDetailInfo detail;

    public FileAudioItem(AudioDetailInfo info) {
        detail = info;
    }

    /**
     * Gives false for any source that is not a FileAudioItem, even one with the same path.
     */
    @Override
    public boolean isSameSource(AudioSource source) {
        if (source instanceof FileAudioItem)
            return getPath().equals(source.getPath());
        return false;
    }

    @Override
    public String getPath() {
        return detail.getPath();
    }
}
