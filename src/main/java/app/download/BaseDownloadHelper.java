/*
 * Downloads a resource once per url and passes the result to every caller that asked for it.
 * download() records a callback under url in callbacks. When url is not yet in pendingUrls, it
 * marks url pending and calls startDownload(). The DownloadListener2 created there receives the
 * manager's events and posts the outcome through ThreadHelper.post. The posted handler invokes the
 * stored callback, then removes it and finally drops url from pendingUrls, so both collections are
 * kept in step by url. Subclasses supply the directory and may veto downloads through
 * shouldDownload().
 */
package app.download;

import android.util.Log;

import com.daltador.alive.download.DownloadManager;

import app.logging.EventLogger;
import app.logging.EventReporter;
import app.util.ThreadHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseDownloadHelper {
    private String TAG = "BaseDownloadResourceHelper";
    protected HashMap callbacks = new HashMap();
    protected List pendingUrls = new ArrayList();

    public interface DownloadCallback {
        void prepared(File file);

        void onFail();
    }

    public void download(String url, String resourceUrl, DownloadCallback callback) {
        // Both collections are recreated if a subclass has set them to null.
        if (callbacks == null)
            callbacks = new HashMap();
        if (pendingUrls == null)
            pendingUrls = new ArrayList();
        // A second request for a url already in flight is chained after the first callback, so
        // every caller is notified.
        DownloadCallback previous = (DownloadCallback) callbacks.get(url);
        // When url is not pending, an earlier callback is replaced rather than chained. The
        // callback is stored even when shouldDownload() returns false, and in that case no
        // download starts.
        callbacks.put(url, previous != null && pendingUrls.contains(url) ? chain(previous, callback) : callback);
        if (!pendingUrls.contains(url) && shouldDownload()) {
            Log.i(TAG, "开始下载资源.." + url);
            pendingUrls.add(url);
            startDownload(url, resourceUrl, true);
        }
    }

    /**
     * Runs first before second for both outcomes. Repeated requests nest, so callers A, B and C
     * give chain(chain(A, B), C) and are notified in the order A, B, C.
     */
    private static DownloadCallback chain(final DownloadCallback first, final DownloadCallback second) {
        return new DownloadCallback() {
            @Override
            public void prepared(File file) {
                first.prepared(file);
                second.prepared(file);
            }

            @Override
            public void onFail() {
                first.onFail();
                second.onFail();
            }
        };
    }

    protected void startDownload(String url, String resourceUrl, boolean isForce) {
        // url is both the map key and the file name under getDirectory(); resourceUrl goes to the manager
        // as the first argument.
        DownloadListener2 listener = new DownloadListener2(url, new File(getDirectory(), url));
        DownloadManager.getInstance().startDownloadGiftVideo(resourceUrl, getDirectory().getAbsolutePath(), url, listener);
    }

    protected abstract File getDirectory();


    protected boolean shouldDownload() {
        return true;
    }


    private class DownloadListener2 implements EventReporter {
        private File file;
        private String url;

        DownloadListener2(String url, File file) {
            this.url = url;
            this.file = file;
        }

        @Override
        public void logDuration(String event_name, long duration_time) {
            EventLogger.reportTiming(this, event_name, duration_time);
        }

        @Override
        public void logError(Exception exception) {
            EventLogger.reportError(this, exception);
        }

        @Override
        public void logProgress(String id, int progress, long complete_amount, long total_amount) {

        }

        @Override
        public void logWarning(String result) {
            EventLogger.reportMessage(this, result);
        }

        /**
         * Any logInfo report from the manager is handled as a failure.
         */
        @Override
        public void logInfo(String result) {
            Log.w("下载失败: ", "===" + result);
            postFailure();
        }

        /**
         * Any logEvent report is handled as a successful download.
         */
        @Override
        public void logEvent(String event_name, String parameter_name, long count) {
            Log.w("下载成功: ", "===" + event_name);
            postSuccess();
        }

        private void postFailure() {
            ThreadHelper.post(() ->
                    handleFailure());
        }

        /**
         * Deletes the target file if present, then notifies the callback and removes url from both
         * collections, so a later download() for url starts afresh.
         */
        private void handleFailure() {
            if (file != null && file.exists()) {
                file.delete();
            }
            if (callbacks != null && callbacks.containsKey(url)) {
                ((DownloadCallback) callbacks.get(url)).onFail();
                callbacks.remove(url);
            }
            if (pendingUrls != null) {
                pendingUrls.remove(url);
            }
        }

        private void postSuccess() {
            ThreadHelper.post(() ->
                    handleSuccess());
        }

        /**
         * The callback runs before its entry and url are removed. A download() for the same url
         * made inside it therefore sees url still pending, starts nothing, and its chained entry
         * is removed right after.
         */
        private void handleSuccess() {
            if (callbacks != null && callbacks.containsKey(url)) {
                ((DownloadCallback) callbacks.get(url)).prepared(new File(getDirectory(), url));
                callbacks.remove(url);
            }
            if (pendingUrls != null) {
                pendingUrls.remove(url);
            }
        }
    }
}
