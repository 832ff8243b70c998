/*
 * Sends a travel-profile commit or clear request on a pool executor. When the response arrives, it
 * updates the stored profile flags and the pending travel settings kept in the user session. A
 * successful clear or commit empties the pending data and the step counters through resetSettings.
 * A failed commit keeps the settings JSON for a later resend, and recordFailedAttempt counts
 * failures until it marks the profile. Callers learn the result through AccountChangeCallback,
 * which gets true only for a fully successful response, and version-info changes refresh the
 * program controller.
 */
package app.account;

import app.core.ExecutorPools;
import app.core2.AppConfig;
import app.region.data.ClearTravelProfileRequest;
import app.region.data.ClearTravelProfileResponse;
import app.region.data.CommitTravelProfileRequest;
import app.region.data.CommitTravelProfileResponse;
import app.travel.profile.TravelSettings;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.UserSettings;
import com.daltador.alive.help_classes.VersionInfoHandler;

import net.calsato.ListRequestTask;
import net.calsato.RequestTask;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

public class AccountSyncManager implements VersionInfoHandler.Listener
{
    /**
     * Class-wide sync state shared by every instance; resetState sets syncing to false and, on a
     * full reset, also forgets this date.
     */
    private static Date lastSyncDate;
    private static boolean syncing = false;

    /**
     * Shared instance; the commit task's callback uses it to call resetSettings.
     */
    public static final AccountSyncManager INSTANCE = new AccountSyncManager();

    @Override
    public void onChanged()
    {
        ProgramControllerHelper.getController().refresh();
    }

    public interface AccountChangeCallback
    {
        // success - is the operation completed successfully or failed
        void onResult(boolean success);
    }

    /**
     * session must be non-null, since its profile API and account are read; callback may be null
     * and is then skipped.
     */
    public void clearAccountFlag(final UserSessionContext session, final AccountChangeCallback callback)
            throws UnsupportedEncodingException, NoSuchAlgorithmException
    {
        new ListRequestTask()
        {
            @Override
            protected void onPostExecute(ClearTravelProfileResponse response)
            {
                super.onPostExecute(response);
                // A response counts as failed if it is missing or if either of its two success
                // checks is false; both must be true to succeed.
                boolean failed = response == null || !response.isSuccessful() || !response.isSuccess();

                if (!failed)
                {
                    // The profile is rebuilt from the session's account and may be null; then the
                    // flag step is skipped, but the pending settings are still reset.
                    ProfileUpdate profile = CurrentSession.toProfileObject(session.getAccount());
                    if (profile != null)
                    {
                        // Clears both bits in 0xc0 (0x80 | 0x40), the ones set by
                        // submitAccountChange and recordFailedAttempt; for example, flags 0xC5
                        // become 0x05.
                        profile.setProfileFlags(profile.getProfileFlags() & ~0xc0);
                        CurrentSession.updateItem(profile);
                    }

                    resetSettings();
                }

                if (callback != null)
                    callback.onResult(!failed);
            }
        }.executeOnExecutor(ExecutorPools.poolExecutor, new ClearTravelProfileRequest(session.getProfileApi()));
    }

    public void reset()
    {
        resetState(false);
    }

    /**
     * fullReset also forgets lastSyncDate; reset() is the partial form.
     */
    public void resetState(boolean fullReset)
    {
        syncing = false;

        if (fullReset)
            lastSyncDate = null;
    }

    /**
     * settings is sent with the request and read again on failure when updateTravel is true.
     * profile must be non-null for a successful response, since its flags are changed and saved.
     */
    public void submitAccountChange(final UserSessionContext session, final AccountChangeCallback callback,
                                    final ProfileUpdate profile, final TravelSettings settings, final boolean updateTravel)
            throws UnsupportedEncodingException, NoSuchAlgorithmException
    {
        new RequestTask()
        {
            @Override
            protected void onPostExecute(CommitTravelProfileResponse response)
            {
                super.onPostExecute(response);
                boolean failed = response == null || !response.isSuccessful() || !response.isSuccess();

                if (failed)
                {
                    // keep the pending data so that the change can be sent again later
                    if (updateTravel && settings.isReady())
                        AppConfig.getInstance().getUserSession().setTpData(TravelSettings.toJson(settings));
                }
                else
                {
                    INSTANCE.resetSettings();

                    // Marks the profile that was passed in, not one reloaded from the session,
                    // with bit 0x80; for example, 0x05 becomes 0x85.
                    profile.setProfileFlags(profile.getProfileFlags() | 0x80);
                    CurrentSession.updateItem(profile);
                }

                if (callback != null)
                    callback.onResult(!failed);
            }
        }.executeOnExecutor(ExecutorPools.poolExecutor, new CommitTravelProfileRequest(session.getProfileApi(), settings));
    }

    /**
     * Empties the pending travel data and sets the step and launch counters to 0, so a later
     * recordFailedAttempt counts from 1 again.
     */
    private void resetSettings()
    {
        UserSettings settings = AppConfig.getInstance().getUserSession();
        settings.setTpData("");
        settings.setTpdlStep(0);
        settings.setTpdlLaunchCount(0);
    }

    public void recordFailedAttempt(UserSessionContext session)
    {
        UserSettings settings = AppConfig.getInstance().getUserSession();
        // Each call raises the step by one and restarts the launch count. Starting from 0, the
        // fourth call gives step 4, the first value above 3, and sets bit 0x40 on the stored
        // profile; every later call sets it again.
        int step = settings.getTpdlStep() + 1;
        settings.setTpdlStep(step);
        settings.setTpdlLaunchCount(0);

        if (step > 3)
        {
            ProfileUpdate profile = CurrentSession.toProfileObject(session.getAccount());
            if (profile != null)
            {
                profile.setProfileFlags(profile.getProfileFlags() | 0x40);
                CurrentSession.updateItem(profile);
            }
        }
    }
}
