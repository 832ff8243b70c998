package com.daltador.alive.download;

import android.app.Application;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import app.logging.EventReporter;

import listener.DownloadListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tracking.ProgressTracker;

import downloader.BaseDialog;
import downloader.FilterableAdapter;
import downloader.TouchUtils;

import breakpoint.BlockInfo;
import breakpoint.TaskInfo;

import cause.ReferralBaseHandler;

import config.DownloadConfig;

@Keep
public class DownloadVideoManager {
    public static final String TAG = "DownloadVideoManager";
    private static final String DOWNLOAD_FAIL = "download_fail";
    public static String PNG_SUFFIX = ".png";
    public static String ZIP_SUFFIX = ".zip";

    private DownloadListener listener4WithSpeed= new DownloadListener() {
        @Override
        public void onStart(BaseDialog task) {

        }

        @Override
        public void onInfoReady(BaseDialog task, TaskInfo info, boolean fromProceed, ProgressTracker.Snapshot progressSnapshot) {
            // The reporter is looked up again on every callback, so one replaced by
            // startDownloadGiftVideo receives the events that follow.
            EventReporter reporter=listeners.get(task.getTaskKey());
            if(reporter!=null) {
                long total = info.getTotalSize();
                reporter.logDuration(task.getTaskKey(),total);
            }
        }

        @Override
        public void onProgress(BaseDialog task, long currentOffset, TouchUtils speed) {
            EventReporter reporter=listeners.get(task.getTaskKey());
            if(reporter!=null){
                // When no task info is present, total becomes Long.MAX_VALUE, so any realistic
                // offset gives 0%. For example, 5,000,000 * 100 / Long.MAX_VALUE = 0.
                long total=task.getInfo()==null?Long.MAX_VALUE:task.getInfo().getTotalSize();
                Log.i(TAG,"progress 111="+currentOffset);
                // This is integer percentage, truncated toward zero, with no upper clamp in this
                // listener. For example, 2,500,000 * 100 / 10,000,000 = 25.
                int progress= (int) (currentOffset*100/total);
                reporter.logProgress(task.getTaskKey(),progress,total,currentOffset);
            }
        }

        @Override
        public void onBlockComplete(BaseDialog task, int blockIndex, BlockInfo block, TouchUtils speed) {

        }

        @Override
        public void onConnectStart(BaseDialog task, int blockIndex, Map requestHeaders) {

        }

        @Override
        public void onConnectEnd(BaseDialog task, int blockIndex, int responseCode, Map responseHeaders) {

        }

        @Override
        public void onProgressBlock(BaseDialog task, int blockIndex, long currentBlockOffset, TouchUtils blockSpeed) {

        }

        @Override
        public void onTaskEnd(BaseDialog task, ReferralBaseHandler cause, Exception realCause, TouchUtils speed) {
            // The reporter is taken out of the map before anything is logged. Each registered
            // reporter therefore sees one end event, and any later lookup for this key finds
            // nothing.
            EventReporter reporter=listeners.remove(task.getTaskKey());
            if(task.getFile()!=null && cause== ReferralBaseHandler.COMPLETED){
                long total=task.getInfo()==null?Long.MAX_VALUE:task.getInfo().getTotalSize();
                if(reporter!=null){
                    reporter.logEvent(task.getTaskKey(),task.getFile().getAbsolutePath(),total);
                }
                taskIds.remove(task.getTaskKey());
            }else{
                if(reporter!=null){
                    reporter.logInfo(task.getTaskKey());
                }
            }
           // This runs on both the completed and the failed path, so the url can be started again
           // either way.
           taskIds.remove(task.getTaskKey());


        }
    };

