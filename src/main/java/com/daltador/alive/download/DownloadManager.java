/*
 * A singleton built on the OkDownload library that starts file downloads, tracks which urls have a
 * running task, and passes progress and results to EventReporter callbacks. init must run first to
 * install the OkDownload singleton. Each start method then checks the url and directory, builds a
 * DownloadTask, and stores its id in taskIdsByUrl before handing the task to the library.
 * startDownloadGiftVideo and startNoCDNDownload keep one reporter per url in listeners and route
 * events through the shared listener4WithSpeed; the other start methods capture the reporter in a
 * listener of their own. A url leaves taskIdsByUrl when its listener sees taskEnd or when
 * pauseDownload cancels it, and isDownloading and isDownloadByTaskId read that map.
 */
package com.daltador.alive.download;

import android.app.Application;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.logging.EventReporter;

import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.SpeedCalculator;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

/**
 * 下载管理器
 */
@Keep
public class DownloadManager {
    public static final String TAG = "DownloadManager";
    public static String ZIP_SUFFIX = ".zip";
    public static String PNG_SUFFIX = ".png";
    private static final String DOWNLOAD_FAIL = "download_fail";
    /**
     * Url to reporter, written by startDownloadGiftVideo and startNoCDNDownload and read on every
     * event by listener4WithSpeed. Reporters captured by the other start methods never appear
     * here.
     */
    private ConcurrentHashMap<String, EventReporter> listeners = new ConcurrentHashMap<>();
    //   <downloadUrl,taskId>
    private ConcurrentHashMap<String,Integer> taskIdsByUrl = new ConcurrentHashMap<>();

    /**
     * The holder class is initialised, and the instance created, only on the first get call. The
     * JVM's class-initialisation rules make that creation happen exactly once even across threads.
     */
    private abstract static class InstanceHolder {
        private static DownloadManager instance = new DownloadManager();

        static DownloadManager get() {
            return instance;
        }
    }

    private DownloadManager() {
        // forward the download library's log output to Logcat
        Util.setLogger(new Util.EmptyLogger() {
            @Override
            public void w(String tag, String msg) {
                Log.w(tag, msg);
            }

            @Override
            public void d(String tag, String msg) {
                Log.d(tag, msg);
            }
        });
    }

    public static DownloadManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * At most one task per url. A repeat call with a reporter swaps in the new reporter and logs a
     * warning; with a null reporter it returns once the url is in taskIdsByUrl. An empty url
     * or directory goes to logInfo; non-http(s) urls are dropped silently.
     */
    public void startDownloadGiftVideo(String resourceUrl, String directoryName, String fileName
            , EventReporter reporter) {
        // Each of these checks returns before anything is stored, so a rejected call leaves both
        // maps unchanged.
        if (TextUtils.isEmpty(resourceUrl) || TextUtils.isEmpty(directoryName)) {
            if (reporter != null) reporter.logInfo(resourceUrl);
            return;
        }
        if (!checkUrl(resourceUrl)) return;
        // a callback is already registered for this url: replace it instead of starting again
        if (listeners.get(resourceUrl) != null && reporter != null) {
            listeners.put(resourceUrl, reporter);
            reporter.logWarning(resourceUrl);
            return;
        }
        if (reporter != null)
            listeners.put(resourceUrl, reporter);
        if (taskIdsByUrl.containsKey(resourceUrl)) return;
        // Callbacks are not posted to the UI thread, so the reporter runs on the library's worker
        // thread. Progress is throttled to at most one callback every 30 ms. With
        // passIfAlreadyCompleted false, an existing finished file is downloaded again instead of
        // being reported as done at once.
        DownloadTask.Builder builder = new DownloadTask.Builder(resourceUrl, directoryName, fileName)
                .setMinIntervalMillisCallbackProcess(30)
                .setAutoCallbackToUIThread(false)
                .setPassIfAlreadyCompleted(false)
                .setPriority(1)
                ;
        // On Android 10 (API 29) and above the download uses a single connection; below that the
        // library chooses how many blocks to split into.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) builder.setConnectionCount(1);
        DownloadTask task = builder.build();
        // The url stays in taskIdsByUrl until the task ends in j; isDownloading and
        // pauseDownload read this entry.
        taskIdsByUrl.put(resourceUrl,task.getId());
        // The shared listener resolves the reporter by url at each event, so a reporter swapped in
        // by a later call receives the rest of this task's callbacks.
        task.enqueue(listener4WithSpeed);
    }

