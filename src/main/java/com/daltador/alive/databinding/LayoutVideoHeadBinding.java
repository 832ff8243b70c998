/*
 * Binds layout_video_head, exposing its root LinearLayout and a single required ControlTextView,
 * tvText. inflate hands the inflated root to bind, which looks tvText up by ID among the root's
 * descendants. If it is absent, bind throws a NullPointerException naming the ID instead of
 * returning a half-filled binding.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

/** View binding for layout layout_video_head.xml. */
public final class LayoutVideoHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvText;

  private LayoutVideoHeadBinding(@NonNull LinearLayout rootView, @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root, not the parent;
    // a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_video_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoHeadBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the code after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.tvText;
      // A view with this ID that is not a ControlTextView throws ClassCastException here rather
      // than the missing-view error.
      ControlTextView tvText = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only if tvText was found; throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new LayoutVideoHeadBinding((LinearLayout) rootView, tvText);
    }
    // Example: if tvText is absent, id still equals R.id.tvText and the message ends in id/tvText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
