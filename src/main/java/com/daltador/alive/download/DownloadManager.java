package com.daltador.alive.download;

import android.app.Application;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.logging.EventReporter;

import dh.b_2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tg.c_2;
import tg.e_2;
import tg.g_2;

import wg.a_2;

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
     * Holds at most one reporter per url; a later start call with a reporter replaces the earlier
     * one.
     */
    private ConcurrentHashMap<String, EventReporter> listeners = new ConcurrentHashMap<>();
    //   <downloadUrl,taskId>
    private ConcurrentHashMap<String,Integer> concurrentHashMap = new ConcurrentHashMap<>();

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * makes that thread-safe without locks.
     */
    private abstract static class InstanceHolder {
        private static DownloadManager instance = new DownloadManager();

        static DownloadManager get() {
            return instance;
        }
    }

    private DownloadManager() {
        // forward the download library's log output to Logcat
        ug.c_2.y(new ug.c_2.c_3() {
            @Override
            public void a(String tag, String msg) {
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
     * warning; with a null reporter it returns once the url is in concurrentHashMap. An empty url
     * or directory goes to logInfo; non-http(s) urls are dropped silently.
     */
    public void startDownloadGiftVideo(String resourceUrl, String directoryName, String fileName
            , EventReporter reporter) {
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
        // Catches a running task whose first start call had no reporter, since the listeners check
        // above then does not fire.
        if (concurrentHashMap.containsKey(resourceUrl)) return;
        c_2.a_2 builder = new c_2
                .a_2(resourceUrl, directoryName, fileName)
                .d(30)
                .b(false)
                .e(false)
                .f(1)
                ;
        // c(1) is applied here only from API 29; startOneStepDownload applies it on every level.
        if (Build.VERSION.SDK_INT >= 29) builder.c(1);
        c_2 task = builder.a();
        // The url stays in concurrentHashMap until the task ends in j; isDownloading and
        // pauseDownload read this entry.
        concurrentHashMap.put(resourceUrl,task.getId());
        task.j(listener4WithSpeed);
    }

    /**
     * Unlike startDownloadGiftVideo, this does not look for a running task with the same url. A
     * repeat call starts another task and overwrites the stored id for that url.
     */
    public void startAsynDownload(String url, String downloadPath, String fileName, EventReporter reporter) {
        if (TextUtils.isEmpty(url) ||
                TextUtils.isEmpty(downloadPath)) {
            if (reporter != null)
                reporter.logInfo(url);
            return;
        }
        if (!checkUrl(url)) return;
        c_2.a_2 builder = new c_2
                .a_2(url, downloadPath, fileName)
                .d(30)
                .e(false)
                ;
        if (Build.VERSION.SDK_INT >= 29) {
            builder.c(1);
        }
        c_2 task = builder.a();
        concurrentHashMap.put(url,task.getId());
        task.j(new b_2() {
            // Set in d and reused in q and j, so the percentages in q rely on d having run first.
            long totalSize;

            @Override
            public void r(@NonNull c_2 task) {
            }

            @Override
            public void d(@NonNull c_2 task, @NonNull vg.b_2 info, boolean fromBreakpoint, eh.b_2.b_3 model) {
                Log.i(TAG, "infoReady" + info.j() + " offsize =" + info.k());
                totalSize = info.j();
                long offsetSize = info.k();
                if (reporter != null) {
                    // Resume progress example: an offset of 5,000 out of 20,000 bytes gives
                    // 5000*100/20000 = 25 percent.
                    reporter.logProgress(task.f(), (int) (offsetSize * 100 / totalSize),
                            totalSize, offsetSize);
                }

            }

            @Override
            public void p(@NonNull c_2 task, int blockIndex, int contentLength, @NonNull Map<String, List<String>> requestHeaderFields) {
            }

            @Override
            public void q(@NonNull c_2 task, long currentOffset, @NonNull g_2 taskSpeed) {
                Log.i(TAG, "progress ==currentOffset =" + currentOffset + ";taskSpeed =" + taskSpeed);
                if (reporter != null)
                    reporter.logProgress(task.f(), (int) (currentOffset * 100 / totalSize),
                            totalSize, currentOffset
                    );
            }

            @Override
            public void n(@NonNull c_2 task, int blockIndex, vg.a_2 info, @NonNull g_2 taskSpeed) {

            }

            @Override
            public void g(c_2 task, int blockIndex, Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void i(c_2 task, int blockIndex, long currentOffset, g_2 taskSpeed) {

            }

            @Override
            public void j(c_2 task, @NonNull a_2 cause, Exception realCause, g_2 taskSpeed) {
                // Success needs both a COMPLETED cause and a non-null file; every other ending
                // goes to logInfo and logError.
                if (task.l() != null && cause == a_2.COMPLETED) {
                    if (reporter != null)
                        reporter.logEvent(task.f(), task.l().getAbsolutePath(), totalSize);
                    // The entry is removed on both paths so the url can be downloaded again.
                    concurrentHashMap.remove(task.f());
                    return;
                }
                if (reporter != null) {
                    reporter.logInfo(task.f());
                    reporter.logError(realCause);
                }
                concurrentHashMap.remove(task.f());
            }
        });
    }

    public void startSyncDownload(String resourceUrl, String directoryName, String fileName
            , EventReporter reporter) {
        if (TextUtils.isEmpty(resourceUrl) || TextUtils.isEmpty(directoryName)) {
            if (reporter != null) reporter.logInfo(resourceUrl);
            return;
        }
        if (!checkUrl(resourceUrl)) return;
        c_2.a_2 builder = new c_2
                .a_2(resourceUrl, directoryName, fileName)
                .d(30)
                .b(false)
                .e(false)

                ;
        if (Build.VERSION.SDK_INT >= 29) builder.c(1);
        c_2 task = builder.a();
        concurrentHashMap.put(resourceUrl,task.getId());
        task.j(new b_2() {
            long totalSize;
            long startTime;

            @Override
            public void r(@NonNull c_2 task) {
                startTime = SystemClock.uptimeMillis();
            }

            @Override
            public void d(@NonNull c_2 task, @NonNull vg.b_2 info, boolean fromBreakpoint, eh.b_2.b_3 model) {
                Log.i(TAG, "infoReady" + info.j() + " offsize =" + info.k());
                totalSize = info.j();
                long offsetSize = info.k();
                if (reporter != null) {
                    reporter.logProgress(task.f(), (int) (offsetSize * 100 / totalSize),
                            totalSize, offsetSize);
                }

            }

            @Override
            public void p(@NonNull c_2 task, int blockIndex, int contentLength, @NonNull Map<String, List<String>> requestHeaderFields) {
            }

            @Override
            public void q(@NonNull c_2 task, long currentOffset, @NonNull g_2 taskSpeed) {
                Log.i(TAG, "progress ==currentOffset =" + currentOffset + ";taskSpeed =" + taskSpeed);
                // Clamped so an offset beyond the length from d never shows over 100; 21,000 of
                // 20,000 bytes gives 105, reported as 100.
                if (reporter != null)
                    reporter.logProgress(task.f(), (int) (currentOffset * 100 / totalSize >= 100 ? 100 :
                                    currentOffset * 100 / totalSize),
                            totalSize, currentOffset
                    );
            }

            @Override
            public void n(@NonNull c_2 task, int blockIndex, vg.a_2 info, @NonNull g_2 taskSpeed) {

            }

            @Override
            public void g(c_2 task, int blockIndex, Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void i(c_2 task, int blockIndex, long currentOffset, g_2 taskSpeed) {

            }

            @Override
            public void j(c_2 task, @NonNull a_2 cause, Exception realCause, g_2 taskSpeed) {
                if (task.l() != null && cause == a_2.COMPLETED) {
                    if (reporter != null)
                        reporter.logEvent(task.f(), task.l().getAbsolutePath(), totalSize);
                    concurrentHashMap.remove(task.f());
                    return;
                }
                if (reporter != null) {
                    reporter.logInfo(task.f());
                    reporter.logError(realCause);
                }
                concurrentHashMap.remove(task.f());
            }
        });
    }
    public void startOneStepDownload(String resourceUrl, String directoryName, String fileName
            , EventReporter reporter) {
        if (TextUtils.isEmpty(resourceUrl) || TextUtils.isEmpty(directoryName)) {
            if (reporter != null) reporter.logInfo(resourceUrl);
            return;
        }
        if (!checkUrl(resourceUrl)) return;
        c_2.a_2 builder = new c_2
                .a_2(resourceUrl, directoryName, fileName)
                .d(30)
                .b(false)
                .e(false)

                ;
        // Applied regardless of API level, unlike the other start methods.
        builder.c(1);
        c_2 task =  builder.a();;
        concurrentHashMap.put(resourceUrl,task.getId());
        // Started with task.k, as in startNoCDNDownload; the other start methods use task.j.
        task.k(new b_2() {
            long totalSize;
            long startTime;

            @Override
            public void r(@NonNull c_2 task) {
                startTime = SystemClock.uptimeMillis();
            }

            @Override
            public void d(@NonNull c_2 task, @NonNull vg.b_2 info, boolean fromBreakpoint, eh.b_2.b_3 model) {
                Log.i(TAG, "infoReady" + info.j() + " offsize =" + info.k());
                totalSize = info.j();
                long offsetSize = info.k();
                if (reporter != null) {
                    reporter.logProgress(task.f(), (int) (offsetSize * 100 / totalSize),
                            totalSize, offsetSize);
                }

            }

            @Override
            public void p(@NonNull c_2 task, int blockIndex, int contentLength, @NonNull Map<String, List<String>> requestHeaderFields) {
            }

            @Override
            public void q(@NonNull c_2 task, long currentOffset, @NonNull g_2 taskSpeed) {
                Log.i(TAG, "progress ==currentOffset =" + currentOffset + ";taskSpeed =" + taskSpeed);
                if (reporter != null)
                    reporter.logProgress(task.f(), (int) (currentOffset * 100 / totalSize >= 100 ? 100 :
                                    currentOffset * 100 / totalSize),
                            totalSize, currentOffset
                    );
            }

            @Override
            public void n(@NonNull c_2 task, int blockIndex, vg.a_2 info, @NonNull g_2 taskSpeed) {

            }

            @Override
            public void g(c_2 task, int blockIndex, Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void i(c_2 task, int blockIndex, long currentOffset, g_2 taskSpeed) {

            }

            @Override
            public void j(c_2 task, @NonNull a_2 cause, Exception realCause, g_2 taskSpeed) {
                if (task.l() != null && cause == a_2.COMPLETED) {
                    if (reporter != null)
                        reporter.logEvent(task.f(), task.l().getAbsolutePath(), totalSize);
                    concurrentHashMap.remove(task.f());
                    return;
                }
                if (reporter != null) {
                    reporter.logInfo(task.f());
                    reporter.logError(realCause);
                }
                concurrentHashMap.remove(task.f());
            }
        });
    }
    /**
     * Same one-task-per-url rules as startDownloadGiftVideo. The builder differs only in b(true),
     * and the task starts through task.k.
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
        if (concurrentHashMap.containsKey(resourceUrl)) return;
        c_2.a_2 builder = new c_2
                .a_2(resourceUrl, directoryName, fileName)
                .d(30)
                .b(true)
                .e(false)
                ;
        if (Build.VERSION.SDK_INT >= 29) builder.c(1);
        c_2 task = builder.a();
        concurrentHashMap.put(resourceUrl,task.getId());
        task.k(listener4WithSpeed);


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
     * stays in concurrentHashMap.
     */
    public void removeListener(String url) {
        listeners.remove(url);
    }

    /**
     * Shared listener that forwards task events to the callback registered for the task's url.
     */
    private b_2 listener4WithSpeed = new b_2() {
        @Override
        public void r(@NonNull c_2 task) {

        }

        @Override
        public void d(@NonNull c_2 task, @NonNull vg.b_2 info, boolean fromBreakpoint, eh.b_2.b_3 model) {
            // Looked up on every callback rather than captured, so a reporter swapped in by a
            // later start call receives the remaining events.
            EventReporter reporter = listeners.get(task.f());
            if (reporter != null) {
                long totalSize = info.j();
                reporter.logDuration(task.f(), totalSize);
            }
        }

        @Override
        public void p(@NonNull c_2 task, int blockIndex, int contentLength, @NonNull Map<String, List<String>> requestHeaderFields) {

        }

        @Override
        public void q(@NonNull c_2 task, long currentOffset, @NonNull g_2 taskSpeed) {
            EventReporter reporter = listeners.get(task.f());
            if (reporter != null) {
                // With no length available, the divisor is Long.MAX_VALUE, so the percentage comes
                // out as 0.
                long totalLength =task.p()  ==null? Long.MAX_VALUE:task.p().j();
                Log.i(TAG, "progress =" + currentOffset);
                reporter.logProgress(task.f(), (int) (currentOffset * 100 / totalLength),
                        totalLength, currentOffset
                );

            }
        }

        @Override
        public void n(@NonNull c_2 task, int blockIndex, vg.a_2 info, @NonNull g_2 taskSpeed) {

        }

        @Override
        public void g(c_2 task, int blockIndex, Map<String, List<String>> requestHeaderFields) {

        }

        @Override
        public void i(c_2 task, int blockIndex, long currentOffset, g_2 taskSpeed) {

        }

        @Override
        public void j(c_2 task, @NonNull a_2 cause, Exception realCause, g_2 taskSpeed) {
            // Removing here lets a later start call for the same url register a new reporter
            // instead of being treated as a repeat.
            EventReporter reporter = listeners.remove(task.f());
            if (task.l()!=null&&cause == a_2.COMPLETED) {
                long totalLength =task.p()  ==null? Long.MAX_VALUE:task.p().j();
                if (reporter != null)
                    reporter.logEvent(task.f(), task.l().getAbsolutePath(), totalLength);
                concurrentHashMap.remove(task.f());
                return;
            }
            // Failures here reach only logInfo; realCause is not passed to the reporter.
            if (reporter != null)
                reporter.logInfo(task.f());
            concurrentHashMap.remove(task.f());
        }
    };

    public void init(Application application) {
        e_2.k(new e_2.a_2(application).a());
        yg.b_2.w(100);
    }

    public boolean isDownloading(String resourceUrl) {
        if (TextUtils.isEmpty(resourceUrl)) return false;
        return concurrentHashMap.containsKey(resourceUrl);
    }

    public void pauseAllDownload() {
        e_2.l().e().b();
    }

    public void pauseDownload(String resourceUrl) {
        if (TextUtils.isEmpty(resourceUrl)) return;
       Integer taskId =  concurrentHashMap.get(resourceUrl);
       if (taskId == null) return;
       // Removed before pausing, so isDownloading turns false at once and a later start call can
       // begin a new task for this url.
       concurrentHashMap.remove(resourceUrl);
        e_2.l().e().a(taskId);
    }

    /**
     * ConcurrentHashMap.contains checks values, not keys, so this asks whether any url currently
     * maps to taskId.
     */
    public boolean isDownloadByTaskId(int taskId) {return concurrentHashMap.contains(taskId);}
}
