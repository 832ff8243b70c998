package com.daltador.alive.entities.profile;

import android.os.AsyncTask;

import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.rest.request.ChangeHashRequest;

/**
 * Sends a change-hash request of the session and delivers the response, or null when it fails.
 */
class ChangeHashTask extends AsyncTask<ChangeHashRequest, Void, Object> {

    private final ProfileSession2 session;

    ChangeHashTask(ProfileSession2 session) {
        this.session = session;
    }

    ProfileSession2 getSession() {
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
