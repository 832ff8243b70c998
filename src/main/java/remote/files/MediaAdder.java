/*
 * Collects descriptors in its own list, separate from MediaHolder's list, and answers with the
 * session access check.
 */
package remote.files;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.CurrentSession;
import ixbetia.FileDescriptorImpl;

import java.util.ArrayList;
import java.util.List;

public class MediaAdder extends MediaHolder {
    private List mediaList = new ArrayList();

    public MediaAdder(UserSessionContext user) {
        super(user);
    }

    public synchronized boolean attachMedia(FileDescriptorImpl fileDescriptorImpl) {
        // A descriptor that is already present by equals is not added again, but canAccess is
        // still consulted on every call.
        if (!this.mediaList.contains(fileDescriptorImpl)) {
            this.mediaList.add(fileDescriptorImpl);
        }
        return CurrentSession.canAccess(fileDescriptorImpl, getUser());
    }
}
