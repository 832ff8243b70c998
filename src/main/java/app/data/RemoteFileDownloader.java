/*
 * Fetches the remote file behind a RemoteFileArgs when it is not yet present, then tells a
 * FileListener. downloadIfNeeded works on the calling thread, and the stream reaches
 * args.saveStream through the request callback. loadFile, ensureFile and ensureFileInstance wrap
 * that call in an AsyncTask on ExecutorPools.poolExecutor and call the listener from
 * onPostExecute. loadFile skips the task when the URL is empty or the file exists, while the
 * ensure methods check only the URL.
 */
package app.data;

import android.os.AsyncTask;
import android.text.TextUtils;

import app.core.ExecutorPools;

import com.daltador.alive.common.rest.request.RequestDownloadFile;
import com.daltador.alive.common.servers.central.FileListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.help_classes.ErrorLogger;

import java.io.InputStream;

public class RemoteFileDownloader {
    public static void downloadIfNeeded(RemoteFileArgs arg) {
        try {
            if (!arg.hasFile()) {
                // The lambda sends the downloaded stream to saveStream, and arg.getWidth() is
                // passed as the request's third argument.
                RequestDownloadFile drf = new RequestDownloadFile(arg.getUrl(), (s, size) -> saveStream(arg, s, size), arg.getWidth());
                drf.execute();
                arg.prepare();
            }
        } catch (Exception ex) {
            ErrorLogger.error(ex);
        }
    }

    private static AsyncTask createDownloadTask(FileListener fileListener) {
        return new AsyncTask() {
            protected RemoteFileArgs doDownload(RemoteFileArgs... args) {
                // Only the first argument is used, because the callers always pass a one-element
                // array.
                RemoteFileArgs arg = args[0];
                downloadIfNeeded(arg);
                return arg;
            }

            protected void notifyDownloaded(RemoteFileArgs remoteFileArgs) {
                // onPostExecute runs on the main thread under the AsyncTask contract, so the
                // listener is called there, and a null listener is skipped.
                super.onPostExecute(remoteFileArgs);
                if (fileListener != null) {
                    fileListener.onDownloaded(remoteFileArgs);
                }
            }

            @Override
            protected Object doInBackground(Object[] params) {
                return doDownload((RemoteFileArgs[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                notifyDownloaded((RemoteFileArgs) result);
            }
        };
    }

    /**
     * The third argument is ignored, and only the stream is kept.
     */
    private static void saveStream(RemoteFileArgs args, InputStream inputStream, int fileRefId) {
        args.saveStream(inputStream);
    }

    public static void loadFile(RemoteFileArgs args, FileListener fl) {
        // A download is started only when there is a URL and no local file. Otherwise the listener
        // is called at once on the caller's thread.
        if (!TextUtils.isEmpty(args.getUrl()) && !args.hasFile()) {
            createDownloadTask(fl).executeOnExecutor(ExecutorPools.poolExecutor, new RemoteFileArgs[]{args});
        } else {
            if (fl != null) {
                fl.onDownloaded(args);
            }
        }
    }

    public static void ensureFile(RemoteFileArgs args, FileListener fl) {
        if (TextUtils.isEmpty(args.getUrl())) {
            // fl must be non-null here, because it is called with no null check.
            fl.onDownloaded(args);
        } else {
            // hasFile is not tested before the task starts. downloadIfNeeded inside the task skips
            // the download if the file exists, and the listener still runs afterwards.
            createDownloadTask(fl).executeOnExecutor(ExecutorPools.poolExecutor, new RemoteFileArgs[]{args});
        }
    }

    /**
     * Same behaviour as ensureFile, reached through an instance.
     */
    public void ensureFileInstance(RemoteFileArgs args, FileListener fl) {
        if (TextUtils.isEmpty(args.getUrl())) {
            fl.onDownloaded(args);
        } else {
            createDownloadTask(fl).executeOnExecutor(ExecutorPools.poolExecutor, new RemoteFileArgs[]{args});
        }
    }
}
