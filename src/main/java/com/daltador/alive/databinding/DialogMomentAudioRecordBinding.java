/*
 * Inflates the dialog_moment_audio_record layout, or wraps a view tree already inflated from it,
 * and keeps typed references to six child views and the FrameLayout root. Both inflate overloads
 * end in bind, which looks the children up by id in a fixed order and throws on the first one not
 * found, so any returned instance has every field non-null. All references are final, so an
 * instance stays tied to the one tree it was bound from.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogMomentAudioRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerAmplitude;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final ControlTextView tvTip;

  @NonNull
  public final LinearLayout viewRecord;

  @NonNull
  public final ImageView viewRecordCancel;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private DialogMomentAudioRecordBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerAmplitude, @NonNull ImageView ivExit,
      @NonNull TextView tvAction, @NonNull ControlTextView tvTip,
      @NonNull LinearLayout viewRecord, @NonNull ImageView viewRecordCancel) {
    this.rootView = rootView;
    this.containerAmplitude = containerAmplitude;
    this.ivExit = ivExit;
    this.tvAction = tvAction;
    this.tvTip = tvTip;
    this.viewRecord = viewRecord;
    this.viewRecordCancel = viewRecordCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMomentAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build LayoutParams from; the
    // three-argument form with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMomentAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout's own root instead of
    // parent, while parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_moment_audio_record, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMomentAudioRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.containerAmplitude;
      LinearLayout containerAmplitude = ViewBindings.findChildViewById(rootView, id);
      if (containerAmplitude == null) {
        break missingId;
      }

      id = R.id.ivExit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTip;
      ControlTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewRecord;
      LinearLayout viewRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewRecord == null) {
        break missingId;
      }

      id = R.id.viewRecordCancel;
      ImageView viewRecordCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordCancel == null) {
        break missingId;
      }

      // The cast holds only if the root passed in is a FrameLayout; any other type fails here with
      // ClassCastException.
      return new DialogMomentAudioRecordBinding((FrameLayout) rootView, containerAmplitude, ivExit,
          tvAction, tvTip, viewRecord, viewRecordCancel);
    }
    // Reached only by a break, so id names the first view in lookup order that was missing: with
    // ivExit and tvTip both absent, the message names ivExit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
