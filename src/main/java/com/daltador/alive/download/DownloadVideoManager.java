/*
 * Wraps the OkDownload library to fetch a url into a file and forward progress, completion and
 * failure to an EventReporter. init installs the OkDownload singleton. Each start method validates
 * the url and target, builds a DownloadTask, records its id in taskIds under the url, and gives it
 * a listener whose taskEnd removes that entry. startDownloadGiftVideo shares one listener that
 * looks up its reporter in listeners by url, while the other start methods give each task its own
 * listener bound to the reporter passed in. pauseDownload finds a task only through taskIds, so it
 * can cancel only tasks still recorded there.
 */
package com.daltador.alive.download;

import android.app.Application;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import app.logging.EventReporter;

import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.SpeedCalculator;

import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

import com.liulishuo.okdownload.core.cause.EndCause;

import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;

/**
 * The single instance is reached through getInstance; the constructor is private.
 */
@Keep
public class DownloadVideoManager {
    public static final String TAG = "DownloadVideoManager";
    private static final String DOWNLOAD_FAIL = "download_fail";
    public static String PNG_SUFFIX = ".png";
    public static String ZIP_SUFFIX = ".zip";

    /**
     * Shared by every task started through startDownloadGiftVideo. It keeps no per-task state and
     * looks up the reporter in listeners by task url on each callback, so replacing or removing
     * that map entry takes effect at the next callback.
     */
    private DownloadListener4WithSpeed listener4WithSpeed= new DownloadListener4WithSpeed() {
        @Override
        public void taskStart(DownloadTask task) {

        }

        @Override
        public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromProceed, Listener4SpeedAssistExtend.Listener4SpeedModel progressSnapshot) {
            // Reports the total length once the download info is known; with no reporter
            // registered for the url the callback does nothing.
            EventReporter reporter=listeners.get(task.getUrl());
            if(reporter!=null) {
                long total = info.getTotalLength();
                reporter.logDuration(task.getUrl(),total);
            }
        }

        @Override
        public void progress(DownloadTask task, long currentOffset, SpeedCalculator speed) {
            EventReporter reporter=listeners.get(task.getUrl());
            if(reporter!=null){
                // Long.MAX_VALUE is used when the task has no info yet, which makes the percentage
                // 0 for any ordinary offset: 1,000,000 * 100 / Long.MAX_VALUE = 0.
                long total=task.getInfo()==null?Long.MAX_VALUE:task.getInfo().getTotalLength();
                Log.i(TAG,"progress 111="+currentOffset);
                // This is integer percentage, truncated toward zero, with no upper clamp in this
                // listener. For example, 2,500,000 * 100 / 10,000,000 = 25; a length of 0 gives 0.
                int progress= total>0 ? (int) (currentOffset*100/total) : 0;
                reporter.logProgress(task.getUrl(),progress,total,currentOffset);
            }
        }

        @Override
        public void blockEnd(DownloadTask task, int blockIndex, BlockInfo block, SpeedCalculator speed) {

        }

