package message.model;

import java.io.File;

/**
 * Audio entry with stream metadata; getLocalFile sits beside HasFile's getFile.
 */
public interface AudioMedia extends ChatItem, HasFile {
    String getUrl();
    String getFormat();
    int getBitrate();
    int getQuality();
    int getSampleRate();
    int getChannels();
    String getSource();
    int getSize();
    String getCodec();
    int getFrameCount();
    int getLevel();
    int getTrackIndex();
    File getLocalFile();

}
