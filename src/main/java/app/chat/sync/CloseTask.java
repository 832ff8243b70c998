/*
 * Sends a close request for the current session token through the API client when the task runs. A
 * missing token makes the call a no-op, and any failure is logged rather than thrown, so the task
 * always yields null.
 */
package app.chat.sync;

import android.text.TextUtils;

import app.network.AppLog;

abstract class CloseTask extends SyncTask
{
    CloseTask(SyncService socketService)
    {
        super("close", socketService);
    }

    protected Void closeSession(Void parameter)
    {
        try
        {
            SyncService engine = (SyncService)getEngine();

            String token = engine.getToken();
            // No token means there is no open session to close, so the API is not called.
            if (TextUtils.isEmpty(token))
                return null;

            getConnection().getApiClient().close(token);
        }
        catch (Exception ex)
        {
            AppLog.logException(ex);
        }

        return null;
    }

    @Override
    protected Object process(Object parameter)
    {
        return closeSession((Void)parameter);
    }
}
