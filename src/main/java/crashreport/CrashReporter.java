/*
 * Wires crash, error and ANR reporting to feature flags: install returns at once unless automatic
 * app-event logging is on, and otherwise registers one listener per flag. Each listener acts only
 * when told its flag is enabled. The CrashReport listener applies report settings, then checks the
 * CrashShield and ThreadCheck flags at that moment, so neither starts unless CrashReport is also
 * enabled.
 */
package crashreport;

import com.facebook.FacebookSdk;
import error.ErrorReporter;
import flags.FeatureFlags;
import settings.ReportSettings;
import shield.CrashShield;
import threads.ThreadChecker;

public final class CrashReporter
{
    public static final CrashReporter INSTANCE = new CrashReporter();

    private CrashReporter()
    {

    }

    public static final void install()
    {
        if (!FacebookSdk.getAutoLogAppEventsEnabled())
        {
            return;
        }

        FeatureFlags.addListener(FeatureFlags.Flag.CrashReport, enabled ->
        {
            if (enabled)
            {
                ReportSettings.INSTANCE.apply();

                if (FeatureFlags.isEnabled(FeatureFlags.Flag.CrashShield))
                {
                    CrashShieldInstaller.install();
                    CrashShield.start();
                }

                if (FeatureFlags.isEnabled(FeatureFlags.Flag.ThreadCheck))
                {
                    ThreadChecker.start();
                }
            }
        });

        FeatureFlags.addListener(FeatureFlags.Flag.ErrorReport, enabled ->
        {
            if (enabled)
            {
                ErrorReporter.reportPendingErrors();
            }
        });

        FeatureFlags.addListener(FeatureFlags.Flag.AnrReport, enabled ->
        {
            if (enabled)
            {
                // Fully qualified because it names a different class that shares this class's
                // simple name.
                app.crash.CrashReporter.init();
            }
        });
    }
}
