/*
 * Binds the dialog_audio_lock_action layout to its LinearLayout root and four ControlTextView
 * children. Both inflate paths and direct callers meet in bind. bind checks the four children in
 * field order and either returns a fully populated instance or throws, naming the first missing
 * ID.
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

public final class DialogAudioLockActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four fields share one type, so bind's order of lookups alone decides which missing view
   * the error names.
   */
  @NonNull
  public final ControlTextView tvCancel;

  @NonNull
  public final ControlTextView tvInvite;

  @NonNull
  public final ControlTextView tvLock;

  @NonNull
  public final ControlTextView tvUnLock;

  private DialogAudioLockActionBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvCancel, @NonNull ControlTextView tvInvite,
      @NonNull ControlTextView tvLock, @NonNull ControlTextView tvUnLock) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvInvite = tvInvite;
    this.tvLock = tvLock;
    this.tvUnLock = tvUnLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioLockActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioLockActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new view, which bind must receive rather
    // than parent.
    View root = inflater.inflate(R.layout.dialog_audio_lock_action, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent cannot be null here or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioLockActionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The first null lookup breaks out with id unchanged. If tvLock and tvUnLock are both absent,
    // tvLock is reported because it is looked up before tvUnLock.
    missingId: {
      id = R.id.tvCancel;
      ControlTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      ControlTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvLock;
      ControlTextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tvUnLock;
      ControlTextView tvUnLock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnLock == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogAudioLockActionBinding((LinearLayout) rootView, tvCancel, tvInvite, tvLock,
          tvUnLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
