/*
 * Downloads video files into a directory the subclass chooses, with at most one transfer per url
 * at a time, and reports each outcome to every callback registered for that url. download() stores
 * or chains the callback in callbacks, and only a url absent from pendingUrls reaches
 * startDownload(). The VideoDownloadListener built there posts the result through
 * ThreadHelper.post, and its handler invokes the callback before removing it and the pending mark.
 * getFile() and isDownloaded() resolve the same directory-plus-url path that downloads write to.
 */
package app.download;

import android.text.TextUtils;
import android.util.Log;

import com.daltador.alive.download.DownloadVideoManager;

import app.logging.EventLogger;
import app.logging.EventReporter;
import app.util.ThreadHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * des:视频下载工具类
 */
public abstract class BaseVideoDownloadHelper {
    private String TAG = "BaseDownloadResourceHelper";
    protected HashMap callbacks = new HashMap();
    protected List pendingUrls = new ArrayList();

    public interface VideoDownloadCallback {
        void prepared(File file);

        void onFail();
    }


    public void download(String url, String resourceUrl, VideoDownloadCallback callback) {
        if (callbacks == null) {
            callbacks = new HashMap();
        }
        if (pendingUrls == null) {
            pendingUrls = new ArrayList();
        }
        // The callback is stored before the pending check; a repeat call for an in-flight url
        // is chained with the earlier callback so both are notified.
        Object previous = callbacks.get(url);
        // Chaining needs url to be in flight, a stored callback, and a different instance. Passing
        // the same callback twice stores it once, so it is not notified twice. The earlier
        // callback always runs first.
        if (pendingUrls.contains(url) && previous instanceof VideoDownloadCallback && previous != callback) {
            final VideoDownloadCallback earlier = (VideoDownloadCallback) previous;
            final VideoDownloadCallback later = callback;
            callback = new VideoDownloadCallback() {
                @Override
                public void prepared(File file) {
                    earlier.prepared(file);
                    later.prepared(file);
                }

                @Override
                public void onFail() {
                    earlier.onFail();
                    later.onFail();
                }
            };
        }
        // Outside that case the new callback replaces any earlier one. It is kept even when
        // shouldDownload() returns false and nothing starts.
        callbacks.put(url, callback);
        if (!pendingUrls.contains(url) && shouldDownload()) {
            Log.i(TAG, "开始下载资源.." + url);
            pendingUrls.add(url);
            startDownload(url, resourceUrl, true);
        }
    }

    public File getFile(String url) {
        return new File(getDirectory(), url);
    }

    //判断是否已经下载过该视频
    public boolean isDownloaded(String url) {
        // A null or empty url returns false without touching the file system.
        if (TextUtils.isEmpty(url)) return false;
        File file = new File(getDirectory(), url);
        // Only existence is checked, so this also returns true while url is still in pendingUrls
        // if a file with that name is already present.
        return file.exists();
    }

    protected void startDownload(String url, String resourceUrl, boolean isForce) {
        // url names the target file under getDirectory() and is also the callback key; resourceUrl is
        // passed to DownloadVideoManager.
        VideoDownloadListener videoDownloadListener = new VideoDownloadListener(url, new File(getDirectory(), url));
        DownloadVideoManager.getInstance().startDownloadGiftVideo(resourceUrl, getDirectory().getAbsolutePath(),
                url, videoDownloadListener);
    }

    //得到存放下载视频的地址
    protected abstract File getDirectory();


    protected boolean shouldDownload() {
        return true;
    }

    private class VideoDownloadListener implements EventReporter {
        private File file;
        private String dir;

        /**
         * dir receives the url passed by startDownload(), which is the key into callbacks and
         * pendingUrls, not a directory path.
         */
        VideoDownloadListener(String path, File file) {
            this.dir = path;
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
         * A logInfo report from the manager is treated as a failed download.
         */
        @Override
        public void logInfo(String result) {
            Log.w("下载失败: ", "===" + result);
            postFailure();
        }

        /**
         * A logEvent report is treated as a completed download.
         */
        @Override
        public void logEvent(String event_name, String parameter_name, long count) {
            Log.w("下载成功: ", "==1111=" + event_name);
            postSuccess();
        }

        private void postFailure() {
            ThreadHelper.post(() ->
                    handleFailure());
        }

        /**
         * Removes the target file if present, then calls onFail on the stored callback and clears
         * dir from both collections, so the next download() for it starts a new transfer.
         */
        private void handleFailure() {
            if (file != null && file.exists()) {
                file.delete();
            }
            if (callbacks != null && callbacks.containsKey(dir)) {
                ((VideoDownloadCallback)callbacks.get(dir)).onFail();
                callbacks.remove(dir);
            }
            if (pendingUrls != null) {
                pendingUrls.remove(dir);
            }
        }

        private void postSuccess() {
            ThreadHelper.post(() ->
                    handleSuccess());
        }

        /**
         * prepared() receives a freshly built File for directory plus dir, which is the same path
         * as the listener's file field.
         */
        private void handleSuccess() {
            if (callbacks != null && callbacks.containsKey(dir)) {
                Log.i(TAG,"下载..22222");
                ((VideoDownloadCallback)callbacks.get(dir)).prepared(new File(getDirectory(), dir));
                callbacks.remove(dir);
            }
            if (pendingUrls != null) {
                Log.i(TAG,"下载..333");
                pendingUrls.remove(dir);
            }
        }
    }
}
