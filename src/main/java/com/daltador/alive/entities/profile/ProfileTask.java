/*
 * Runs one profile settings request off the main thread. doInBackground hands the first argument
 * to fetch, which runs it through the app's request runner, passes a successful ProfileResponse to
 * saveProfileResponse, and returns it; every other outcome yields null. The session given at
 * construction is kept only for the user id comparison in saveProfileResponse.
 */
package com.daltador.alive.entities.profile;

import app.core.AppContainer;

import android.os.AsyncTask;

import app.response3.ProfileResponse;
import app.verify.VerificationError;

import com.daltador.alive.common.rest.response.ErrorResponse;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.rest.request.ProfileSettingsRequest;

@SuppressWarnings("rawtypes")
abstract class ProfileTask extends AsyncTask
{
    private final UserSessionContext session;

    ProfileTask(UserSessionContext session)
    {
        this.session = session;
    }


    protected ProfileResponse fetch(ProfileSettingsRequest... params)
    {
        try
        {
            // Only params[0] is sent; any further requests in the varargs are ignored.
            Object response = AppContainer.getInstance().getRequestRunner().runRequest(params[0]);
            // A null or unsuccessful response returns null without touching CurrentSession. A
            // response that is not a ProfileResponse throws ClassCastException here, which the
            // catch below logs.
            if(response != null && ((ProfileResponse) response).isSuccessful())
            {
                saveProfileResponse((ProfileResponse)response);
                return ((ProfileResponse) response);
            }
            return null;
        }
        catch (Exception e)
        {
            LogHelper.error(e);
            return null;
        }
    }
    
    /**
     * Removes the profile from CurrentSession only when three things hold: the error is not
     * VerificationError.EMPTY, its code is 0, and the returned session id equals this session's
     * user id. Any exception thrown here reaches fetch's catch.
     */
    private void saveProfileResponse(ProfileResponse value)
    {
        if(value != null)
        {
            ErrorResponse error = value.getProfile().getError();
            if(!error.equals(VerificationError.EMPTY) && error.getCode().intValue() == 0)
            {
                FullProfileDetails profile = value.getProfile().getUserProfile();
                String sessionId = profile == null ? null : profile.getUserId();
                if(sessionId != null && profile != null && session.getUserId().equals(sessionId))
                {
                    CurrentSession.removeItem(CurrentSession.toProfileObject(profile));
                }
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        // The first execute argument must be a ProfileSettingsRequest, or this cast throws outside
        // fetch's try.
        return fetch((ProfileSettingsRequest) params[0]);
    }
}
