/*
 * Image file message whose main size, thumbnail size and local file are all set after
 * construction. getName renders the main size, and getMimeType renders the thumbnail size or
 * returns null when none is set. getName needs setSize to have been called first, since a null
 * size throws NullPointerException.
 */
package media;

import com.daltador.alive.help_classes.Dimensions;

import java.io.File;

import app.chat.entries.ModeType;
import message.model.FileMessage;

public class MediaItem extends LocalFileEntry implements FileMessage {
    private Dimensions size;
    private File localFile;
    private Dimensions thumbSize;

    MediaItem(File file) {
        super(ModeType.ZERO, file);
    }

    @Override
    public String getName() {
        return getSize().toString();
    }

    public Dimensions getSize() {
        return this.size;
    }

    public Dimensions getThumbSize() {
        return this.thumbSize;
    }

    public void renameFile(File file) {
        // The path changes only when File.renameTo succeeds; on failure the old one is kept.
        if (getLocalFile().renameTo(file)) {
            this.localFile = file;
        }
    }

    public void setSize(Dimensions dimensions) {
        this.size = dimensions;
    }

    public void setFile(File file) {
        this.localFile = file;
    }

    public void setThumbSize(Dimensions dimensions) {
        this.thumbSize = dimensions;
    }

    @Override
    public File getLocalFile() {
        return this.localFile;
    }

    @Override
    public String getMimeType() {
        Dimensions thumb = getThumbSize();
        return thumb != null ? thumb.toString() : null;
    }
}
