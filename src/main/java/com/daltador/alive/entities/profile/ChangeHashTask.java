package com.daltador.alive.entities.profile;

import android.os.AsyncTask;

import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.rest.request.ChangeHashRequest;

/**
 * Sends a change-hash request of the session and delivers the response, or null when it fails.
 */
class ChangeHashTask extends AsyncTask<ChangeHashRequest, Void, Object> {

    private final UserSessionContext session;

    ChangeHashTask(UserSessionContext session) {
        this.session = session;
    }

    UserSessionContext getSession() {
        return session;
    }

    @Override
    protected Object doInBackground(ChangeHashRequest... params) {
        try {
            return BaseChatHolder.getRestApi().runRequest(params[0]);
        } catch (Exception ex) {
            LogHelper.error(ex);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
    }
}
