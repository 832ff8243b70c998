package image.util;

import android.text.TextUtils;

public abstract class ImageUtils {

    /**
     * Scales while keeping the aspect ratio, so the shorter side is at least minw and the longer
     * side at most maxSize. When both cannot hold, the ratio is dropped. Non-positive input yields
     * a minw square. Example: 100×400, minw 150, maxSize 300 becomes 150×600, then is clamped to
     * 150×300.
     */
    public static Size2 fitSize(float w, float h, float maxSize, float minw) {
        if (w <= 0 || h <= 0) {
            int v = (int) minw;
            return new Size2(v, v);
        }
        boolean asGiven = true;
        {
            float tmp;
            if (h < w) {
                tmp = w;
                w = h;
                h = tmp;
                asGiven = false;
            }
        }
        // w is now the shorter side, h the longer one
        if (w < minw) {
            float scale = minw / w;
            w = minw;
            h *= scale;
            if (h > maxSize) {
                h = maxSize;
            }
        } else if (h > maxSize) {
            float scale = maxSize / h;
            h = maxSize;
            w *= scale;
            if (w < minw) {
                w = minw;
            }
        }
        // Swaps back so the result keeps the original orientation.
        if (!asGiven) {
            float tmp = w;
            w = h;
            h= tmp;
        }
        return new Size2((int) w, (int) h);
    }

    /**
     * Check if extension/file is gif
     *
     * @param extension file extension to check
     * @return true if file is gif
     */
    public static boolean isGif(String extension) {
        // Case-insensitive, and null or empty input gives false.
        return !TextUtils.isEmpty(extension) && extension.toLowerCase().equals("gif");
    }

    public static class Size2 {
        /**
         * Creates a size.
         *
         * @param width  width
         * @param height height
         */
        public Size2(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int width;

        public int height;
    }
}
