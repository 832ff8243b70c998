/*
 * Pairs a fixed download URL with KeyedFileGetter's hashed local name, so the URL is the source
 * and the key decides where the audio is stored. prepare does nothing.
 */
package remote.files;

import com.daltador.alive.common.servers.central.remote_files.IRemoteFileGetter;
import com.daltador.alive.entities.profile.UserSessionContext;

public class UrlFileGetter extends KeyedFileGetter implements IRemoteFileGetter {
    private final String url;

    public UrlFileGetter(UserSessionContext user, String url, String key, String prefix) {
        super(user, key, prefix);
        this.url = url;
    }

    @Override
    public void prepare() {
    }

    @Override
    public String getUrl() {
        return this.url;
    }
}
