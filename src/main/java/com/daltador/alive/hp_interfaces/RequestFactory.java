package com.daltador.alive.hp_interfaces;

import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.entities.profile.UserDirectories;

/**
 * Builds the requests for the files of one session: a path of the servers becomes the full URL
 * that the file is fetched from. The session's directories are where the fetched files go; this
 * factory only names the remote side.
 */
public class RequestFactory {

    private final ProfileAccess session;

    public RequestFactory(ProfileAccess session, UserDirectories directories) {
        this.session = session;
    }

    public String createFileRequest(String path) {
        return session.getUrlProvider().resolveUrl(path);
    }
}