    /**
     * Has no duplicate check: each call builds a new task and overwrites the url's entry in
     * taskIdsByUrl with the newest id. The reporter is captured by the anonymous listener, not
     * stored in listeners, so removeListener has no effect on it. UI-thread delivery is left at
     * the library default.
     */
    public void startAsynDownload(String url, String downloadPath, String fileName, EventReporter reporter) {
        if (TextUtils.isEmpty(url) ||
                TextUtils.isEmpty(downloadPath)) {
            if (reporter != null)
                reporter.logInfo(url);
            return;
        }
        if (!checkUrl(url)) return;
        DownloadTask.Builder builder = new DownloadTask.Builder(url, downloadPath, fileName)
                .setMinIntervalMillisCallbackProcess(30)
                .setPassIfAlreadyCompleted(false)
                ;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder.setConnectionCount(1);
        }
        DownloadTask task = builder.build();
        taskIdsByUrl.put(url,task.getId());
        task.enqueue(new DownloadListener4WithSpeed() {
            // Set in infoReady and reused in progress and taskEnd, so the percentages in progress rely on infoReady having run first.
            long totalSize;

            @Override
            public void taskStart(@NonNull DownloadTask task) {
            }

            @Override
            public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                Log.i(TAG, "infoReady" + info.getTotalLength() + " offsize =" + info.getTotalOffset());
                totalSize = info.getTotalLength();
                long offsetSize = info.getTotalOffset();
                if (reporter != null) {
                    // Percent is offset*100/total in long arithmetic, truncated. For example,
                    // 2,500,000 of 10,000,000 bytes gives 25, and an unknown or zero total reports
                    // 0.
                    reporter.logProgress(task.getUrl(), (int) (totalSize > 0 ? offsetSize * 100 / totalSize : 0),
                            totalSize, offsetSize);
                }

            }

            @Override
            public void connectEnd(@NonNull DownloadTask task, int blockIndex, int contentLength, @NonNull Map<String, List<String>> requestHeaderFields) {
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
                Log.i(TAG, "progress ==currentOffset =" + currentOffset + ";taskSpeed =" + taskSpeed);
                if (reporter != null)
                    reporter.logProgress(task.getUrl(), (int) (totalSize > 0 ? currentOffset * 100 / totalSize : 0),
                            totalSize, currentOffset
                    );
            }

            @Override
            public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator taskSpeed) {

            }

            @Override
            public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void progressBlock(DownloadTask task, int blockIndex, long currentOffset, SpeedCalculator taskSpeed) {

            }

