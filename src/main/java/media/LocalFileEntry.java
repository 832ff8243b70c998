/*
 * Base chat item holding an optional File, built from either a path string or a File. hasFile
 * reports whether a file is present. moveTo renames the file on disk and updates the field only
 * when the rename succeeds.
 */
package media;

import app.chat.entries.ModeType;
import com.daltador.alive.common.help_classes.StringHelper;
import message.model.HasFile;

import java.io.File;

public abstract class LocalFileEntry extends BaseChatItem implements HasFile {
    private File file;

    LocalFileEntry(ModeType mode, String fileName) {
        super(mode);
        // an empty path means there is no file
        this.file = StringHelper.isEmpty(fileName) ? null : new File(fileName);
    }

    /**
     * The File is stored as given, so passing null here also leaves the entry without a file.
     */
    LocalFileEntry(ModeType mode, File file) {
        super(mode);
        this.file = file;
    }

    @Override
    public File getFile() {
        return this.file;
    }

    public boolean hasFile() {
        return file != null;
    }

    /**
     * Throws NullPointerException when there is no file, so callers need to check hasFile first.
     */
    public String absolutePath() {
        return file.getAbsolutePath();
    }

    /**
     * When renameTo fails, the entry still points at the old path; a missing file throws
     * NullPointerException.
     */
    public void moveTo(File file) {
        if(getFile().renameTo(file)) this.file = file;
    }
}