    /**
     * The holder is initialised by the class loader on first access, which gives one instance
     * created lazily and thread-safely.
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

    private ConcurrentHashMap<String,EventReporter> listeners=new ConcurrentHashMap<>();
    private ConcurrentHashMap<String,Integer>  taskIds=new ConcurrentHashMap<>();

    /**
     * The pause methods read FilterableAdapter.getInstance(), which is set here, so this must run
     * before they are called. Concurrent tasks are capped at 100.
     */
    public void init(Application application){
        FilterableAdapter.setInstance(new FilterableAdapter
                .Builder(application)
                .build()
        );
        DownloadConfig.setMaxTaskCount(100);
    }

    public void startAsynDownload(String url,String file,String fileName,EventReporter reporter) {
        if(TextUtils.isEmpty(url) || TextUtils.isEmpty(file)){
            if(reporter!=null){
                // The reporter is told about rejected input even when url is null or empty, and
                // that value is passed through as given.
                reporter.logInfo(url);
            }
            return;
        }
        if(!checkUrl(url)){
            return;
        }
        BaseDialog.PickerListener builder=new BaseDialog.PickerListener(url, file, fileName).setTimeoutSeconds(30)
                .setUseBreakpoint(false)
                .setRetryTimes(10);
        // Priority 1 is applied only on API 29 and above. startOneStepDownload applies it
        // unconditionally.
        if(Build.VERSION.SDK_INT>=29){
            builder.setPriority(1);

        }

        final BaseDialog task=builder.build();
        // The id is recorded before the listener is attached so pauseDownload can find the task at
        // once. A second start for the same url overwrites the stored id.
        taskIds.put(url,task.getId());
        task.setListener(new DownloadListener() {
            // This is per-task state and stays 0 until onInfoReady assigns it.
            long totalSize;
            @Override
            public void onStart(BaseDialog task) {

            }

            @Override
            public void onInfoReady(BaseDialog task, TaskInfo info, boolean fromProceed, ProgressTracker.Snapshot progressSnapshot) {
                Log.i(TAG,"infoReady"+info.getTotalSize()+" offsize ="+info.getOffsetSize());
                totalSize=info.getTotalSize();
                long progress= info.getOffsetSize();
                if(reporter!=null) {
                    long total = totalSize;
                    // The progress reported here is the offset already present when info arrives,
                    // scaled to 0–100. For example, 0 of 8,000 gives 0.
                    int currentProgress= (int) (progress*100/total);
                    reporter.logProgress(task.getTaskKey(),currentProgress,total,progress);
                }
            }

            @Override
            public void onProgress(BaseDialog task, long currentOffset, TouchUtils speed) {
                Log.i(TAG,"progress =="+"currentOffset ="+currentOffset+";"+
                        "taskSpeed ="+speed);
                if(reporter!=null) {

                    long total = totalSize;
                    int progress= (int) (currentOffset*100/total);
                    reporter.logProgress(task.getTaskKey(),progress,total,currentOffset);
                }
            }

            @Override
            public void onBlockComplete(BaseDialog task, int blockIndex, BlockInfo block, TouchUtils speed) {

            }

            @Override
            public void onConnectStart(BaseDialog task, int blockIndex, Map requestHeaders) {

            }

            @Override
            public void onConnectEnd(BaseDialog task, int blockIndex, int responseCode, Map responseHeaders) {

            }

            @Override
            public void onProgressBlock(BaseDialog task, int blockIndex, long currentBlockOffset, TouchUtils blockSpeed) {

            }

            @Override
            public void onTaskEnd(BaseDialog task, ReferralBaseHandler cause, Exception realCause, TouchUtils speed) {
                if(task.getFile()!=null && cause== ReferralBaseHandler.COMPLETED){
                    if(reporter!=null) {
                        reporter.logEvent(task.getTaskKey(), task.getFile().getAbsolutePath(), totalSize);
                    }
                    taskIds.remove(task.getTaskKey());

                }else{
                    if(reporter!=null) {
                        reporter.logInfo(task.getTaskKey());
                        // The failure path calls logInfo first and then logError with the
                        // underlying exception.
                        reporter.logError(realCause);
                    }
                }

                taskIds.remove(task.getTaskKey());
            }
        });
    }

