package com.daltador.alive.hp_interfaces;

import com.daltador.alive.common.servers.central.remote_files.IRemoteFileGetter;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileGetter;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.entities.profile.UserDirectories;

/**
 * Builds the requests for the files of one session: a path of the servers becomes the full URL
 * that the file is fetched from. The session's directories are where the fetched files go.
 * factory only names the remote side.
 */
public class RequestFactory {

    private final ProfileAccess session;
    private final UserDirectories directories;

    public RequestFactory(ProfileAccess session, UserDirectories directories) {
        this.session = session;
        this.directories = directories;
    }

    /**
     * The full URL of the path, fetched into the session's avatars directory.
     */
    public IRemoteFileGetter createFileRequest(String path) {
        return createUrlRequest(session.getUrlProvider().resolveUrl(path));
    }

    /**
     * A URL that is already full, fetched into the session's avatars directory.
     */
    public IRemoteFileGetter createUrlRequest(String url) {
        return new RemoteFileGetter(url, directories.getAvatarsDir()) {
        };
    }
}
