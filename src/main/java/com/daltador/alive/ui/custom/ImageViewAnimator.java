/*
 * ImageView that cycles through an array of drawable resource ids as a looping frame animation,
 * loading each bitmap through ImageLoader. setFrames must run before startAnimation. A Runnable
 * reposted on the handler shows one frame per tick and ends the loop once the view is no longer
 * shown.
 */
package com.daltador.alive.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.daltador.alive.help_classes.ImageLoader;

// sprite animator，按帧轮换显示 bitmap
@SuppressLint("AppCompatCustomView")
public class ImageViewAnimator extends ImageView {

  private Handler handler;
  private Runnable animRunnable;

  private int duration;
  private int[] frames;
  private int index;

  public ImageViewAnimator(Context context, AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public ImageViewAnimator(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Bound to the looper of the thread that builds the view, which is where every frame is
    // posted.
    handler = new Handler();
  }

  public void setFrames(int duration, int[] frames) {
    // Cancels any running loop so it never reads the new frames with an old frame time.
    stopAnimation();
    this.duration = duration;
    this.frames = frames;
    index = 0;
  }

  public void startAnimation() {
    if (animRunnable != null) {
      return;
    }
    index = 0;
    // empty frame list is handled inside the runnable
    final int frameTime = frames.length == 0 ? 0 : duration / frames.length;
    // A non-null animRunnable marks the loop as running; stopAnimation clears it so startAnimation
    // can begin again.
    animRunnable = new Runnable() {
      @Override
      public void run() {
        if (isShown()) {
          if (frames.length == 0) {
            stopAnimation();
            return;
          }
          if (index >= frames.length) {
            index = 0;
          }
          setImageBitmap(ImageLoader.loadDrawable(frames[index++]));
          handler.postDelayed(animRunnable, frameTime);
        } else {
          stopAnimation();
        }
      }
    };
    // Runs the first tick at once on the calling thread, so the first frame appears without delay.
    animRunnable.run();
  }

  public void stopAnimation() {
    if (animRunnable != null) {
      handler.removeCallbacks(animRunnable);
      animRunnable = null;
    }
  }
}
