/*
 * Passes a file name to the current user's profile update. It does nothing when the name is empty
 * or no user is signed in, and it logs any failure instead of throwing it.
 */
package app.core2;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.LogHelper;

public class ProfileUpdater {
    public void updateProfile(String fileName) {
        if (StringHelper.isEmpty(fileName))
            return;
        UserSessionContext session = CurrentSession.getCurrentUser();
        if (session == null)
            return;

        try {
            session.getProfile().update(fileName);
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }
}
