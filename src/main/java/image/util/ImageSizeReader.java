/*
 * Reads the pixel width and height of an image file or stream without decoding its pixels.
 */
package image.util;

import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public abstract class ImageSizeReader {
    /**
     * Gives {width, height}. A missing file gives {0, 0}; the stream is closed in finally, and an
     * error on close is only printed.
     */
    public static int[] readSize(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            return decodeSize(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return new int[2];
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Does not close the stream; the caller owns it.
     */
    public static int[] decodeSize(InputStream in) {
        int[] results = {0, 0};
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so no bitmap is allocated. If the stream can't be decoded,
        // BitmapFactory sets outWidth and outHeight to -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        results[0] = options.outWidth;
        results[1] = options.outHeight;
        return results;
    }
}
