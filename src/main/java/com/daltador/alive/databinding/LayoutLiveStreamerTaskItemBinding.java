/*
 * Holds the four children of layout_live_streamer_task_item, all required, together with the
 * LinearLayout root. inflate builds the tree and passes it to bind. bind checks each id in turn
 * and throws on the first that is absent before it creates the instance.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiveStreamerTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class under cbSelect satisfies bind; callers that need a
   * specific type must cast it themselves.
   */
  @NonNull
  public final View cbSelect;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvDesc;

  @NonNull
  public final ControlTextView tvName;

  private LayoutLiveStreamerTaskItemBinding(@NonNull LinearLayout rootView, @NonNull View cbSelect,
      @NonNull ImageView ivImage, @NonNull ControlTextView tvDesc,
      @NonNull ControlTextView tvName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivImage = ivImage;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveStreamerTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveStreamerTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the manual addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_streamer_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveStreamerTaskItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbSelect;
      // Because the target type is View, this lookup can fail only when the view is absent, never
      // because of a class mismatch.
      View cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      ControlTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutLiveStreamerTaskItemBinding((LinearLayout) rootView, cbSelect, ivImage,
          tvDesc, tvName);
    }
    // Example: with ivImage missing, id still holds R.id.ivImage, and the exception message
    // carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
