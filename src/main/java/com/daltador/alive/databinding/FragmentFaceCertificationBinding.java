/*
 * Binds a ScrollView-rooted form with two EditText inputs and one send control. inflate builds the
 * tree and passes its root to bind. bind looks up the first input, then the second, then the
 * control, and builds the binding only when all three exist. If one is missing, it throws an
 * exception naming the first id that was not found.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentFaceCertificationBinding implements ViewBinding {
  private final ScrollView rootView;

  public final EditText edCardId;

  public final EditText edName;

  public final ControlTextView tvSend;

  private FragmentFaceCertificationBinding(ScrollView rootView,
      EditText edCardId, EditText edName, ControlTextView tvSend) {
    this.rootView = rootView;
    this.edCardId = edCardId;
    this.edName = edName;
    this.tvSend = tvSend;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentFaceCertificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent; the root is added to it before bind
   * checks the children.
   */
  public static FragmentFaceCertificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_face_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFaceCertificationBinding bind(View rootView) {
    // On the first missing child view, jumps out with its id to report it.
    int id;
    missingId: {
      // The inputs are looked up first, so if both an input and the send control are missing, the
      // input's id is the one reported.
      id = R.id.ed_card_id;
      EditText edCardId = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edCardId == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.tv_send;
      ControlTextView tvSend = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all three children are found, so a root of
      // another type surfaces here as a ClassCastException and not as a missing-view message.
      return new FragmentFaceCertificationBinding((ScrollView) rootView, edCardId, edName, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
