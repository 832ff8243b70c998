/*
 * Chat item that carries a file, with accessors for media metadata such as MIME type, size,
 * duration, hash and flags, plus a local file.
 */
package message.model;

import java.io.File;

public interface AudioMedia extends ChatItem, HasFile {
    String getVideoResolution();
    String getMimeType();
    int getCreator();
    int getVideoBytes();
    int getVideoType();
    int getVideoDuration();
    String getVideoDate();
    int getVideoAngle();
    String getVideoHash();
    int getVideoBitrate();
    int getVideoSource();
    int getFlags();
    File getLocalFile();

}
