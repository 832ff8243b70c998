/*
 * Gives typed access to the views of the fragment_record_audio layout, whose root is a
 * FrameLayout. Two of its children are included layouts, exposed as nested bindings. bind looks
 * each of those up as a plain View and hands it to LayoutVoiceplayBinding.bind or
 * LayoutVoicerecBinding.bind, so the included layouts are bound in the same pass as the outer one.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class FragmentRecordAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * play is a nested binding for the view found under R.id.play, not a view. Its children are
   * reached through its own fields.
   */
  @NonNull
  public final LayoutVoiceplayBinding play;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final FrameLayout pnlRecordActions;

  /**
   * rec is a nested binding for the view found under R.id.rec.
   */
  @NonNull
  public final LayoutVoicerecBinding rec;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private, so that only bind constructs it, after every child and nested binding is in hand.
   */
  private FragmentRecordAudioBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull LayoutVoiceplayBinding play, @NonNull LinearLayout pnlHeader,
      @NonNull FrameLayout pnlRecordActions, @NonNull LayoutVoicerecBinding rec,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.play = play;
    this.pnlHeader = pnlHeader;
    this.pnlRecordActions = pnlRecordActions;
    this.rec = rec;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_record_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing outer id. Any exception from the nested
   * bind calls propagates unchanged.
   */
  @NonNull
  public static FragmentRecordAudioBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing fails with its resource name.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.play;
      // Looked up as a plain View because the nested binding, not this class, decides the expected
      // root type of the included layout.
      View play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }
      // Runs before the pnlHeader lookup. A failure inside the included play layout therefore
      // surfaces before any later outer id is checked.
      LayoutVoiceplayBinding bindingPlay = LayoutVoiceplayBinding.bind(play);

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlRecordActions;
      FrameLayout pnlRecordActions = ViewBindings.findChildViewById(rootView, id);
      if (pnlRecordActions == null) {
        break missingId;
      }

      id = R.id.rec;
      View rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }
      // Binds the included rec layout, in the same way as play above.
      LayoutVoicerecBinding bindingRec = LayoutVoicerecBinding.bind(rec);

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Reached only when every lookup and both nested binds succeed. The root must be a
      // FrameLayout, or this cast throws.
      return new FragmentRecordAudioBinding((FrameLayout) rootView, btnBack, bindingPlay, pnlHeader,
          pnlRecordActions, bindingRec, txtHeader);
    }
    // id still holds the outer id that failed, and it is turned into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
