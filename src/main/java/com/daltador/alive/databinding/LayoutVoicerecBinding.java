/*
 * Wraps the voice-recording layout: a RelativeLayout root holding a record button, a second record
 * control with its panel, a background view, a HUD panel, a delay spinner, a custom
 * record-progress view and a recording label. Both inflate paths end in bind. bind resolves all
 * eight children by ID in a fixed order and throws on the first one that is absent. A constructed
 * binding therefore always has every field set, and callers can touch the views without null
 * checks.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.ControlRecordProgress;

public final class LayoutVoicerecBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnRecord is typed as a TextView, so its click and text handling come from TextView and not
   * from Button.
   */
  @NonNull
  public final TextView btnRecord;

  @NonNull
  public final LinearLayout btnRecordDorbeno;

  @NonNull
  public final View pnlBackMic;

  @NonNull
  public final LinearLayout pnlHudView;

  @NonNull
  public final LinearLayout pnlRecordDorbeno;

  @NonNull
  public final ProgressBar progressDelay;

  @NonNull
  public final ControlRecordProgress recordProgress;

  @NonNull
  public final TextView txtRecording;

  private LayoutVoicerecBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnRecord,
      @NonNull LinearLayout btnRecordDorbeno, @NonNull View pnlBackMic,
      @NonNull LinearLayout pnlHudView, @NonNull LinearLayout pnlRecordDorbeno,
      @NonNull ProgressBar progressDelay, @NonNull ControlRecordProgress recordProgress,
      @NonNull TextView txtRecording) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.btnRecordDorbeno = btnRecordDorbeno;
    this.pnlBackMic = pnlBackMic;
    this.pnlHudView = pnlHudView;
    this.pnlRecordDorbeno = pnlRecordDorbeno;
    this.progressDelay = progressDelay;
    this.recordProgress = recordProgress;
    this.txtRecording = txtRecording;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoicerecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoicerecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached first so that layout params come from parent while attaching stays
    // optional. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_voicerec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoicerecBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. The labeled block lets each failed check jump straight to the
    // shared error path instead of repeating it eight times.
    int id;
    missingId: {
      id = R.id.btnRecord;
      TextView btnRecord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btnRecordDorbeno;
      LinearLayout btnRecordDorbeno = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnRecordDorbeno == null) {
        break missingId;
      }

      id = R.id.pnlBackMic;
      // pnlBackMic is not cast, so any View subclass in the layout satisfies it.
      View pnlBackMic = ViewBindings.findChildViewById(rootView, id);
      if (pnlBackMic == null) {
        break missingId;
      }

      id = R.id.pnlHudView;
      LinearLayout pnlHudView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlHudView == null) {
        break missingId;
      }

      id = R.id.pnlRecordDorbeno;
      LinearLayout pnlRecordDorbeno = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlRecordDorbeno == null) {
        break missingId;
      }

      id = R.id.progressDelay;
      ProgressBar progressDelay = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressDelay == null) {
        break missingId;
      }

      id = R.id.recordProgress;
      // The cast to the app's own ControlRecordProgress fails with ClassCastException if the
      // layout places a different view type under this ID.
      ControlRecordProgress recordProgress =
          (ControlRecordProgress) ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      id = R.id.txtRecording;
      TextView txtRecording = (TextView) ViewBindings.findChildViewById(rootView, id);
      // This is the last check. For example, if every earlier view is found but txtRecording is
      // not, id equals R.id.txtRecording when the break runs.
      if (txtRecording == null) {
        break missingId;
      }

      return new LayoutVoicerecBinding((RelativeLayout) rootView, btnRecord, btnRecordDorbeno,
          pnlBackMic, pnlHudView, pnlRecordDorbeno, progressDelay, recordProgress, txtRecording);
    }
    // The numeric ID is converted to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
