/*
 * Base class that holds the session user and a descriptor list for its subclasses.
 */
package remote.files;

import com.daltador.alive.entities.profile.UserSessionContext;
import ixbetia.FileDescriptorImpl;

import java.util.ArrayList;
import java.util.List;

public abstract class MediaHolder {
    private final UserSessionContext user;
    private List media;

    protected MediaHolder(UserSessionContext user) {
        this.user = user;
        this.media = new ArrayList();
    }

    protected void addMedia(FileDescriptorImpl fileDescriptorImpl) {
        // Null descriptors, and ones already present by equals, are skipped.
        if (fileDescriptorImpl != null && !this.media.contains(fileDescriptorImpl)) {
            this.media.add(fileDescriptorImpl);
        }
    }

    protected UserSessionContext getUser() {
        return this.user;
    }

    protected List getMedia() {
        // The live list is returned, so changes made by callers affect this holder.
        return this.media;
    }
}
