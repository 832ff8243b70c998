/*
 * Binds layout_live_level, whose FrameLayout root is exposed both through getRoot and as the
 * llLevel field, with one TextView child. inflate builds the tree and hands it to bind. bind casts
 * the root and looks up only tv_level, so that id is the only one that can be reported missing.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class LayoutLiveLevelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout llLevel;

  @NonNull
  public final TextView tvLevel;

  /**
   * rootView and llLevel receive the same object from bind, so they are never different views.
   */
  private LayoutLiveLevelBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout llLevel,
      @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.llLevel = llLevel;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_live_level, parent, false);
    // Manual attach; a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLevelBinding bind(@NonNull View rootView) {
    // Looks up the required child view; its id is reported if it is missing.
    int id;
    missingId: {
      // The root view itself serves as llLevel
      FrameLayout llLevel = (FrameLayout) rootView;

      // This resource id uses an underscore, unlike the camel-case field name it fills.
      id = R.id.tv_level;
      TextView tvLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // The same FrameLayout is passed twice, so a change made through llLevel, such as visibility
      // or padding, is a change to getRoot().
      return new LayoutLiveLevelBinding(llLevel, llLevel, tvLevel);
    }
    // Only reached when tv_level was not found, since that is the only lookup that breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
