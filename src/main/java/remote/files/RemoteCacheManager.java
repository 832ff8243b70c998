/*
 * Tracks in-flight downloads in two nested request classes that share one downloader. FileRequests
 * maps each URL to the soft references of the listeners waiting on it. The first request for a URL
 * starts the download with FileRequests' own listener, which removes the entry and notifies the
 * waiting listeners that are still reachable. ImageRequests keeps its own map keyed by image URL
 * and shows the default image first. It then forwards to FileRequests with its own listener, so
 * image results pass through both maps.
 */
package remote.files;

import android.text.TextUtils;

import app.data.RemoteFileDownloader;
import com.daltador.alive.common.servers.central.FileImageListener;
import com.daltador.alive.common.servers.central.FileListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.common.servers.central.remote_files.RemoteImageArgs;
import com.daltador.alive.help_classes.LogHelper;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Coalesces concurrent file and image requests so that each URL is downloaded once
 * and every waiting listener is notified.
 */
public class RemoteCacheManager {
    private final FileRequests fileRequests = new FileRequests();
    private final ImageRequests imageRequests = new ImageRequests();
    private final RemoteFileDownloader downloader = new RemoteFileDownloader();

    public FileRequests getFileRequests() {
        return this.fileRequests;
    }

    public ImageRequests getImageRequests() {
        return this.imageRequests;
    }

    public class FileRequests {
        /**
         * Holds a URL key only while its download is in flight, and onDownloaded removes it.
         */
        private final Map pending = new HashMap();
        private final FileListener listener = new FileListener() {
            @Override
            public void onDownloaded(RemoteFileArgs remoteFileArgs) {
                // Results with an empty URL notify nobody, since requests with an empty URL never
                // enter pending.
                if (!TextUtils.isEmpty(remoteFileArgs.getUrl())) {
                    List waiting = (List)pending.remove(remoteFileArgs.getUrl());
                    if (waiting != null) {
                        for (SoftReference softReference : (List<SoftReference>) waiting) {
                                FileListener fileListener = (FileListener) softReference.get();
                                // Listeners that were only softly reachable may have been cleared,
                                // and cleared ones are skipped without notice.
                                if (fileListener != null) {
                                    fileListener.onDownloaded(remoteFileArgs);
                                }

                        }
                    }

                }
            }

            @Override
            public void onUploaded() {
                super.onUploaded();
            }
        };

        /**
         * The cases are checked in this order: empty URL answers at once, a pending URL joins the
         * waiting list, an existing file answers at once, and anything else starts a download.
         * Checking pending before hasFile makes a joiner wait for the in-flight download's
         * callback.
         */
        public void request(RemoteFileArgs remoteFileArgs, FileListener fileListener) {
            String url = remoteFileArgs.getUrl();
            if (TextUtils.isEmpty(url)) {
                fileListener.onDownloaded(remoteFileArgs);
                return;
            }
            else if (pending.containsKey(url)) {
                ((List) pending.get(url)).add(new SoftReference<FileListener>(fileListener));
            }
            else if (remoteFileArgs.hasFile()) {
                fileListener.onDownloaded(remoteFileArgs);
            }
            else {
                List listeners = new ArrayList();
                listeners.add(new SoftReference<FileListener>(fileListener));
                pending.put(url, listeners);
                // The manager's own listener is passed rather than the caller's, so completion
                // always goes through the pending map.
                downloader.ensureFileInstance(remoteFileArgs, listener);
            }
        }
    }

    public class ImageRequests {
        /**
         * Keyed by getImageUrl rather than getUrl, unlike FileRequests.
         */
        private final Map pending = new HashMap();
        private final FileListener listener = new FileListener() {
            @Override
            public void onDownloaded(RemoteFileArgs remoteFileArgs) {
                if (!TextUtils.isEmpty(remoteFileArgs.getUrl())) {
                    // The empty check uses getUrl, but the entry to remove is looked up by
                    // getImageUrl.
                    List<SoftReference> waiting = (List<SoftReference>)pending.remove(((RemoteImageArgs)remoteFileArgs).getImageUrl());
                    if (waiting != null) {
                        for (SoftReference softReference : waiting) {
                            FileListener fileListener = (FileListener) softReference.get();
                            if (fileListener != null) {
                                fileListener.onDownloaded(remoteFileArgs);
                            }

                        }
                    }

                }
            }
        };

        private void showDefault(FileListener fileListener) {
            // Only a FileImageListener receives onShowDefault, and other listeners get nothing
            // here.
            if (fileListener instanceof FileImageListener) {
                ((FileImageListener) fileListener).onShowDefault();
            }
        }

        public void request(RemoteImageArgs remoteImageArgs, FileListener fileListener) {
            String str;

            // A null listener is ignored, so no entry or download is created.
            if (fileListener == null) {
                return;
            }
            else if (TextUtils.isEmpty(remoteImageArgs.getUrl())) {
                // An empty URL only shows the default, and onDownloaded is never called for this
                // request.
                showDefault(fileListener);
            }
            else {
                str = remoteImageArgs.getImageUrl();
                // A scaled image that has a file but no pending request has that file deleted so
                // it is fetched again. Deletion errors are logged and the request goes on.
                if (remoteImageArgs.isScaled() && !pending.containsKey(str) && remoteImageArgs.hasFile()) {
                    try {
                        remoteImageArgs.getFile().delete();
                    }
                    catch (Exception ex) {
                        LogHelper.error(ex);
                    }
                }

                if (pending.containsKey(str)) {
                    ((List<SoftReference>) pending.get(str)).add(new SoftReference<>(fileListener));
                    // A joining listener sees the default image while the shared download runs.
                    showDefault(fileListener);
                }
                else {
                    List listeners = new ArrayList();
                    listeners.add(new SoftReference<>(fileListener));
                    pending.put(str, listeners);
                    showDefault(fileListener);
                    // If FileRequests answers synchronously, because of an empty URL or an
                    // existing file, the listener above fires before this call returns and clears
                    // the entry just added.
                    getFileRequests().request(remoteImageArgs, listener);
                }
            }
        }
    }
}
