/*
 * Binds the activity_moments_filter layout's views to typed final fields. inflate produces the
 * tree and passes its root to bind. bind checks two required children by ID and takes pnlRoot
 * straight from the root itself. A missing child ends binding with a NullPointerException naming
 * its resource ID.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.connection.ControlConnectionState;

public final class ActivityMomentsFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout pnlRoot;

  /**
   * A ControlConnectionState view. The layout must declare that class at this ID or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ControlConnectionState pnlStates;

  private ActivityMomentsFilterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull LinearLayout pnlRoot,
      @NonNull ControlConnectionState pnlStates) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.pnlRoot = pnlRoot;
    this.pnlStates = pnlStates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a non-null parent still set layout params. Attachment is done
    // separately below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_moments_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentsFilterBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // pnlRoot and rootView are the same object, cast once here. A root of another type throws
      // ClassCastException.
      LinearLayout pnlRoot = (LinearLayout) rootView;

      id = R.id.pnlStates;
      ControlConnectionState pnlStates = ViewBindings.findChildViewById(rootView, id);
      if (pnlStates == null) {
        break missingId;
      }

      return new ActivityMomentsFilterBinding((LinearLayout) rootView, contentFrame, pnlRoot,
          pnlStates);
    }
    // id still holds the lookup that failed, so getResourceName reports that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
