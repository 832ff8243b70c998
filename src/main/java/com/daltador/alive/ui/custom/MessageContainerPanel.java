/*
 * FrameLayout that stores an InputMode status and resizes its own height to a given keyboard
 * height.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import input.InputMode;

public class MessageContainerPanel extends FrameLayout{

  private int containerHeight;
  private InputMode status;

  public MessageContainerPanel(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MessageContainerPanel(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
  
  public InputMode getStatus() {
    return status;
  }
  
  /**
   * Edits the current layout params in place and skips a repeat of the same height; the view must
   * already have layout params, and the new height applies on the next layout pass.
   */
  public void setLayoutParams(int keyboardHeight) {
  if (containerHeight != keyboardHeight) {
    ViewGroup.LayoutParams params = getLayoutParams();
        params.height = keyboardHeight;
        containerHeight = keyboardHeight;
    }
  }
  
  public void setStatus(InputMode status) {
    this.status = status;
  }
  
}
