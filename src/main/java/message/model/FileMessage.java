/*
 * Chat item with a file, a MIME type, a name and a local file.
 */
package message.model;

import java.io.File;

public interface FileMessage extends ChatItem, HasFile {
    String getMimeType();
    File getLocalFile();
    String getName();
}
