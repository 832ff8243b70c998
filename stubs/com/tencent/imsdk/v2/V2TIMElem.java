// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves and whose
// service cannot be reached here: a plain in-process stand-in that keeps messages and
// conversations in memory so that the code using it can run.
package com.tencent.imsdk.v2;

public class V2TIMElem implements java.io.Serializable {

    public static class V2ProgressInfo implements java.io.Serializable {
        private final long currentSize;
        private final long totalSize;

        public V2ProgressInfo(long currentSize, long totalSize) {
            this.currentSize = currentSize;
            this.totalSize = totalSize;
        }

        public long getCurrentSize() {
            return currentSize;
        }

        public long getTotalSize() {
            return totalSize;
        }
    }

    /** Copies a local file to path; a file already at path counts as downloaded. */
    static void copyTo(String from, String path, V2TIMDownloadCallback callback) {
        try {
            java.io.File source = from == null ? null : new java.io.File(from);
            java.io.File target = new java.io.File(path);
            if (source != null && source.isFile() && !source.equals(target)) {
                java.nio.file.Files.copy(source.toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
            if (!target.isFile()) {
                if (callback != null) {
                    callback.onError(6017, "file not found");
                }
                return;
            }
            if (callback != null) {
                callback.onProgress(new V2ProgressInfo(target.length(), target.length()));
                callback.onSuccess();
            }
        } catch (java.io.IOException e) {
            if (callback != null) {
                callback.onError(6017, e.getMessage());
            }
        }
    }
}
