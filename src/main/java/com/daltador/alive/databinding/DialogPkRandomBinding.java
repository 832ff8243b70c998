/*
 * Turns the dialog_pk_random layout into one object whose typed fields reach its two avatar
 * images, two nickname texts and cancel control. Either inflate overload builds the view tree and
 * passes its root to bind. bind returns an instance only when all five ids are found under that
 * root, and otherwise throws. bind can also wrap a tree inflated elsewhere, as long as its root is
 * a LinearLayout.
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

public final class DialogPkRandomBinding implements ViewBinding {
  /**
   * Top view of the layout; bind fills it by casting the tree root, and getRoot hands it out.
   */
  private final LinearLayout rootView;

  public final ImageView ivAvatar1;

  public final ImageView ivAvatar2;

  public final ControlTextView tvCancel;

  public final TextView tvNickname1;

  public final TextView tvNickname2;

  private DialogPkRandomBinding(LinearLayout rootView, ImageView ivAvatar1, ImageView ivAvatar2,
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

  public static DialogPkRandomBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static DialogPkRandomBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // This call never attaches. The parent is still passed so the inflater can give the root
    // layout params that suit it, and addView below does the attaching. If attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.dialog_pk_random, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPkRandomBinding bind(View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block past the return, with id still holding the constant
    // it just tried.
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

      // Reached only when all five lookups found a view; the cast needs the layout's top element
      // to be a LinearLayout.
      return new DialogPkRandomBinding((LinearLayout) rootView, ivAvatar1, ivAvatar2, tvCancel,
          tvNickname1, tvNickname2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
