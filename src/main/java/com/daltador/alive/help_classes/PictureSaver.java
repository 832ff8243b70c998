/*
 * Copies a file into an "Example Chat" folder under the shared Pictures directory. It then asks
 * the media scanner to index the copy so gallery apps can list it.
 */
package com.daltador.alive.help_classes;

import android.media.MediaScannerConnection;
import android.os.Environment;

import com.daltador.alive.common.help_classes.ContextHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public abstract class PictureSaver {
    public static void copyToPictures(File inFile) {
        File pictDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + File.separator + "Example Chat");
        File outFile = new File(pictDir, inFile.getName());
        // mkdirs returns false when the folder already exists, so the copy aborts only when the
        // folder is still missing afterwards.
        if (!pictDir.mkdirs()) {
            if (!pictDir.exists()) {
                return;
            }
        }

        FileChannel inChannel = null;
        FileChannel outChannel = null;
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(inFile);
            inChannel = inputStream.getChannel();
            // FileOutputStream truncates an existing file, so a picture with the same name is
            // overwritten.
            outputStream = new FileOutputStream(outFile);
            outChannel = outputStream.getChannel();
            // Copies the whole file in one channel transfer, from offset 0 to its size.
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } catch (FileNotFoundException e) {
            LogHelper.error(e);
        } catch (IOException e) {
            LogHelper.error(e);
        } finally {
            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogHelper.error(e);
                }
            if (outputStream != null)
                try {
                    outputStream.close();
                } catch (IOException e) {
                    LogHelper.error(e);
                }
        }
        // Runs after the finally block whatever the copy's outcome, since copy errors are only
        // logged.
        MediaScannerConnection.scanFile(ContextHelper.getContext(), new String[]{outFile.toString()}, null, null);
    }
}
