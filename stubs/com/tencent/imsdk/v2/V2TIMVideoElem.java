// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves and whose
// service cannot be reached here: a plain in-process stand-in that keeps messages and
// conversations in memory so that the code using it can run.
package com.tencent.imsdk.v2;

public class V2TIMVideoElem extends V2TIMElem {
    private String videoPath;
    private String snapshotPath;
    private int snapshotWidth;
    private int snapshotHeight;
    private int duration;

    public String getVideoPath() {
        return videoPath;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public int getSnapshotWidth() {
        return snapshotWidth;
    }

    public int getSnapshotHeight() {
        return snapshotHeight;
    }

    public int getDuration() {
        return duration;
    }

    public void downloadSnapshot(String path, V2TIMDownloadCallback callback) {
        copyTo(snapshotPath, path, callback);
    }

    public void downloadVideo(String path, V2TIMDownloadCallback callback) {
        copyTo(videoPath, path, callback);
    }
}