    public void pauseAllDownload(){
        FilterableAdapter.getInstance().getDownloader().pauseAll();
    }


    public void pauseDownload(String url){
        if(TextUtils.isEmpty(url)) return;
        Integer taskId=taskIds.get(url);
        if(taskId==null) return;
        // The id is dropped before pausing, so a repeated pause returns early and the url no
        // longer counts as in progress for startDownloadGiftVideo.
        taskIds.remove(url);
        FilterableAdapter.getInstance().getDownloader().pause(taskId);
    }
    /**
     * This only stops reporting for the key. The download itself keeps running and still clears
     * its task id when it ends.
     */
    public void removeListener(String key){
        listeners.remove(key);
    }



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

        // At most one reporter is kept per url, and the newest one replaces the old. A repeat
        // request swaps in the new reporter, logs a warning and starts no second task. The earlier
        // reporter gets no further callbacks.
        if(listeners.get(url)!=null && reporter!=null){
            listeners.put(url,reporter);
            reporter.logWarning(url);
            return;
        }

        if(reporter!=null) {
            listeners.put(url, reporter);
        }
        // Reporters and task ids are stored under the url but read back in listener4WithSpeed
        // through getTaskKey(). A reporter is only found if the two keys are equal. A url that is
        // already running only gets its reporter registered here.
        if(taskIds.containsKey(url)) return;
        BaseDialog.PickerListener builder=new BaseDialog.PickerListener(url, file, fileName).setTimeoutSeconds(30)
                .setAllowMultiConnection(false)
                .setUseBreakpoint(false)
                .setRetryTimes(10);
        if(Build.VERSION.SDK_INT>=29){
             builder.setPriority(1);

        }
        final BaseDialog task=builder.build();
        taskIds.put(url,task.getId());
        // All gift downloads share one listener, which tells tasks apart only by task key.
        task.setListener(listener4WithSpeed);

    }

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
        BaseDialog.PickerListener builder=new BaseDialog.PickerListener(url, file, fileName).setTimeoutSeconds(30)
                .setAllowMultiConnection(false)
                .setUseBreakpoint(false);

        // Unlike the other start methods, priority here does not depend on the API level, and no
        // retry count is set.
        builder.setPriority(1);


        final BaseDialog task=builder.build();
        taskIds.put(url,task.getId());

        task.setSpeedListener(new DownloadListener() {
            long startTime;
            long totalSize;
            @Override
            public void onStart(BaseDialog task) {
                startTime= SystemClock.uptimeMillis();
            }

            @Override
            public void onInfoReady(BaseDialog task, TaskInfo info, boolean fromProceed,  ProgressTracker.Snapshot progressSnapshot) {
                Log.i(TAG,"infoReady"+info.getTotalSize()+" offsize ="+info.getOffsetSize());
                totalSize=info.getTotalSize();
                long progress= info.getOffsetSize();
                if(reporter!=null) {
                    long total = totalSize;
                    int currentProgress= (int) (progress*100/total);
                    reporter.logProgress(task.getTaskKey(),currentProgress,total,progress);
                }
            }

            @Override
            public void onProgress(BaseDialog task, long currentOffset, TouchUtils speed) {
                Log.i(TAG,"progress =="+"currentOffset ="+currentOffset+";"+
                        "taskSpeed ="+speed);
                if(reporter!=null) {
                    long total = totalSize;
                    long totalCurrent=(currentOffset*100/total);
                    // The percentage is clamped while it is still a long, before the int cast. For
                    // example, 10,500 of a reported 10,000 gives 105, which is clamped to 100.
                    totalCurrent=totalCurrent>100? 100 :totalCurrent;
                    reporter.logProgress(task.getTaskKey(),(int) totalCurrent,total,currentOffset);
                }
            }

            @Override
            public void onBlockComplete(BaseDialog task, int blockIndex, BlockInfo block, TouchUtils speed) {

            }

            @Override
            public void onConnectStart(BaseDialog task, int blockIndex, Map requestHeaders) {

            }

            @Override
            public void onConnectEnd(BaseDialog task, int blockIndex, int responseCode, Map responseHeaders) {

            }

            @Override
            public void onProgressBlock(BaseDialog task, int blockIndex, long currentBlockOffset, TouchUtils blockSpeed) {

            }

            @Override
            public void onTaskEnd(BaseDialog task, ReferralBaseHandler cause, Exception realCause, TouchUtils speed) {
                if(task.getFile()!=null && cause== ReferralBaseHandler.COMPLETED){
                    if(reporter!=null) {
                        reporter.logEvent(task.getTaskKey(), task.getFile().getAbsolutePath(), totalSize);
                    }
                    taskIds.remove(task.getTaskKey());
                }else{
                    if(reporter!=null) {
                        reporter.logInfo(task.getTaskKey());
                        reporter.logError(realCause);
                    }
                }
                taskIds.remove(task.getTaskKey());

            }
        });
    }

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
        BaseDialog.PickerListener builder=new BaseDialog.PickerListener(url, file, fileName).setTimeoutSeconds(30)
                .setAllowMultiConnection(false)
                .setUseBreakpoint(false);
        if(Build.VERSION.SDK_INT>=29){
            builder.setPriority(1);

        }
        final BaseDialog task=builder.build();
        taskIds.put(url,task.getId());

        task.setListener(new DownloadListener() {
            long startTime;
            long totalSize;
            @Override
            public void onStart(BaseDialog task) {
                startTime= SystemClock.uptimeMillis();
            }

            @Override
            public void onInfoReady(BaseDialog task, TaskInfo info, boolean fromProceed,  ProgressTracker.Snapshot progressSnapshot) {
                Log.i(TAG,"infoReady"+info.getTotalSize()+" offsize ="+info.getOffsetSize());
                totalSize=info.getTotalSize();
                long progress= info.getOffsetSize();
                if(reporter!=null) {
                    long total = totalSize;
                    int currentProgress= (int) (progress*100/total);
                    reporter.logProgress(task.getTaskKey(),currentProgress,total,progress);
                }
            }

            @Override
            public void onProgress(BaseDialog task, long currentOffset, TouchUtils speed) {
                Log.i(TAG,"progress =="+"currentOffset ="+currentOffset+";"+
                        "taskSpeed ="+speed);
                if(reporter!=null) {
                    long total = totalSize;
                    long totalCurrent=(currentOffset*100/total);
                    totalCurrent=totalCurrent>100? 100 :totalCurrent;

                    reporter.logProgress(task.getTaskKey(),(int) totalCurrent,total,currentOffset);
                }
            }

            @Override
            public void onBlockComplete(BaseDialog task, int blockIndex, BlockInfo block, TouchUtils speed) {

            }

            @Override
            public void onConnectStart(BaseDialog task, int blockIndex, Map requestHeaders) {

            }

            @Override
            public void onConnectEnd(BaseDialog task, int blockIndex, int responseCode, Map responseHeaders) {

            }

            @Override
            public void onProgressBlock(BaseDialog task, int blockIndex, long currentBlockOffset, TouchUtils blockSpeed) {

            }

            @Override
            public void onTaskEnd(BaseDialog task, ReferralBaseHandler cause, Exception realCause, TouchUtils speed) {
                if(task.getFile()!=null && cause== ReferralBaseHandler.COMPLETED){
                    if(reporter!=null) {
                        reporter.logEvent(task.getTaskKey(), task.getFile().getAbsolutePath(), totalSize);
                    }
                    taskIds.remove(task.getTaskKey());
                }else{
                    if(reporter!=null) {
                        reporter.logInfo(task.getTaskKey());
                        reporter.logError(realCause);
                    }
                }

                taskIds.remove(task.getTaskKey());

            }
        });
    }


}
