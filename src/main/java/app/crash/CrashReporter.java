/*
 * Uploads stored ANR reports and starts the ANR watcher, once per process. init triggers the
 * upload only when CoreSettings is enabled, then starts AnrWatcher either way. reportPendingAnrs
 * loads a report from every crash file, keeps the valid ones, sorts them and sends up to five as
 * one JSON array. handleUploadResponse marks reports uploaded only after a success reply. Each
 * method first returns early when CrashShield has disabled this class, and any Throwable inside
 * its body goes to CrashShield.logThrowable instead of being thrown.
 */
package app.crash;

import io.Preconditions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.device.DeviceState;

import kotlin.ranges.RangesKt;

import app.crashdata.CrashFiles;
import app.crashdata.CrashReport;

import shield.CrashShield;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.CoreSettings;
import app.core.UploadResponse;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

public final class CrashReporter {
    public static final CrashReporter INSTANCE = new CrashReporter();
    /**
     * Guards init so its body runs at most once for the life of the class.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    private CrashReporter() {
    }

    public static final synchronized void init() {
        if (CrashShield.isShielded(CrashReporter.class)) {
            return;
        }

        try {
            // getAndSet returns the previous value, so only the first caller proceeds; the flag is
            // already true before any failure below, so a failed first run is never retried.
            if (initialized.getAndSet(true)) {
                return;
            }

            // The pending upload depends on CoreSettings, but the watcher starts regardless.
            if (CoreSettings.isEnabled()) {
                reportPendingAnrs();
            }

            AnrWatcher.start();
        } catch (Throwable throwable) {
            CrashShield.logThrowable(throwable, CrashReporter.class);
        }

    }

    public static final void reportPendingAnrs() {
        if (CrashShield.isShielded(CrashReporter.class)) {
            return;
        }

        try {
            // On a simulator nothing is loaded or uploaded.
            if (DeviceState.isSimulator()) {
                return;
            }

            final File[] files = CrashFiles.listFiles();

            // Presized to the file count; one report is loaded per file, in the order listFiles
            // returns them.
            final ArrayList<CrashReport> collection = new ArrayList<>((files).length);

            //noinspection ForLoopReplaceableByForEach
            for (int i = 0, size = (files).length; i < size; ++i) {

                final File file = files[i];

                collection.add(CrashReport.Loader.load(file));
            }

            final Collection<CrashReport> list = new ArrayList<>();

            final Iterator<CrashReport> iterator = collection.iterator();

            while (iterator.hasNext()) {

                final CrashReport report = iterator.next();

                // Invalid reports are dropped here, so they are neither sent nor marked uploaded.
                if (report.isValid()) {

                    list.add(report);

                }
            }

            // Orders reports by CrashReport's own compareTo; a shielded or failing comparison
            // counts the pair as equal.
            final List validReports = CollectionsKt.sortedWith(list, (Comparator<CrashReport>) (o1, o2) -> {

                return compareReports(o1, o2);

            });

            // at most the first 5 reports are uploaded
            final JSONArray array = new JSONArray();

            // until excludes its end, so with 8 valid reports the indices are 0 to 4, and with
            // none the array stays empty.
            final Iterable iterable = RangesKt.until(0, Math.min(validReports.size(), 5));

            final Iterator indexIterator = iterable.iterator();
            while (indexIterator.hasNext()) {
                final int index = ((IntIterator) indexIterator).nextInt();
                array.put(validReports.get(index));
            }

            // The response handler receives the sorted list of valid reports captured here.
            CrashFiles.upload("anr_reports", array, response -> handleUploadResponse(validReports, response));
        } catch (Throwable throwable) {
            CrashShield.logThrowable(throwable, CrashReporter.class);
        }

    }

    private static final int compareReports(CrashReport o1, CrashReport o2) {
        if (CrashShield.isShielded(CrashReporter.class)) {
            return 0;
        }

        try {
            // Returns 0, treating the pair as equal, when the comparison throws.
            Preconditions.checkNotNull(o2, "o2");
            return o1.compareTo(o2);
        } catch (Throwable throwable) {
            CrashShield.logThrowable(throwable, CrashReporter.class);
            return 0;
        }
    }

    private static final void handleUploadResponse(List reports, UploadResponse response) {
        if (CrashShield.isShielded(CrashReporter.class)) {
            return;
        }

        try {
            Preconditions.checkParameterNotNull(reports, "$validReports");
            Preconditions.checkParameterNotNull(response, "response");
            try {
                // Marking needs both a null error and a body whose success is exactly true; a null
                // body yields null, which fails the equality check.
                if (response.getError() == null) {
                    JSONObject body = response.getBody();
                    // With org.json, a missing or non-boolean success key throws JSONException,
                    // which is ignored below, so no report is marked.
                    Boolean success = body == null ? null : body.getBoolean("success");
                    if (Preconditions.areEqual(success, Boolean.TRUE)) {
                        Iterator reportIterator = reports.iterator();

                        while (reportIterator.hasNext()) {
                            CrashReport report = (CrashReport) reportIterator.next();
                            report.markUploaded();
                        }
                    }
                }
            } catch (JSONException ignored) {
            }

        } catch (Throwable throwable) {
            CrashShield.logThrowable(throwable, CrashReporter.class);
        }
    }
}
