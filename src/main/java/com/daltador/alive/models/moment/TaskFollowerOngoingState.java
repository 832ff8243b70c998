/*
 * Runnable that gathers a follower's display values and delivers them to a listener through the
 * environment's handler. run fills a result field by field and logs any exception. In finally it
 * posts the result, so the listener still gets called after a failure, with the fields set before
 * the error and the rest at their defaults.
 */
package com.daltador.alive.models.moment;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.ProfileDetails;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.help_classes.LogHelper;

import app.chatlist.ChatManager;

public class TaskFollowerOngoingState implements Runnable {
    private final ModelFollower _model;
    private final ChatManager.FollowerLoadListener _callback;
    private final UserSessionContext _environment;

    public TaskFollowerOngoingState(UserSessionContext environment, ModelFollower model, ChatManager.FollowerLoadListener callback) {
        _environment = environment;
        _model = model;
        _callback = callback;
    }

    private String getName(ProfileDetails item) {
        if (isRemovedOrBanned(item)) {
            // Deleted or banned profiles show a fixed string instead of the name; a null profile
            // is not counted as removed and goes on to getProfileName.
            return ContextHelper.getString(R.string.user_was_deleted_or_banned);
        }
        else {
            return ProfileTaskUtil.getProfileName(item).toString();
        }
    }

    public boolean isRemovedOrBanned(ProfileDetails item) {
        return item != null && ProfileUtils.isDeletedOrBanned(item);
    }

    @Override
    public void run() {
        ModelFollower model = _model;
        final FollowerOngoingState result = new FollowerOngoingState();
        try {
            ProfileDetails profile = model.getProxy();
            result.FirstName = getName(profile);
            result.Nationality = model.getNationality();
            if (result.Nationality != null) {
                // The nationality is prepared on this thread, before the result is posted to the
                // listener.
                result.Nationality.prepare();
            }
            result.WithPrivileges = ProfileUtils.hasPrivileges(model.getProfilePrivilege());
            result.Age = model.getProfileAge();
            result.Gender = ProfileTaskUtil.getGender(profile);
            // The relation is the outgoing one looked up by the follower's user id in the
            // session's relation store.
            result.Relation = _environment.getRelationSync().findOutgoing(model.getUserID());
        }
        catch (Exception e) {
            LogHelper.error(e);
        }
        finally {
            // Posted whether or not the steps above threw, so the listener may receive partly
            // filled values.
            model.getEnvironment().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    _callback.onLoadingComplete(result);
                }
            });
        }
    }
}
