/*
 * Sprite animator whose frame bitmaps, looked up by drawable resource id, come from
 * ImageLoader.loadDrawable; both shorter constructors chain to the three-argument one.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.help_classes.ImageLoader;

/**
 * Sprite animator whose frames come from ImageLoader.loadDrawable.
 */
public class HPControlSpriteAnimator extends ControlSpriteAnimator {

  public HPControlSpriteAnimator(Context context) {
    this(context, null);
  }

  public HPControlSpriteAnimator(Context context, AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public HPControlSpriteAnimator(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public Bitmap getFrameBitmap(int drawableRes) {
    return ImageLoader.loadDrawable(drawableRes);
  }
}
