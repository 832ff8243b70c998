/*
 * Gives typed access to the layout_progress_social layout: a RelativeLayout root holding an
 * HPControlSpriteAnimator and a ControlTextView. Callers either inflate a fresh copy, optionally
 * attached to a parent, or bind a view that already exists. bind finds progress and then txt by id
 * and reports the first one missing. The fields are final and set once, from bind only, through
 * the private constructor.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.HPControlSpriteAnimator;

public final class LayoutProgressSocialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPControlSpriteAnimator progress;

  @NonNull
  public final ControlTextView txt;

  private LayoutProgressSocialBinding(@NonNull RelativeLayout rootView,
      @NonNull HPControlSpriteAnimator progress, @NonNull ControlTextView txt) {
    this.rootView = rootView;
    this.progress = progress;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the inflater from adding the root, yet the parent
    // still shapes its layout params. Adding is done once, below, and only when asked, so the root
    // is never added twice.
    View root = inflater.inflate(R.layout.layout_progress_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressSocialBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.progress;
      HPControlSpriteAnimator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt;
      ControlTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Worked case: if progress exists but txt does not, the second break leaves id as R.id.txt.
      // The exception below then reports txt's resource name, and this line is never reached.
      return new LayoutProgressSocialBinding((RelativeLayout) rootView, progress, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
