// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which no registry serves: a small
// replacement that reads an SVGA file (the zip form with movie.spec, or the zlib-packed protobuf
// form) for its size, frame rate, frame count and images, and plays it as a timed animation that
// shows the movie's largest image.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

public class SVGAVideoEntity {
    private final float videoWidth;
    private final float videoHeight;
    private final int fps;
    private final int frames;
    private final Map<String, Bitmap> images;

    SVGAVideoEntity(float videoWidth, float videoHeight, int fps, int frames, Map<String, Bitmap> images) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.fps = fps <= 0 ? 20 : fps;
        this.frames = Math.max(frames, 1);
        this.images = new LinkedHashMap<>(images);
    }

    public float getVideoWidth() {
        return videoWidth;
    }

    public float getVideoHeight() {
        return videoHeight;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }

    public Map<String, Bitmap> getImages() {
        return images;
    }

    /** The image with the most pixels, or null for a movie without images. */
    Bitmap mainImage() {
        Bitmap best = null;
        for (Bitmap bitmap : images.values()) {
            if (bitmap != null && (best == null || (long) bitmap.getWidth() * bitmap.getHeight() > (long) best.getWidth() * best.getHeight())) {
                best = bitmap;
            }
        }
        return best;
    }
}
