/*
 * Relays VideoRecorder events to the capture fragment through the CameraActionListener it was
 * created with. A progress event updates the elapsed time, a stop resets the capture button, and
 * any info code stops the recording and delivers the file.
 */
package com.daltador.alive.help_classes.camera.v2.chat_camera;

import app.camera.VideoRecorder;

class RecordingListener implements VideoRecorder.RecordCallback
{
    //region Fields

    final CameraActionListener actionListener;

    //endregion

    //region Constructor

    RecordingListener(CameraActionListener listener)
    {
        actionListener = listener;
    }

    //endregion

    //region Event handlers

    @Override
    public void onProgress(long startMs, long elapsedMs)
    {
        // For example, a start of 1000 and an elapsed value of 4000 store 3000 ms.
        actionListener.elapsedMillis = (int) (elapsedMs - startMs);
    }

    @Override
    public void onStopped()
    {
        actionListener.fragment.cameraButton.reset();
    }

    @Override
    public void onInfo(int errorCode)
    {
        actionListener.fragment.requestStopRecording();
    }

    //endregion
}
