package com.daltador.alive.common.help_classes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Plays frame animations on an image view: the frames of a downloaded effect (its config.txt
 * lists them), or the frames of the live special effect kept in the app's assets.
 */
public final class FrameAnimationUtils {
    /** Assets folder of the live special effect frames. */
    private static final String SPECIAL_EFFECT_ASSETS = "special_effect";

    /** A parsed animation config (config.txt of an effect). */
    public static class AnimConfig {
    }

    /** A config that lists the frames: each an image file of the effect's folder and how long it shows (ms). */
    public static class AnimFrameConfig extends AnimConfig {
        private AnimFrame[] frames;

        public AnimFrame[] getFrames() {
            return frames;
        }

        public static class AnimFrame {
            private String file;
            private int duration;

            public String getFile() {
                return file;
            }

            public int getDuration() {
                return duration;
            }
        }
    }

    private FrameAnimationUtils() {
    }

    /**
     * Shows the frames one after the other from dir on the view, posted on the handler; onFrame
     * runs after each frame is shown and onEnd once after the last.
     */
    public static void playFrames(final AnimFrameConfig.AnimFrame[] frames, final String dir, final ImageView view,
                                  final Handler handler, final Runnable onFrame, final Runnable onEnd) {
        handler.post(new Runnable() {
            private int index;

            @Override
            public void run() {
                if (index >= frames.length) {
                    if (onEnd != null) onEnd.run();
                    return;
                }
                AnimFrameConfig.AnimFrame frame = frames[index++];
                Bitmap bitmap = frame == null || frame.getFile() == null ? null
                        : BitmapFactory.decodeFile(new File(dir, frame.getFile()).getPath());
                if (bitmap != null) view.setImageBitmap(bitmap);
                if (onFrame != null) onFrame.run();
                handler.postDelayed(this, frame == null ? 0 : Math.max(0, frame.getDuration()));
            }
        });
    }

    /**
     * Plays the live special effect on the view: count frames, each shown frameMillis, going round
     * the effect's frames in the assets; onFrame runs after each frame and onEnd after the last.
     */
    public static void play(final Context context, final ImageView view, final int frameMillis, final Handler handler,
                            final Runnable onFrame, final Runnable onEnd, final int count) {
        final String[] names;
        try {
            String[] list = context.getAssets().list(SPECIAL_EFFECT_ASSETS);
            names = list == null ? new String[0] : list;
        } catch (IOException e) {
            if (onEnd != null) onEnd.run();
            return;
        }
        Arrays.sort(names);
        handler.post(new Runnable() {
            private int shown;

            @Override
            public void run() {
                if (shown >= count || names.length == 0) {
                    if (onEnd != null) onEnd.run();
                    return;
                }
                String name = names[shown % names.length];
                shown++;
                try (InputStream in = context.getAssets().open(SPECIAL_EFFECT_ASSETS + "/" + name)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) view.setImageBitmap(bitmap);
                } catch (IOException ignored) {
                }
                if (onFrame != null) onFrame.run();
                handler.postDelayed(this, frameMillis);
            }
        });
    }
}
