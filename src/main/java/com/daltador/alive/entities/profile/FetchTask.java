/*
 * Runs a nickname-update request on the AsyncTask background thread through the app's shared
 * request runner and turns the reply into a UserIdResponse.UserInfo. A null reply or any
 * exception, including a failed cast, gives null, so subclasses must handle a null result.
 */
package com.daltador.alive.entities.profile;

import app.core.AppContainer;

import android.os.AsyncTask;

import app.response3.UserIdResponse;

import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.rest.request.UpdateNicknameRequest;

abstract class FetchTask extends AsyncTask<UpdateNicknameRequest, Void, UserIdResponse.UserInfo> {

    protected UserIdResponse.UserInfo requestInBackground(UpdateNicknameRequest... requests) {
        UserIdResponse.UserInfo info = null;
        try {
            // Only the first request is run; an empty array throws, and the catch below turns that
            // into null.
            UserIdResponse response = (UserIdResponse) AppContainer.getInstance().getRequestRunner().runRequest(requests[0]);
            if (response == null) {
                return null;
            }
            info = response.parseUserInfo();
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return info;
    }

    @Override
    protected UserIdResponse.UserInfo doInBackground(UpdateNicknameRequest... params) {
        return requestInBackground(params);
    }
}
