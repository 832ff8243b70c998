/*
 * Receives the result of a photo capture started by CameraActionListener.onShortTap. A saved
 * photo's path is forwarded to the fragment's CaptureListener, and a failure shows a short toast.
 * The fragment is reached through the action listener this object was created with.
 */
package com.daltador.alive.help_classes.camera.v2.chat_camera;

import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.io.File;

import app.camera.PhotoCapture;

class PhotoSaveListener implements PhotoCapture.SaveCallback
{
    //region Fields

    final CameraActionListener actionListener;

    //endregion

    //region Constructor

    PhotoSaveListener(CameraActionListener listener)
    {
        this.actionListener = listener;
    }

    //endregion

    //region Event handlers

    @Override
    public void onSaved(File bitmapFile, String filePath)
    {
        // Only the path is forwarded; the bitmap file argument is not used.
        if (actionListener.fragment.listener != null)
            actionListener.fragment.listener.onCaptureSaved(filePath);
    }

    @Override
    public void onError()
    {
        ContextHelper.makeToast(actionListener.fragment.getContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
    }

    //endregion
}