            @Override
            public void taskEnd(DownloadTask task, @NonNull EndCause cause, Exception realCause, SpeedCalculator taskSpeed) {
                // A completed task with a file reports its absolute path and the length seen in
                // infoReady. Every other end, including cancellation, goes to logInfo plus
                // logError with the library's cause. Both paths drop the url from taskIdsByUrl.
                if (task.getFile() != null && cause == EndCause.COMPLETED) {
                    if (reporter != null)
                        reporter.logEvent(task.getUrl(), task.getFile().getAbsolutePath(), totalSize);
                    taskIdsByUrl.remove(task.getUrl());
                    return;
                }
                if (reporter != null) {
                    reporter.logInfo(task.getUrl());
                    reporter.logError(realCause);
                }
                taskIdsByUrl.remove(task.getUrl());
            }
        });
    }

    /**
     * Despite its name, it queues the task with enqueue just like startAsynDownload and returns at
     * once. It differs in keeping callbacks off the UI thread and capping reported progress at
     * 100.
     */
    public void startSyncDownload(String resourceUrl, String directoryName, String fileName
            , EventReporter reporter) {
        if (TextUtils.isEmpty(resourceUrl) || TextUtils.isEmpty(directoryName)) {
            if (reporter != null) reporter.logInfo(resourceUrl);
            return;
        }
        if (!checkUrl(resourceUrl)) return;
        DownloadTask.Builder builder = new DownloadTask.Builder(resourceUrl, directoryName, fileName)
                .setMinIntervalMillisCallbackProcess(30)
                .setAutoCallbackToUIThread(false)
                .setPassIfAlreadyCompleted(false)

                ;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) builder.setConnectionCount(1);
        DownloadTask task = builder.build();
        taskIdsByUrl.put(resourceUrl,task.getId());
        task.enqueue(new DownloadListener4WithSpeed() {
            long totalSize;
            long startTime;

            @Override
            public void taskStart(@NonNull DownloadTask task) {
                // Uses uptimeMillis, a monotonic clock that pauses in deep sleep.
                startTime = SystemClock.uptimeMillis();
            }

            @Override
            public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                Log.i(TAG, "infoReady" + info.getTotalLength() + " offsize =" + info.getTotalOffset());
                totalSize = info.getTotalLength();
                long offsetSize = info.getTotalOffset();
                if (reporter != null) {
                    reporter.logProgress(task.getUrl(), (int) (totalSize > 0 ? offsetSize * 100 / totalSize : 0),
                            totalSize, offsetSize);
                }

            }

            @Override
            public void connectEnd(@NonNull DownloadTask task, int blockIndex, int contentLength, @NonNull Map<String, List<String>> requestHeaderFields) {
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
                Log.i(TAG, "progress ==currentOffset =" + currentOffset + ";taskSpeed =" + taskSpeed);
                // The nested ternary first maps an unknown total to 0 and then caps the value. For
                // example, 10,500,000 of 10,000,000 bytes gives 105, which is reported as 100.
                if (reporter != null)
                    reporter.logProgress(task.getUrl(), (int) (totalSize <= 0 ? 0 : currentOffset * 100 / totalSize >= 100 ? 100 :
                                    currentOffset * 100 / totalSize),
                            totalSize, currentOffset
                    );
            }

            @Override
            public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator taskSpeed) {

            }

            @Override
            public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void progressBlock(DownloadTask task, int blockIndex, long currentOffset, SpeedCalculator taskSpeed) {

            }

            @Override
            public void taskEnd(DownloadTask task, @NonNull EndCause cause, Exception realCause, SpeedCalculator taskSpeed) {
                if (task.getFile() != null && cause == EndCause.COMPLETED) {
                    if (reporter != null)
                        reporter.logEvent(task.getUrl(), task.getFile().getAbsolutePath(), totalSize);
                    taskIdsByUrl.remove(task.getUrl());
                    return;
                }
                if (reporter != null) {
                    reporter.logInfo(task.getUrl());
                    reporter.logError(realCause);
                }
                taskIdsByUrl.remove(task.getUrl());
            }
        });
    }
    /**
     * Always forces a single connection whatever the Android version. There is no duplicate check,
     * and the reporter is captured by the listener rather than registered in listeners.
     */
    public void startOneStepDownload(String resourceUrl, String directoryName, String fileName
            , EventReporter reporter) {
        if (TextUtils.isEmpty(resourceUrl) || TextUtils.isEmpty(directoryName)) {
            if (reporter != null) reporter.logInfo(resourceUrl);
            return;
        }
        if (!checkUrl(resourceUrl)) return;
        DownloadTask.Builder builder = new DownloadTask.Builder(resourceUrl, directoryName, fileName)
                .setMinIntervalMillisCallbackProcess(30)
                .setAutoCallbackToUIThread(false)
                .setPassIfAlreadyCompleted(false)

                ;
        builder.setConnectionCount(1);
        DownloadTask task =  builder.build();;
        // The entry is written before execute, so isDownloading sees the url while the download
        // runs. execute runs the task on the calling thread and returns only after taskEnd.
        taskIdsByUrl.put(resourceUrl,task.getId());
        // Started with task.execute, as in startNoCDNDownload; the other start methods use task.enqueue.
        task.execute(new DownloadListener4WithSpeed() {
            long totalSize;
            long startTime;

            @Override
            public void taskStart(@NonNull DownloadTask task) {
                startTime = SystemClock.uptimeMillis();
            }

            @Override
            public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                Log.i(TAG, "infoReady" + info.getTotalLength() + " offsize =" + info.getTotalOffset());
                totalSize = info.getTotalLength();
                long offsetSize = info.getTotalOffset();
                if (reporter != null) {
                    reporter.logProgress(task.getUrl(), (int) (totalSize > 0 ? offsetSize * 100 / totalSize : 0),
                            totalSize, offsetSize);
                }

            }

            @Override
            public void connectEnd(@NonNull DownloadTask task, int blockIndex, int contentLength, @NonNull Map<String, List<String>> requestHeaderFields) {
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
                Log.i(TAG, "progress ==currentOffset =" + currentOffset + ";taskSpeed =" + taskSpeed);
                if (reporter != null)
                    reporter.logProgress(task.getUrl(), (int) (totalSize <= 0 ? 0 : currentOffset * 100 / totalSize >= 100 ? 100 :
                                    currentOffset * 100 / totalSize),
                            totalSize, currentOffset
                    );
            }

            @Override
            public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator taskSpeed) {

            }

            @Override
            public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void progressBlock(DownloadTask task, int blockIndex, long currentOffset, SpeedCalculator taskSpeed) {

            }

            @Override
            public void taskEnd(DownloadTask task, @NonNull EndCause cause, Exception realCause, SpeedCalculator taskSpeed) {
                // Reports success with the length recorded in infoReady, which stays 0 if
                // infoReady never ran.
                if (task.getFile() != null && cause == EndCause.COMPLETED) {
                    if (reporter != null)
                        reporter.logEvent(task.getUrl(), task.getFile().getAbsolutePath(), totalSize);
                    taskIdsByUrl.remove(task.getUrl());
                    return;
                }
                if (reporter != null) {
                    reporter.logInfo(task.getUrl());
                    reporter.logError(realCause);
                }
                taskIdsByUrl.remove(task.getUrl());
            }
        });
    }
    /**
     * Has the same per-url reporter handling as startDownloadGiftVideo. The task runs through
     * execute on the caller's thread, with library callbacks set to be posted to the UI thread.
     */
    public void startNoCDNDownload(String resourceUrl, String directoryName, String fileName, EventReporter reporter) {
        if (TextUtils.isEmpty(resourceUrl) || TextUtils.isEmpty(directoryName)) {
            if (reporter != null) reporter.logInfo(resourceUrl);
            return;
        }
        if (!checkUrl(resourceUrl)) return;
        // a callback is already registered for this url: replace it instead of starting again
        if (listeners.get(resourceUrl) != null && reporter != null) {
            listeners.put(resourceUrl, reporter);
            reporter.logWarning(resourceUrl);
            return;
        }
        if (reporter != null)
            listeners.put(resourceUrl, reporter);
        if (taskIdsByUrl.containsKey(resourceUrl)) return;
        DownloadTask.Builder builder = new DownloadTask.Builder(resourceUrl, directoryName, fileName)
                .setMinIntervalMillisCallbackProcess(30)
                .setAutoCallbackToUIThread(true)
                .setPassIfAlreadyCompleted(false)
                ;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) builder.setConnectionCount(1);
        DownloadTask task = builder.build();
        taskIdsByUrl.put(resourceUrl,task.getId());
        // Events go to the shared listener, which removes this url's reporter from listeners at
        // taskEnd, so a later call for the same url starts a new task.
        task.execute(listener4WithSpeed);


    }

    private boolean checkUrl(String url) {
        if (url.startsWith("https://") || url.startsWith("http://") || url.startsWith("HTTPS://")
                || url.startsWith("HTTP://")) {
            return true;
        }
        return false;
    }

    /**
     * Dropping the reporter stops further callbacks for that url, but the task keeps running and
     * stays in taskIdsByUrl.
     */
    public void removeListener(String url) {
        listeners.remove(url);
    }

    /**
     * Shared listener that forwards task events to the callback registered for the task's url.
     */
    private DownloadListener4WithSpeed listener4WithSpeed = new DownloadListener4WithSpeed() {
        @Override
        public void taskStart(@NonNull DownloadTask task) {

        }

        @Override
        public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {
            // The reporter is looked up at the moment of the event, so one swapped in after the
            // task started still receives it, and one removed earlier gets nothing.
            EventReporter reporter = listeners.get(task.getUrl());
            if (reporter != null) {
                long totalSize = info.getTotalLength();
                // Only the total length is forwarded here, through logDuration; no progress is
                // reported at this stage.
                reporter.logDuration(task.getUrl(), totalSize);
            }
        }

        @Override
        public void connectEnd(@NonNull DownloadTask task, int blockIndex, int contentLength, @NonNull Map<String, List<String>> requestHeaderFields) {

        }

        @Override
        public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
            EventReporter reporter = listeners.get(task.getUrl());
            if (reporter != null) {
                // With no length available, the divisor is Long.MAX_VALUE, so the percentage comes
                // out as 0; a length of 0 reports 0 as well.
                long totalLength =task.getInfo()  ==null? Long.MAX_VALUE:task.getInfo().getTotalLength();
                Log.i(TAG, "progress =" + currentOffset);
                reporter.logProgress(task.getUrl(), (int) (totalLength > 0 ? currentOffset * 100 / totalLength : 0),
                        totalLength, currentOffset
                );

            }
        }

        @Override
        public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator taskSpeed) {

        }

        @Override
        public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {

        }

        @Override
        public void progressBlock(DownloadTask task, int blockIndex, long currentOffset, SpeedCalculator taskSpeed) {

        }

        @Override
        public void taskEnd(DownloadTask task, @NonNull EndCause cause, Exception realCause, SpeedCalculator taskSpeed) {
            // Removing the reporter rather than reading it clears the url from listeners, so each
            // registered reporter gets at most one end callback. A later start for the url
            // registers again.
            EventReporter reporter = listeners.remove(task.getUrl());
            if (task.getFile()!=null&&cause == EndCause.COMPLETED) {
                // Uses the task's breakpoint info for the length; with no info the reported length
                // is Long.MAX_VALUE.
                long totalLength =task.getInfo()  ==null? Long.MAX_VALUE:task.getInfo().getTotalLength();
                if (reporter != null)
                    reporter.logEvent(task.getUrl(), task.getFile().getAbsolutePath(), totalLength);
                taskIdsByUrl.remove(task.getUrl());
                return;
            }
            // Failures here reach only logInfo; unlike the per-call listeners, the shared listener
            // never calls logError.
            if (reporter != null)
                reporter.logInfo(task.getUrl());
            taskIdsByUrl.remove(task.getUrl());
        }
    };

    /**
     * Installs an OkDownload singleton built from the application context and raises the
     * dispatcher's limit on parallel running tasks to 100. Call it before any start, pause or
     * cancel method, since those go through the library's global instance.
     */
    public void init(Application application) {
        OkDownload.setSingletonInstance(new OkDownload.Builder(application).build());
        DownloadDispatcher.setMaxParallelRunningCount(100);
    }

    /**
     * True from the moment a start method records the task until its taskEnd or a pauseDownload
     * removes the url; empty or null urls give false.
     */
    public boolean isDownloading(String resourceUrl) {
        if (TextUtils.isEmpty(resourceUrl)) return false;
        return taskIdsByUrl.containsKey(resourceUrl);
    }

    /**
     * Cancels every task in the library's dispatcher, including ones not started by this class.
     * taskIdsByUrl is not touched here; entries are cleared only as each listener's taskEnd runs.
     */
    public void pauseAllDownload() {
        OkDownload.with().downloadDispatcher().cancelAll();
    }

    /**
     * Cancels the task rather than pausing it. The map entry is removed before cancel, so
     * isDownloading returns false at once even if taskEnd arrives later. An unknown url does
     * nothing.
     */
    public void pauseDownload(String resourceUrl) {
        if (TextUtils.isEmpty(resourceUrl)) return;
       Integer taskId =  taskIdsByUrl.get(resourceUrl);
       if (taskId == null) return;
       taskIdsByUrl.remove(resourceUrl);
        OkDownload.with().downloadDispatcher().cancel(taskId);
    }

    /**
     * ConcurrentHashMap.contains checks values, not keys, so this scans every url's task id and is
     * true if any url maps to taskId.
     */
    public boolean isDownloadByTaskId(int taskId) {return taskIdsByUrl.contains(taskId);}
}
