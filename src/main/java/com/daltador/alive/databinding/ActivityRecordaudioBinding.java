/*
 * Binds activity_recordaudio, whose FrameLayout root is itself pnlContent, so bind looks up no
 * children. Either inflate overload builds the tree and hands it to bind, which checks for a null
 * root and casts it.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

public final class ActivityRecordaudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout pnlContent;

  /**
   * When built by bind, rootView and pnlContent refer to one FrameLayout.
   */
  private ActivityRecordaudioBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout pnlContent) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordaudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordaudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_recordaudio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordaudioBinding bind(@NonNull View rootView) {
    // There is no child lookup to fail first, so this check alone rejects a null root, with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a FrameLayout.
    FrameLayout pnlContent = (FrameLayout) rootView;

    return new ActivityRecordaudioBinding((FrameLayout) rootView, pnlContent);
  }
}
