package settings;

import app.core.CoreSettings;

/**
 * Settings of the crash reporting: applying them turns on the upload of stored reports.
 */
public final class ReportSettings {
    public static final ReportSettings INSTANCE = new ReportSettings();

    private ReportSettings() {
    }

    public void apply() {
        CoreSettings.setEnabled(true);
    }
}
