package com.daltador.alive.help_live;

/**
 * Told how the upload of one file to the object storage goes: its progress from 0 to 1, its
 * success with the stored name and path, or its failure.
 */
public interface IUploadListener {

    void uploadProgress(String objectKey, float progress);

    void uploadSuccess(String objectKey, String fileName, String path);

    void uploadError(String objectKey);
}
