/*
 * Binds the dialog_pk_success layout to the same five child ids, with the same types, that
 * DialogPkRandomBinding binds from dialog_pk_random: two avatars, two nicknames and a cancel
 * control. inflate builds the tree and passes its root to bind. bind returns an instance only when
 * every id is found under the root, and otherwise throws with the name of the first id that is
 * missing.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogPkSuccessBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivAvatar1;

  public final ImageView ivAvatar2;

  /**
   * A custom ControlTextView; bind casts the found view to it directly, so the layout must declare
   * this class for tvCancel.
   */
  public final ControlTextView tvCancel;

  public final TextView tvNickname1;

  public final TextView tvNickname2;

  private DialogPkSuccessBinding(LinearLayout rootView, ImageView ivAvatar1, ImageView ivAvatar2,
      ControlTextView tvCancel, TextView tvNickname1, TextView tvNickname2) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.tvCancel = tvCancel;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogPkSuccessBinding inflate(LayoutInflater inflater) {
    // Same as passing a null parent and false: nothing is attached and the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  public static DialogPkSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching happens by hand below rather than in the inflater, and the parent only supplies
    // layout params; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_pk_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPkSuccessBinding bind(View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Example: if tvCancel is absent, both avatar lookups pass, the third breaks out with id equal
    // to R.id.tvCancel, and neither nickname lookup runs.
    missingId: {
      id = R.id.ivAvatar1;
      ImageView ivAvatar1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      ImageView ivAvatar2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ControlTextView tvCancel = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvNickname1;
      TextView tvNickname1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
        break missingId;
      }

      id = R.id.tvNickname2;
      TextView tvNickname2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname2 == null) {
        break missingId;
      }

      // All five views were found; the root must be a LinearLayout for this cast.
      return new DialogPkSuccessBinding((LinearLayout) rootView, ivAvatar1, ivAvatar2, tvCancel,
          tvNickname1, tvNickname2);
    }
    // id is the last constant assigned before the break, so this names exactly the view that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