        @Override
        public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaders) {

        }

        @Override
        public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaders) {

        }

        @Override
        public void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset, SpeedCalculator blockSpeed) {

        }

        @Override
        public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, SpeedCalculator speed) {
            // remove both reads and unregisters the reporter, so it is dropped on every outcome,
            // success or not.
            EventReporter reporter=listeners.remove(task.getUrl());
            // Success needs both a file and EndCause.COMPLETED; any other outcome, a cancel
            // included, goes to logInfo without the exception.
            if(task.getFile()!=null && cause== EndCause.COMPLETED){
                // As in progress, the total passed to logEvent is Long.MAX_VALUE when the task has
                // no info.
                long total=task.getInfo()==null?Long.MAX_VALUE:task.getInfo().getTotalLength();
                if(reporter!=null){
                    reporter.logEvent(task.getUrl(),task.getFile().getAbsolutePath(),total);
                }
                taskIds.remove(task.getUrl());
            }else{
                if(reporter!=null){
                    reporter.logInfo(task.getUrl());
                }
            }
           // Runs on every outcome, so the url no longer maps to a task id and a later start for
           // it creates a new task.
           taskIds.remove(task.getUrl());


        }
    };

    /**
     * The instance lives in a nested class, so it is created when getInstance first runs, and
     * class initialization creates it only once even across threads.
     */
    private static abstract class InstanceHolder {
        private static DownloadVideoManager instance = new DownloadVideoManager();

        static DownloadVideoManager getInstance(){
            return instance;
        }
    }
    private boolean checkUrl(String url){
        if (!url.startsWith("https://")
                && !url.startsWith("http://")
                && !url.startsWith("HTTPS://")
                && !url.startsWith("HTTP://")
        ) {
            return false;
        }
        return true;
    }

    private DownloadVideoManager(){}

    public static DownloadVideoManager getInstance(){
        return InstanceHolder.getInstance();
    }

    /**
     * Maps a url to the reporter that listener4WithSpeed reports to. Only startDownloadGiftVideo
     * adds entries; removeListener and that listener's taskEnd remove them.
     */
    private ConcurrentHashMap<String,EventReporter> listeners=new ConcurrentHashMap<>();
    /**
     * Maps a url to the id of its OkDownload task, one id per url, so starting the same url again
     * replaces the earlier id. pauseDownload reads it, and startDownloadGiftVideo uses it to see
     * that a url already has a task.
     */
    private ConcurrentHashMap<String,Integer>  taskIds=new ConcurrentHashMap<>();

    /**
     * The pause methods read the OkDownload instance, which is set here, so this must run
     * before they are called. Concurrent tasks are capped at 100.
     */
    public void init(Application application){
        OkDownload.setSingletonInstance(new OkDownload
                .Builder(application)
                .build()
        );
        DownloadDispatcher.setMaxParallelRunningCount(100);
    }

    /**
     * Enqueues the download and returns at once. The task gets its own listener bound to reporter,
     * which is not stored in listeners. Unlike the other start methods, setAutoCallbackToUIThread
     * is not called, so callbacks keep the library's default thread.
     */
    public void startAsynDownload(String url,String file,String fileName,EventReporter reporter) {
        // An empty url or target directory is reported through logInfo; a url that fails checkUrl
        // returns without any report.
        if(TextUtils.isEmpty(url) || TextUtils.isEmpty(file)){
            if(reporter!=null){
                reporter.logInfo(url);
            }
            return;
        }
        if(!checkUrl(url)){
            return;
        }
        // These settings recur in every start method: progress callbacks come at least 30 ms
        // apart, and a file already complete on disk is downloaded again instead of being passed
        // over.
        DownloadTask.Builder builder=new DownloadTask.Builder(url, file, fileName).setMinIntervalMillisCallbackProcess(30)
                .setPassIfAlreadyCompleted(false)
                .setPriority(10);
        // One connection is used only on API 29 and above. startOneStepDownload applies it
        // unconditionally.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
            builder.setConnectionCount(1);

        }

        final DownloadTask task=builder.build();
        // Recorded before enqueue so pauseDownload can cancel the task while it still waits in the
        // queue.
        taskIds.put(url,task.getId());
        task.enqueue(new DownloadListener4WithSpeed() {
            // Set by infoReady; until then it is 0, so progress reports 0%.
            long totalSize;
            @Override
            public void taskStart(DownloadTask task) {

            }

            @Override
            public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromProceed, Listener4SpeedAssistExtend.Listener4SpeedModel progressSnapshot) {
                Log.i(TAG,"infoReady"+info.getTotalLength()+" offsize ="+info.getTotalOffset());
                totalSize=info.getTotalLength();
                long progress= info.getTotalOffset();
                if(reporter!=null) {
                    long total = totalSize;
                    // The first report covers bytes already on disk: a resumed task with 3,000,000
                    // of 12,000,000 bytes gives 25.
                    int currentProgress= total>0 ? (int) (progress*100/total) : 0;
                    reporter.logProgress(task.getUrl(),currentProgress,total,progress);
                }
            }

            @Override
            public void progress(DownloadTask task, long currentOffset, SpeedCalculator speed) {
                Log.i(TAG,"progress =="+"currentOffset ="+currentOffset+";"+
                        "taskSpeed ="+speed);
                if(reporter!=null) {

                    long total = totalSize;
                    // Not capped, unlike startOneStepDownload and startSyncDownload, so an offset
                    // past the known total yields more than 100.
                    int progress= total>0 ? (int) (currentOffset*100/total) : 0;
                    reporter.logProgress(task.getUrl(),progress,total,currentOffset);
                }
            }

            @Override
            public void blockEnd(DownloadTask task, int blockIndex, BlockInfo block, SpeedCalculator speed) {

            }

            @Override
            public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaders) {

            }

            @Override
            public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaders) {

            }

            @Override
            public void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset, SpeedCalculator blockSpeed) {

            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, SpeedCalculator speed) {
                // On failure this listener also passes the library's exception to logError, which
                // the shared listener does not.
                if(task.getFile()!=null && cause== EndCause.COMPLETED){
                    if(reporter!=null) {
                        reporter.logEvent(task.getUrl(), task.getFile().getAbsolutePath(), totalSize);
                    }
                    taskIds.remove(task.getUrl());

                }else{
                    if(reporter!=null) {
                        reporter.logInfo(task.getUrl());
                        reporter.logError(realCause);
                    }
                }

                taskIds.remove(task.getUrl());
            }
        });
    }

    /**
     * Cancels every task the dispatcher holds, not just those in taskIds, and leaves both maps
     * unchanged here.
     */
    public void pauseAllDownload(){
        OkDownload.with().downloadDispatcher().cancelAll();
    }


    /**
     * A url that is empty or has no recorded task is ignored.
     */
    public void pauseDownload(String url){
        if(TextUtils.isEmpty(url)) return;
        Integer taskId=taskIds.get(url);
        if(taskId==null) return;
        // The entry is dropped before cancelling, so a second call for the same url does nothing.
        taskIds.remove(url);
        OkDownload.with().downloadDispatcher().cancel(taskId);
    }
    /**
     * Detaches a reporter from listener4WithSpeed without stopping the task; later callbacks for
     * that url find no reporter and skip reporting, while taskEnd still clears the task id.
     */
    public void removeListener(String key){
        listeners.remove(key);
    }



    /**
     * Only one task runs per url however often this is called; all its callbacks go through
     * listener4WithSpeed, which reads whichever reporter listeners holds at that moment.
     */
    public void startDownloadGiftVideo(String url,String file,String fileName,EventReporter reporter){
        if(TextUtils.isEmpty(url)|| TextUtils.isEmpty(file)){
            if(reporter!=null){
                reporter.logInfo(url);
            }
            return;
        }

        if(!checkUrl(url)){
            return;
        }

        // A url that already has a reporter gets the new one in its place, the old one receives no
        // further callbacks, logWarning goes to the new one, and no task is started.
        if(listeners.get(url)!=null && reporter!=null){
            listeners.put(url,reporter);
            reporter.logWarning(url);
            return;
        }

        // A null reporter is not stored, because ConcurrentHashMap rejects null values; the
        // download then runs without reports.
        if(reporter!=null) {
            listeners.put(url, reporter);
        }
        // Reporters and task ids are stored under the url but read back in listener4WithSpeed
        // through the task url, the same key. A url that is
        // already running only gets its reporter registered here.
        if(taskIds.containsKey(url)) return;
        // Callbacks are delivered on the library's own threads instead of being posted to the UI
        // thread.
        DownloadTask.Builder builder=new DownloadTask.Builder(url, file, fileName).setMinIntervalMillisCallbackProcess(30)
                .setAutoCallbackToUIThread(false)
                .setPassIfAlreadyCompleted(false)
                .setPriority(10);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
             builder.setConnectionCount(1);

        }
        final DownloadTask task=builder.build();
        taskIds.put(url,task.getId());
        task.enqueue(listener4WithSpeed);

    }

    /**
     * Runs the task with execute instead of enqueue, so it runs on the calling thread, and this
     * method returns only after taskEnd has run.
     */
    public void startOneStepDownload(String url,String file,String fileName,EventReporter reporter) {
        if(TextUtils.isEmpty(url) || TextUtils.isEmpty(file)){
            if(reporter!=null){
                reporter.logInfo(url);
            }
            return;
        }
        if(!checkUrl(url)){
            return;
        }
        DownloadTask.Builder builder=new DownloadTask.Builder(url, file, fileName).setMinIntervalMillisCallbackProcess(30)
                .setAutoCallbackToUIThread(false)
                .setPassIfAlreadyCompleted(false);

        // Unlike the other start methods, the connection count here does not depend on the API level, and no
        // priority is set.
        builder.setConnectionCount(1);


        final DownloadTask task=builder.build();
        // Filled before execute, so pauseDownload called from another thread can cancel this task
        // while it runs.
        taskIds.put(url,task.getId());

        task.execute(new DownloadListener4WithSpeed() {
            long startTime;
            long totalSize;
            @Override
            public void taskStart(DownloadTask task) {
                startTime= SystemClock.uptimeMillis();
            }

            @Override
            public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromProceed, Listener4SpeedAssistExtend.Listener4SpeedModel progressSnapshot) {
                Log.i(TAG,"infoReady"+info.getTotalLength()+" offsize ="+info.getTotalOffset());
                totalSize=info.getTotalLength();
                long progress= info.getTotalOffset();
                if(reporter!=null) {
                    long total = totalSize;
                    int currentProgress= total>0 ? (int) (progress*100/total) : 0;
                    reporter.logProgress(task.getUrl(),currentProgress,total,progress);
                }
            }

            @Override
            public void progress(DownloadTask task, long currentOffset, SpeedCalculator speed) {
                Log.i(TAG,"progress =="+"currentOffset ="+currentOffset+";"+
                        "taskSpeed ="+speed);
                if(reporter!=null) {
                    long total = totalSize;
                    // The percentage is computed as a long and capped at 100 before the int cast:
                    // 11,000,000 bytes of a reported 10,000,000 gives 110, reported as 100.
                    long totalCurrent=total>0 ? (currentOffset*100/total) : 0;
                    totalCurrent=totalCurrent>100? 100 :totalCurrent;
                    reporter.logProgress(task.getUrl(),(int) totalCurrent,total,currentOffset);
                }
            }

            @Override
            public void blockEnd(DownloadTask task, int blockIndex, BlockInfo block, SpeedCalculator speed) {

            }

            @Override
            public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaders) {

            }

            @Override
            public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaders) {

            }

            @Override
            public void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset, SpeedCalculator blockSpeed) {

            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, SpeedCalculator speed) {
                if(task.getFile()!=null && cause== EndCause.COMPLETED){
                    if(reporter!=null) {
                        reporter.logEvent(task.getUrl(), task.getFile().getAbsolutePath(), totalSize);
                    }
                    taskIds.remove(task.getUrl());
                }else{
                    if(reporter!=null) {
                        reporter.logInfo(task.getUrl());
                        reporter.logError(realCause);
                    }
                }
                taskIds.remove(task.getUrl());

            }
        });
    }

    /**
     * Enqueues the task and returns at once. It matches startAsynDownload except that callbacks
     * stay off the UI thread, no priority is set and progress is capped at 100.
     */
    public void startSyncDownload(String url,String file,String fileName,EventReporter reporter) {
        if(TextUtils.isEmpty(url) || TextUtils.isEmpty(file)){
            if(reporter!=null){
                reporter.logInfo(url);
            }
            return;
        }
        if(!checkUrl(url)){
            return;
        }
        DownloadTask.Builder builder=new DownloadTask.Builder(url, file, fileName).setMinIntervalMillisCallbackProcess(30)
                .setAutoCallbackToUIThread(false)
                .setPassIfAlreadyCompleted(false);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
            builder.setConnectionCount(1);

        }
        final DownloadTask task=builder.build();
        taskIds.put(url,task.getId());

        task.enqueue(new DownloadListener4WithSpeed() {
            long startTime;
            long totalSize;
            @Override
            public void taskStart(DownloadTask task) {
                startTime= SystemClock.uptimeMillis();
            }

            @Override
            public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromProceed, Listener4SpeedAssistExtend.Listener4SpeedModel progressSnapshot) {
                Log.i(TAG,"infoReady"+info.getTotalLength()+" offsize ="+info.getTotalOffset());
                totalSize=info.getTotalLength();
                long progress= info.getTotalOffset();
                if(reporter!=null) {
                    long total = totalSize;
                    int currentProgress= total>0 ? (int) (progress*100/total) : 0;
                    reporter.logProgress(task.getUrl(),currentProgress,total,progress);
                }
            }

            @Override
            public void progress(DownloadTask task, long currentOffset, SpeedCalculator speed) {
                Log.i(TAG,"progress =="+"currentOffset ="+currentOffset+";"+
                        "taskSpeed ="+speed);
                if(reporter!=null) {
                    long total = totalSize;
                    // Same cap as in startOneStepDownload; with totalSize still 0 before
                    // infoReady, this reports 0.
                    long totalCurrent=total>0 ? (currentOffset*100/total) : 0;
                    totalCurrent=totalCurrent>100? 100 :totalCurrent;

                    reporter.logProgress(task.getUrl(),(int) totalCurrent,total,currentOffset);
                }
            }

            @Override
            public void blockEnd(DownloadTask task, int blockIndex, BlockInfo block, SpeedCalculator speed) {

            }

            @Override
            public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaders) {

            }

            @Override
            public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaders) {

            }

            @Override
            public void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset, SpeedCalculator blockSpeed) {

            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, SpeedCalculator speed) {
                if(task.getFile()!=null && cause== EndCause.COMPLETED){
                    if(reporter!=null) {
                        reporter.logEvent(task.getUrl(), task.getFile().getAbsolutePath(), totalSize);
                    }
                    taskIds.remove(task.getUrl());
                }else{
                    if(reporter!=null) {
                        reporter.logInfo(task.getUrl());
                        reporter.logError(realCause);
                    }
                }

                // Runs on every outcome, so a url that failed or was cancelled can be started
                // again as a new task.
                taskIds.remove(task.getUrl());

            }
        });
    }


}
