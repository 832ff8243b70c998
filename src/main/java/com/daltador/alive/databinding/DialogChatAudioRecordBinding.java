/*
 * Inflates the dialog_chat_audio_record layout and binds four child views to final fields: two
 * LinearLayouts, a ControlTextView and an ImageView. bind looks each id up below the root, stops
 * at the first miss and throws, so a holder exists only for a complete tree. inflate is a thin
 * wrapper that always ends in bind.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogChatAudioRecordBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout, so the view with this id in the layout must be a LinearLayout or one of
   * its subclasses.
   */
  public final LinearLayout containerAmplitude;

  public final ControlTextView tvTip;

  public final LinearLayout viewRecord;

  public final ImageView viewRecordCancel;

  private DialogChatAudioRecordBinding(LinearLayout rootView, LinearLayout containerAmplitude,
      ControlTextView tvTip, LinearLayout viewRecord, ImageView viewRecordCancel) {
    this.rootView = rootView;
    this.containerAmplitude = containerAmplitude;
    this.tvTip = tvTip;
    this.viewRecord = viewRecord;
    this.viewRecordCancel = viewRecordCancel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogChatAudioRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogChatAudioRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only supplies layout params; attachToRoot false keeps the returned
    // view the layout's root.
    View root = inflater.inflate(R.layout.dialog_chat_audio_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogChatAudioRecordBinding bind(View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    missingId: {
      id = R.id.containerAmplitude;
      LinearLayout containerAmplitude = ViewBindings.findChildViewById(rootView, id);
      if (containerAmplitude == null) {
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

      // Last of four checks; if it fails after the first three pass, id is R.id.viewRecordCancel
      // and the message names that view.
      id = R.id.viewRecordCancel;
      ImageView viewRecordCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordCancel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child was found.
      return new DialogChatAudioRecordBinding((LinearLayout) rootView, containerAmplitude, tvTip,
          viewRecord, viewRecordCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
