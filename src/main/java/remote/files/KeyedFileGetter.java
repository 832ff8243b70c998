/*
 * Maps a key to a stable path in the user's audios directory, named prefix_ followed by the hex
 * digest of the key and .mp3. The path is computed once and reused by later calls. isCached then
 * requires that caching is on and that the file is recent and present.
 */
package remote.files;

import com.daltador.alive.common.servers.central.remote_files.IFileGetter;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;

import digest.Digests;
import encoding.HexEncoder;

import java.io.File;

/**
 * Resolves a cached audio file whose name is derived from a hashed key.
 */
public class KeyedFileGetter implements IFileGetter {
    private File cachedFile;
    private UserSessionContext user;
    private final String key;
    private final String prefix;

    public KeyedFileGetter(UserSessionContext user, String key, String prefix) {
        this.user = user;
        this.key = key;
        this.prefix = prefix;
    }

    private boolean isFresh(File file) {
        // Fresh means modified less than 86400000 ms (24 hours) ago. A missing file has
        // lastModified 0, so it also fails the age test.
        return this.user.getAccount().isCacheFiles() && System.currentTimeMillis() - file.lastModified() < 86400000 && file.exists();
    }

    protected UserSessionContext getUser() {
        return this.user;
    }

    public boolean isCached() {
        File file = getFile();
        return file != null && isFresh(file);
    }

    @Override
    public File getFile() {
        if (this.cachedFile == null) {
            try {
                this.cachedFile = new File(getUser().getStorage().getAudiosDir(), String.format("%s_%s.mp3", this.prefix, new String(HexEncoder.encode(Digests.digestString(this.key)))));
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }
        return this.cachedFile;
    }
}
