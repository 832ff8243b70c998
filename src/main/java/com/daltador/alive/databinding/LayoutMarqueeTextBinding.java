/*
 * Wraps the marquee-text layout: inflates it, then binds its LinearLayout root and the single
 * MarqueeTextView inside it. bind succeeds only when that text view is present; otherwise it
 * throws with the missing ID's name, so callers get either a complete binding or an exception.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.MarqueeTextView;

public final class LayoutMarqueeTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout marqueeLayout;

  @NonNull
  public final MarqueeTextView tvMarquee;

  private LayoutMarqueeTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout marqueeLayout, @NonNull MarqueeTextView tvMarquee) {
    this.rootView = rootView;
    this.marqueeLayout = marqueeLayout;
    this.tvMarquee = tvMarquee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarqueeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarqueeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws a NullPointerException at addView, since the
    // inflater itself is told never to attach.
    View root = inflater.inflate(R.layout.layout_marquee_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarqueeTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is this layout, so marqueeLayout and the root passed to the constructor are the
      // same object; a non-LinearLayout root throws ClassCastException here, before tvMarquee is
      // looked up.
      LinearLayout marqueeLayout = (LinearLayout) rootView;

      id = R.id.tvMarquee;
      MarqueeTextView tvMarquee = ViewBindings.findChildViewById(rootView, id);
      if (tvMarquee == null) {
        break missingId;
      }

      return new LayoutMarqueeTextBinding((LinearLayout) rootView, marqueeLayout, tvMarquee);
    }
    // Reached only through the break above, so id is always R.id.tvMarquee at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
